package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class Serializers {

	@NotNull
	public final ComboSource serializer() {
		return ConditionResponseSerializer.INSTANCE;
	}
}
