package com.free.vpn.proxy.hotspot;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way of picking media (camera 2, gallery 1, none -1 under id): the intent to start, its request
 * code and the permission it still needs; CaptureIntentBuilder makes them, ParcelableItemState
 * carries them.
 */
public final class ActivityLaunch implements Parcelable {
    public static final Parcelable.Creator<ActivityLaunch> CREATOR = new Parcelable.Creator<ActivityLaunch>() {
        @Override
        public ActivityLaunch createFromParcel(Parcel parcel) {
            return new ActivityLaunch(parcel);
        }

        @Override
        public ActivityLaunch[] newArray(int size) {
            return new ActivityLaunch[size];
        }
    };

    public final int requestCode;
    public final Intent intent;
    /** The permission to ask for before the launch, or null. */
    public final String name;
    public final boolean available;
    public final int id;

    public ActivityLaunch(int requestCode, Intent intent, String name, boolean available, int id) {
        this.requestCode = requestCode;
        this.intent = intent;
        this.name = name;
        this.available = available;
        this.id = id;
    }

    private ActivityLaunch(Parcel parcel) {
        this.requestCode = parcel.readInt();
        this.intent = parcel.readParcelable(ActivityLaunch.class.getClassLoader());
        this.name = parcel.readString();
        this.available = parcel.readInt() == 1;
        this.id = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(requestCode);
        parcel.writeParcelable(intent, flags);
        parcel.writeString(name);
        parcel.writeInt(available ? 1 : 0);
        parcel.writeInt(id);
    }
}
