/*
 * Task that reports a wakeup to the /stats/wakeup endpoint, with a URI when one is given. getBody
 * first checks that initialization has finished, and sendWakeupStats checks that the stats setting
 * is on. Each failure becomes an error TaskResult with a numeric code.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;

import java.util.HashMap;

public final class WakeupStatsTask extends MultiValueStore {
    public final Uri uri;

    public WakeupStatsTask(SvgRenderer a, Uri uri) {
        super(a, 6);
        this.uri = uri;
    }

    public final TaskResult sendWakeupStats() {
        SvgRenderer renderer = (SvgRenderer) super.data;
        // When the flag is off, this returns error code 5 without sending any request.
        if (!StatsSettings.isEnabled(((StatsSettings) renderer.statsConfig).flags)) {
            CoroutineLauncher.log("wakeupStatsEnabled is disable");
            return HashCombiner.ofError(5, "wakeupStatsEnabled is disable");
        }
        HashMap hashMap = new HashMap();
        Uri uri = this.uri;
        // The URI is sent under the key ul only when it is non-null.
        if (uri != null) {
            hashMap.put("ul", uri.toString());
        }
        PreferenceProperty client = (PreferenceProperty) renderer.client;
        ApiResponse e = client.request("/stats/wakeup", client.buildParams(hashMap), false);
        applyUpdate(e);
        return TaskResult.from(e);
    }

    @Override
    public final TaskResult getBody() {
        SvgRenderer renderer = (SvgRenderer) super.data;
        try {
            ((InitTracker) renderer.initState).refresh();
            // refresh runs first so that isReady and status reflect the current state. Not ready
            // gives code 6, and ready but not INITIALIZED gives code 2 with the stored FM_init_msg
            // text.
            if (!((InitTracker) renderer.initState).isReady()) {
                return HashCombiner.ofCode(6);
            }
            if (((InitTracker) renderer.initState).status == MemoryCache2.INITIALIZED) {
                return sendWakeupStats();
            }
            return HashCombiner.ofError(2, ((ConnectionCallbackAdapter) renderer.prefs).getStringPref("FM_init_msg"));
        } catch (Exception e) {
            return HashCombiner.ofError(3, e.getMessage());
        }
    }
}
