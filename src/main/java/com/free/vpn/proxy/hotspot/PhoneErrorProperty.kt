/*
 * Property reference to SignUpState.phoneError, callable on any SignUpState instance.
 */
package com.free.vpn.proxy.hotspot

val PhoneErrorProperty = SignUpState::phoneError
