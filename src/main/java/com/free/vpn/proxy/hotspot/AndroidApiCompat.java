/*
 * Static wrappers that construct Android ad-selection and measurement request objects and call a
 * few platform and Material widget setters. Each method forwards its arguments as given and
 * returns the platform result unchanged, and the empty methods do nothing. No state is held, so
 * the methods can be called in any order.
 */
package com.free.vpn.proxy.hotspot;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.ActivityOptions;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

import java.util.List;

/**
 * Declared abstract and has only static members; noOp, skip, pass and ignore have no effect when
 * called.
 */
public abstract class AndroidApiCompat {
    // Intentionally empty.
    public static void noOp() {}

    // Intentionally empty.
    public static void skip() {}

    // Intentionally empty.
    public static void pass() {}

    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    /**
     * The raw-typed params list and the top-origin URI reach the builder exactly as passed.
     */
    public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationRequestBuilder(List webSourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }

    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    public static WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationRequestBuilder(List webTriggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
    }

    /**
     * Sets the pending-intent background activity start mode to 1 on the given options and returns
     * the setter's result, so callers can chain further ActivityOptions calls.
     */
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions option) {
        return option.setPendingIntentBackgroundActivityStartMode(1);
    }

    // Intentionally empty.
    public static void ignore() {}

    /**
     * The flag is always true here, so this wrapper can only mark the view as a handwriting
     * delegate, never unmark it.
     */
    public static void enableHandwriting(EditText view) {
        view.setIsHandwritingDelegate(true);
    }

    /**
     * Only the left and right handwriting bounds offsets come from the caller; top and bottom are
     * always set to 0, replacing any earlier vertical offsets.
     */
    public static void setHandwritingOffsets(SearchBar view, float left, float right) {
        view.setHandwritingBoundsOffsets(left, 0.0F, right, 0.0F);
    }
}
