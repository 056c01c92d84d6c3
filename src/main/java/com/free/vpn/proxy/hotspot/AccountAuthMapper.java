/*
 * Adapts one AccountRepository mapping call into a Kotlin single-argument function. The endpoint
 * type, account id and request are fixed at construction, and each invoke passes them, together
 * with its own argument, to the mapper that kind selects.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.Account;
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType;
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest;
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository;

import kotlin.jvm.functions.Function1;

public final class AccountAuthMapper implements Function1 {

	public final int kind;
	public final AccountApiEndpointType endpointType;
	public final String accountId;
	public final AuthRequest request;

	public AccountAuthMapper(AccountApiEndpointType type, String accountId, AuthRequest authRequest, int kind) {
		this.kind = kind;
		this.endpointType = type;
		this.accountId = accountId;
		this.request = authRequest;
	}

	@Override
	public final Object invoke(Object object) {
		// Kind 0 treats the argument as a successful Account. Every other kind treats it as a
		// Throwable, so pairing a kind with the wrong argument type throws ClassCastException.
		switch (kind) {
			case 0: {
				object = AccountRepository.mapAccountResult(endpointType, accountId, request, (Account) object);
				return object;
			}
			default: {
				object = AccountRepository.mapAuthError(endpointType, accountId, request, (Throwable) object);
				return object;
			}
		}
	}

}
