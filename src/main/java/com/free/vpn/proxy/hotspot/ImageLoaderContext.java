/*
 * Application-scoped context that carries the image loader's shared pieces: registry, pool, memory
 * cache, engine, factories and components. The component registry is produced through a
 * LazySupplier when getRegistry is first called. The default request settings are built on the
 * first getRequestOptions call, under the instance lock, and are then reused.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * Application-context wrapper holding the shared image loading configuration.
 */
public final class ImageLoaderContext extends ContextWrapper {

	static {
		// The class-wide default options wrap TransitionDefaults.factory and compare by value
		// through EqualityHolder.
		EqualityHolder defaultRequestOptions = new EqualityHolder();
		defaultRequestOptions.value = TransitionDefaults.factory;
		DEFAULT_OPTIONS = defaultRequestOptions;
	}

	public final ArrayMap factories;
	public final PoolProvider registry;
	public final OnboardingViewModel arrayPool;
	public final CacheEngine memoryCache;
	public final BuildInfoAdapter engine;
	public final int logLevel;
	public final List components;
	public final LazySupplier targetFactory;

	public RequestSettings requestOptions;

	public static final EqualityHolder DEFAULT_OPTIONS;

	public ImageLoaderContext(Context context, PoolProvider registry, RegistrySource targetSource, OnboardingViewModel arrayPool, ArrayMap factories, List components, CacheEngine memoryCache, BuildInfoAdapter engine) {

		// Only the application context is wrapped, so this object does not keep the caller's own
		// context, such as an Activity.
		super(context.getApplicationContext());
		this.registry = registry;
		this.arrayPool = arrayPool;
		this.components = components;
		this.factories = factories;
		this.memoryCache = memoryCache;
		this.engine = engine;
		// Log.INFO
		this.logLevel = 4;
		// Building the registry is deferred to the supplier, and getRegistry casts whatever the
		// supplier returns to ComponentRegistry.
		this.targetFactory = new LazySupplier(targetSource);
	}

	public final ComponentRegistry getRegistry() {
		return (ComponentRegistry) targetFactory.get();
	}

	/**
	 * Because the method is synchronized, two threads calling at the same time cannot each build
	 * their own settings.
	 */
	public final synchronized RequestSettings getRequestOptions() {
		if (requestOptions == null) {
			// Calling getClass throws NullPointerException when arrayPool is null, before any
			// settings are built.
			arrayPool.getClass();
			RequestSettings defaultRequestOptions = new RequestSettings();
			// The settings are created locked, and this same instance is returned to every later
			// caller.
			defaultRequestOptions.locked = true;
			this.requestOptions = defaultRequestOptions;
		}
		return requestOptions;
	}
}
