package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Type;

public interface TypedDecoder{
	/**
	 * The target type that decode produces.
	 */
	Type getJavaType();

	Object decode(ServiceCall responseMessage);
}
