/*
 * Sets a non-null Bundle's class loader to this class's loader and ignores null.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

public abstract class BundleUtils {

	public static void applyClassLoader(Bundle bundle) {
		if (bundle != null)
			bundle.setClassLoader(BundleUtils.class.getClassLoader());
	}
}
