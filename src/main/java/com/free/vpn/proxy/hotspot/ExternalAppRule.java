package com.free.vpn.proxy.hotspot;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * Payment-app rule chosen by kind: 0 is the ALIPAY rule, and every other kind behaves like WEIXIN.
 */
public final class ExternalAppRule implements PaymentParams {
	public final int kind;

	public static final ExternalAppRule ALIPAY = new ExternalAppRule(0);

	public static final ExternalAppRule WEIXIN = new ExternalAppRule(1);

	public ExternalAppRule(int kind) {
		this.kind = kind;
	}

	@Override
	public final String getName() {
		// Only getPattern differs between kinds; every other getter returns the same value for
		// each kind.
		switch (this.kind) {
			case 0:
				return HashCombiner.nameOf(this);
			default:
				return HashCombiner.nameOf(this);
		}
	}

	@Override
	public final List getAliases() {
		switch (this.kind) {
			case 0:
				return EmptyLists.EMPTY;
			default:
				return EmptyLists.EMPTY;
		}
	}

	@Override
	public final Regex getPattern() {
		switch (this.kind) {
			case 0:
				return new Regex("alipays?://");
			default:
				return new Regex("weixin://");
		}
	}

	@Override
	public final Function2 getMatcher() {
		switch (this.kind) {
			case 0:
				return HashCombiner.matcherFactory();
			default:
				return HashCombiner.matcherFactory();
		}
	}

	@Override
	public final ScrapeTarget getTarget() {
		switch (this.kind) {
			case 0:
				return ScrapeTargets.DEFAULT;
			default:
				return ScrapeTargets.DEFAULT;
		}
	}

	@Override
	public final List getUnits() {
		switch (this.kind) {
			case 0:
				return kotlin.collections.a.c(this);
			default:
				return kotlin.collections.a.c(this);
		}
	}
}
