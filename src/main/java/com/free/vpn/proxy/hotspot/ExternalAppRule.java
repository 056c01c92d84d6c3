/*
 * PaymentParams rules for two external payment apps, kept as two shared instances with kind 0 and
 * kind 1. The rule is used through its getters. All but one of them return kind-independent
 * values: the interface's default name and handler, an empty item list, the web view redirect
 * target, and a list that holds just this rule. Any kind other than 0 behaves like kind 1.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class ExternalAppRule implements PaymentParams {
	public final int kind;

	public static final ExternalAppRule ALIPAY = new ExternalAppRule(0);

	public static final ExternalAppRule WEIXIN = new ExternalAppRule(1);

	public ExternalAppRule(int kind) {
		this.kind = kind;
	}

	@Override
	public final String getName() {
		// Only getUrlPattern differs between kinds; every other getter returns the same value for
		// each kind.
		switch (this.kind) {
			case 0:
				return PaymentParams.super.getName();
			default:
				return PaymentParams.super.getName();
		}
	}

	@Override
	public final List getItems() {
		switch (this.kind) {
			case 0:
				return EmptyLists.EMPTY;
			default:
				return EmptyLists.EMPTY;
		}
	}

	@Override
	public final Regex getUrlPattern() {
		switch (this.kind) {
			case 0:
				// The "s?" accepts the scheme with or without a trailing s. A new Regex is
				// compiled on every call.
				return new Regex("alipays?://");
			default:
				// This branch serves kind 1 and every other kind.
				return new Regex("weixin://");
		}
	}

	@Override
	public final Function2 getHandler() {
		switch (this.kind) {
			case 0:
				return PaymentParams.super.getHandler();
			default:
				return PaymentParams.super.getHandler();
		}
	}

	@Override
	public final ScrapeTarget getTarget() {
		switch (this.kind) {
			case 0:
				// Both kinds send their redirect to the web view target.
				return RedirectTarget.WEB_VIEW;
			default:
				return RedirectTarget.WEB_VIEW;
		}
	}

	@Override
	public final List getUnits() {
		switch (this.kind) {
			case 0:
				// A list with a single element, this rule, so it acts as its own only unit.
				return CollectionsKt.listOf(this);
			default:
				return CollectionsKt.listOf(this);
		}
	}
}
