/*
 * Static helpers that read the first three components of an android Color and move a ZonedDateTime
 * to the first day of its month.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Color;

import java.time.ZonedDateTime;

public abstract class ColorUtils2 {
    public static float red(Color color) {
        return color.getComponent(0);
    }

    public static float green(Color color) {
        return color.getComponent(1);
    }

    public static float blue(Color color) {
        return color.getComponent(2);
    }

    public static ZonedDateTime firstDayOfMonth(ZonedDateTime date) {
        // The time of day and the zone are kept; only the day field changes.
        return date.withDayOfMonth(1);
    }
}
