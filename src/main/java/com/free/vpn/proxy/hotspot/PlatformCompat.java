/*
 * Static helpers that each wrap one newer Android platform call: typed reads of credential-service
 * intent extras and bundle values, BoringLayout measurement and construction, casts to platform
 * callback interfaces, an editor bounds builder, back-callback registration and an ICU hour-cycle
 * ordinal. No method checks the platform version, so callers must only invoke each where the
 * running platform has that API.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin;

import java.io.Serializable;

public abstract class PlatformCompat {

    /**
     * Returns null when the extra is missing; passing the class makes the platform check the
     * parcelable's type, and the three sibling credential readers work the same way.
     */
    public static Object getCredentialResponseExtra(
            Intent intent, Class cls) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", cls);
    }

    public static Object getBeginCredentialResponseExtra(
            Intent intent, Class cls) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", cls);
    }

    public static Object getCreateCredentialExceptionExtra(
            Intent intent, Class cls) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", cls);
    }

    public static Object getGetCredentialExceptionExtra(
            Intent intent, Class cls) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static BoringLayout.Metrics findBoringMetrics(
            CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Turns on fallback line spacing; null metrics lets the platform allocate a new Metrics,
        // and the result is null when the text is not boring.
        return BoringLayout.isBoring(
                charSequence,
                textPaint,
                textDirectionHeuristic,
                true,
                null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2,
            BoringLayout.Metrics metrics, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        // Argument order differs from this method's: z is includePad, i2 the ellipsized width, and
        // z2, fallback line spacing, moves to the last slot.
        return new BoringLayout(
                charSequence,
                textPaint,
                i,
                alignment,
                f,
                f2,
                metrics,
                z,
                truncateAt,
                i2,
                z2);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // Unchecked cast; any other object throws ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getLaunchOrigin(Bundle bundle) {
        // Typed read: null when the key is missing or holds no SbsScreenLaunchOrigin.
        return bundle.getSerializable("launchSrc", SbsScreenLaunchOrigin.class);
    }

    public static Object getCreateCredentialResponseExtra(
            Intent intent, Class cls) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", cls);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Typed read of a Uri; null when the key is missing or holds another type.
        return bundle.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY makes this callback receive back events ahead of default-priority
        // callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }

    public static int getHourCycleOrdinal() {
        // Returns the position of HOUR_CYCLE_11 in the HourCycle enum, not an hour value.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
}
