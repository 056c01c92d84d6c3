/*
 * Parcelable state made of three lists of parcelables, one list of integers, two flags and a
 * timestamp. writeToParcel and the Parcel constructor use the same field order: the three typed
 * lists, the integer list, enabled, timestamp, then flagged. Any change to one side must be
 * mirrored on the other, or every later field is read from the wrong place.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemState implements Parcelable {

    public static final Creator<ParcelableItemState> CREATOR = new ParcelCreator(2);

    public final ArrayList primaryItems;
    public final List secondaryItems;
    public final List tertiaryItems;
    public final List integers;
    public final boolean enabled;
    public final long timestamp;
    public final boolean flagged;

    /**
     * Defaults are empty lists, enabled true, timestamp -1 and flagged false.
     */
    public ParcelableItemState() {
        primaryItems = new ArrayList();
        secondaryItems = new ArrayList();
        tertiaryItems = new ArrayList();
        integers = new ArrayList();
        enabled = true;
        timestamp = -1;
        flagged = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(primaryItems);
        parcel.writeTypedList(secondaryItems);
        parcel.writeTypedList(tertiaryItems);
        parcel.writeList(integers);
        // Each boolean is written as int 1 or 0. The reading side tests for == 1, so any other
        // stored value reads back as false.
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeLong(timestamp);
        parcel.writeInt(flagged ? 1 : 0);
    }

    /**
     * This constructor also fixes enabled to true; none of the constructors that don't read a
     * Parcel can set it false.
     */
    public ParcelableItemState(
            ArrayList primary,
            ArrayList secondary,
            ArrayList tertiary,
            ArrayList indexes,
            long timestamp,
            boolean flagged) {

        this.primaryItems = primary;
        this.secondaryItems = secondary;
        this.tertiaryItems = tertiary;
        this.enabled = true;
        this.integers = indexes;
        this.timestamp = timestamp;
        this.flagged = flagged;
    }

    public ParcelableItemState(Parcel parcel) {
        // The first list is read as ActivityLaunch entries and the next two as MediaResult, so the
        // written lists must hold those types.
        this.primaryItems = parcel.createTypedArrayList(ActivityLaunch.CREATOR);
        Parcelable.Creator<MediaResult> creator = MediaResult.CREATOR;
        this.secondaryItems = parcel.createTypedArrayList(creator);
        this.tertiaryItems = parcel.createTypedArrayList(creator);

        this.integers = new ArrayList();
        // readList fills the list created just above, using the Integer class loader for its
        // elements.
        parcel.readList(
                this.integers, Integer.class.getClassLoader());

        // These reads follow the last three writes in writeToParcel: int, long, int.
        this.enabled = parcel.readInt() == 1;
        this.timestamp = parcel.readLong();
        this.flagged = parcel.readInt() == 1;
    }
}
