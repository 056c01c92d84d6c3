/*
 * Callback that receives a result Bundle together with the key it arrived under.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

public interface BundleListener {

	void onResult(Bundle value, String key);
}
