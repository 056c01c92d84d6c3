/*
 * An analytics event whose project number, name and data map are fixed when it is built. The data
 * map is the caller's map extended with an event_id entry and timestamp entries. The timestamp,
 * UUID and log-string getters forward to AnalyticsEvent.DefaultImpls with this event.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;

public final class AnalyticsEventImpl implements AnalyticsEvent {
    public final LinkedHashMap data;
    public final String name;
    public final int project;

    public AnalyticsEventImpl(int i, String str, Map map) {
        this.project = i;
        this.name = str;
        // Runs after project and name are set, so default methods given this during construction
        // see both. The entries are gathered once here, so later getter calls never change the
        // stored map.
        this.data = MapUtils.plus(map, MapUtils.mapOf(TuplesKt.to("event_id", AnalyticsEvent.DefaultImpls.getUuid(this)), TuplesKt.to("", String.valueOf(AnalyticsEvent.DefaultImpls.getTimestampUtc(this))), TuplesKt.to("", AnalyticsEvent.DefaultImpls.getTimestampReadable(this))));
    }

    @Override
    public final Map getData() {
        return this.data;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getProject() {
        return this.project;
    }

    @Override
    public final long getTimestamp() {
        return AnalyticsEvent.DefaultImpls.getTimestamp(this);
    }

    @Override
    public final String getTimestampReadable() {
        return AnalyticsEvent.DefaultImpls.getTimestampReadable(this);
    }

    @Override
    public final long getTimestampUtc() {
        return AnalyticsEvent.DefaultImpls.getTimestampUtc(this);
    }

    @Override
    public final String getUuid() {
        return AnalyticsEvent.DefaultImpls.getUuid(this);
    }

    @Override
    public final String logString() {
        return AnalyticsEvent.DefaultImpls.logString(this);
    }
}
