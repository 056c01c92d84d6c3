/*
 * Static wrappers over the Android credential-provider service types and the grapheme-cluster
 * segment finder. Typical use is to build CallingAppInfo and a BeginCreateCredentialRequest, then
 * create a response builder. CreateEntry and RemoteEntry objects are made from slices and attached
 * to that builder with the apply methods. The empty methods have no effect.
 */
package com.free.vpn.proxy.hotspot;

import android.app.slice.Slice;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateEntry;
import android.service.credentials.RemoteEntry;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class CredentialCompat {

  public static void noOp() {
  }

  public static void doNothing() {
  }

  public static void skip() {
  }

  public static BeginCreateCredentialRequest createBeginCreateCredentialRequest(
      String requestType, Bundle requestData, CallingAppInfo appInfo) {
    return new BeginCreateCredentialRequest(requestType, requestData, appInfo);
  }

  public static BeginCreateCredentialResponse.Builder createBeginCreateCredentialResponseBuilder() {
    return new BeginCreateCredentialResponse.Builder();
  }

  public static CallingAppInfo createCallingAppInfo(String origin, SigningInfo signingInfo, String sessionId) {
    return new CallingAppInfo(origin, signingInfo, sessionId);
  }

  public static CreateEntry createCreateEntry(Slice sliceContent) {
    return new CreateEntry(sliceContent);
  }

  public static RemoteEntry createRemoteEntry(Slice sliceContent) {
    return new RemoteEntry(sliceContent);
  }

  /**
   * Finds segment boundaries in the text at grapheme-cluster level, measured with the given
   * TextPaint.
   */
  public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
    return new GraphemeClusterSegmentFinder(text, paint);
  }

  /**
   * An object that is not a SegmentFinder makes this cast throw ClassCastException.
   */
  public static SegmentFinder castSegmentFinder(Object segmentFinder) {
    return (SegmentFinder) segmentFinder;
  }

  public static void pass() {
  }

  /**
   * Adds the entry to the builder's list, so calling this repeatedly collects several create
   * entries.
   */
  public static void applyCreateEntry(
      BeginCreateCredentialResponse.Builder builder, CreateEntry entry) {
    builder.addCreateEntry(entry);
  }

  /**
   * Sets the builder's single remote entry. A later call replaces an earlier one.
   */
  public static void applyRemoteCreateEntry(
      BeginCreateCredentialResponse.Builder builder, RemoteEntry entry) {
    builder.setRemoteCreateEntry(entry);
  }
}
