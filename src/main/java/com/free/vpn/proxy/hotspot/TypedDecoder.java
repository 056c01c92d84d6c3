/*
 * Pairs a Java Type with decoding an object from a Retrofit Call.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Type;

import retrofit2.Call;

public interface TypedDecoder{
	Type getJavaType();

	Object decode(Call responseMessage);
}
