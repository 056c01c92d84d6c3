/*
 * Static one-call wrappers over newer Android media, window-inset, content and translation APIs.
 * They build ApplicationMediaCapabilities with HEVC and HDR formats, read top rounded corners, set
 * a ContentInfo source, and build or read view translation values under the "android:text" key. No
 * method checks the platform version, so callers must only invoke each where the platform provides
 * that API.
 */
package com.free.vpn.proxy.hotspot;

import android.media.ApplicationMediaCapabilities;
import android.media.MediaFormat;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApiCompat {

    public static void addHevcMimeType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedVideoMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }

    public static void addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
        // Each HDR helper adds one feature string; calling several declares several HDR formats on
        // the same builder.
        builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static void addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    /**
     * Returns an empty builder; the add helpers above then fill it before it is built.
     */
    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // Returns null when the display has no rounded corner at that position.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setContentSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }

    public static void noOp() {
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // Reads the same "android:text" key that setTranslationText writes, so a request built
        // there pairs with a response read here.
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
        // Unchecked cast; any other object throws ClassCastException.
        return (ViewTranslationCallback) obj;
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            AutofillId autofillId, long j) {
        // j is passed as the request's virtual child id.
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void setTranslationText(
            ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
