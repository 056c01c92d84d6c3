/*
 * Gives access to ConditionResponseSerializer.INSTANCE through an instance method, serializer().
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Serializers {

	@NotNull
	public final KSerializer serializer() {
		return ConditionResponseSerializer.INSTANCE;
	}
}
