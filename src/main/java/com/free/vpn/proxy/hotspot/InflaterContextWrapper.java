package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Context wrapper that hands out a layout inflater cloned into this context and registers
 * a lifecycle observer on the given fragment.
 */
public final class InflaterContextWrapper extends ContextWrapper {

	public LayoutInflater baseInflater;
	public LayoutInflater cloneInflater;

	/**
	 * @param base   The base context to wrap.
	 * @param loader The fragment whose lifecycle is observed.
	 */
	public InflaterContextWrapper(Context base, Fragment loader) {
		super(base);
		InflaterLifecycleObserver observer = new InflaterLifecycleObserver(this);
		// Left null so the inflater is looked up from the base context on first request.
		baseInflater = null;

		// Ties the observer, which holds this wrapper, to the fragment's lifecycle.
		loader.getLifecycle()
			.addObserver(observer);
	}

	/**
	 * Uses the given inflater as the base instead of looking it up from the system service.
	 *
	 * @param base   The inflater to clone from; its context becomes the base context.
	 * @param loader The fragment whose lifecycle is observed.
	 */
	public InflaterContextWrapper(LayoutInflater base, Fragment loader) {
		super(base.getContext());
		InflaterLifecycleObserver observer = new InflaterLifecycleObserver(this);
		this.baseInflater = base;

		loader.getLifecycle()
			.addObserver(observer);
	}

	/**
	 * Returns an inflater cloned into this context for the layout inflater service; any other
	 * service comes from the base context.
	 *
	 * @param name the system service name.
	 *
	 * @return The requested service.
	 */
	@Override
	public final Object getSystemService(String name) {
		// Only the layout inflater service is intercepted, and every other name goes straight to
		// the base context.
		if (!"layout_inflater".equals(name)) {
			return getBaseContext()
				.getSystemService(name);
		} else {
			// Cloned once and cached, so later calls return the same inflater. Cloning into this
			// wrapper makes inflated views get this context instead of the base one.
			if (cloneInflater == null) {
				if (baseInflater == null) {
					baseInflater = (LayoutInflater) getBaseContext()
						.getSystemService("layout_inflater");
				}

				cloneInflater = baseInflater.cloneInContext(this);
			}
			return cloneInflater;
		}
	}

}
