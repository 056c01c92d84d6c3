/*
 * Static wrappers around platform view-inspection and blending APIs. Some register named
 * properties with a PropertyMapper and return the id it assigns. Others return the ordinal of one
 * BlendMode constant. The rest create the uninitialized-property-map exception or turn off force
 * dark on a view.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.BlendMode;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class ViewPropertyHelper {

    /**
     * The int argument is the attribute resource id, and mapInt returns the property id used later
     * when reading the property.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }

    public static int dstInOrdinal() {
        // Ordinals follow the declaration order of the platform BlendMode enum, so they come from
        // that enum rather than being fixed numbers.
        return BlendMode.DST_IN.ordinal();
    }

    public static int srcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int dstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int hueOrdinal() {
        return BlendMode.HUE.ordinal();
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        // Tint properties are mapped as objects because their values are not plain ints.
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // InspectionCompanion implementations throw this when properties are read before
        // mapProperties has run.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableForceDark(View view) {
        // Stops automatic dark theming for this view. setForceDarkAllowed, like BlendMode and
        // PropertyMapper, exists only from API 29.
        view.setForceDarkAllowed(false);
    }

    public static int saturationOrdinal() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    public static int srcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int dstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int xorOrdinal() {
        return BlendMode.XOR.ordinal();
    }

    public static int plusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }

    public static int colorOrdinal() {
        return BlendMode.COLOR.ordinal();
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int luminosityOrdinal() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static int dstOrdinal() {
        return BlendMode.DST.ordinal();
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", i);
    }

    public static int srcOverOrdinal() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i);
    }

    public static int srcInOrdinal() {
        return BlendMode.SRC_IN.ordinal();
    }
}
