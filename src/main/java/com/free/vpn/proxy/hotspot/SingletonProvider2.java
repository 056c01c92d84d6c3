/*
 * Provider whose get builds a value from the owner's held instance, chosen by kind. Kind 0 derives
 * ContextColors from an AppCompatActivity, and kind 1 returns Boolean.FALSE. Any other kind builds
 * a new Picasso for a context on every call, since nothing is cached here.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso$Builder;

public final class SingletonProvider2 implements Provider3 {

	public final int kind;
	public final InstanceHolder owner;

	public SingletonProvider2(InstanceHolder owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				Object object;
				object = owner.instance;
				object = ContextColors.fromActivity((AppCompatActivity) object);
				return object;
			}
			case 1: {
				Object instance = owner.instance;
				ConfigurationModule esim = (ConfigurationModule) instance;
				ConfigurationCollector configurationCollector = esim.collector;
				return Boolean.FALSE;
			}
			default: {
				// For this default kind, the owner's instance must be a Context, or the cast
				// throws.
				Context context = (Context) owner.instance;
				Picasso picasso = new Picasso$Builder(context)
						.build();
				DefaultTypeParams.checkNotNull(picasso);
				return picasso;
			}
		}
	}
}
