/*
 * Static wrappers, each forwarding straight to one Android graphics, view, window-inset or
 * job-scheduling call. A caller can hold fonts, shaped glyphs, rounded corners and scroll-capture
 * targets through these helpers without touching the framework types itself. No state is shared
 * between the methods.
 */
package com.free.vpn.proxy.hotspot;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.WindowInsets;

public abstract class ApiCompat2 {

  public static Font.Builder createFontBuilder(Font source) {
    return new Font.Builder(source);
  }

  public static Font getFirstFont(PositionedGlyphs glyphs) {
    return glyphs.getFont(0);
  }

  /**
   * Shapes the one-character string " " with the paint's settings, left to right, starting at the
   * origin. The result can then go to getFirstFont.
   */
  public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
    return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
  }

  public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
    return new RoundedCorner(position, radius, centerX, centerY);
  }

  public static ScrollCaptureTarget createScrollCaptureTarget(
      View view, Rect bounds, Point point, ScrollCaptureCallback callback) {
    return new ScrollCaptureTarget(view, bounds, point, callback);
  }

  public static void noOp() {
  }

  /**
   * Marks the job to be run as expedited. The change shows only in the JobInfo built afterwards.
   */
  public static void applyExpedited(JobInfo.Builder jobInfoBuilder) {
    jobInfoBuilder.setExpedited(true);
  }

  public static void applyRoundedCorner(WindowInsets.Builder windowInsets, int position, RoundedCorner corner) {
    windowInsets.setRoundedCorner(position, corner);
  }

  public static void applyPrivacyIndicatorBounds(WindowInsets.Builder windowInsets, Rect bounds) {
    windowInsets.setPrivacyIndicatorBounds(bounds);
  }

}
