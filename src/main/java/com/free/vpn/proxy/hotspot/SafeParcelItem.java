/*
 * Holds two strings, two flags and an image Uri, and writes itself into a Parcel in the
 * SafeParcelable format, with CREATOR as the Parcelable factory Android looks up.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelItem extends AbstractSafeParcelable {
   @NonNull
   public static final Parcelable.Creator<SafeParcelItem> CREATOR = new ItemCreator(7);

   public String primaryText;
   public String secondaryText;
   public boolean enabled;
   public boolean visible;
   public Uri imageUri;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position lets finishObjectHeader go back and fill in the object's total
      // length once all fields are written.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 2 to 5 are the keys a reader uses; with false, a null string is left out rather
      // than written as null. Only these four fields are written; imageUri is not part of the
      // parcel.
      SafeParcelWriter.writeString(parcel, 2, this.primaryText, false);
      SafeParcelWriter.writeString(parcel, 3, this.secondaryText, false);
      SafeParcelWriter.writeBoolean(parcel, 4, this.enabled);
      SafeParcelWriter.writeBoolean(parcel, 5, this.visible);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

}
