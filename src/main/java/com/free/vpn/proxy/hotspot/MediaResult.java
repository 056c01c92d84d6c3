package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A picked or captured media file: the file, the content Uri it is shared under, the Uri it came
 * from, its name, type, size and image size (-1 when unknown); CaptureIntentBuilder makes them,
 * ParcelableItemState carries them.
 */
public final class MediaResult implements Parcelable {
    public static final Parcelable.Creator<MediaResult> CREATOR = new Parcelable.Creator<MediaResult>() {
        @Override
        public MediaResult createFromParcel(Parcel parcel) {
            return new MediaResult(parcel);
        }

        @Override
        public MediaResult[] newArray(int size) {
            return new MediaResult[size];
        }
    };

    public final File file;
    public final Uri contentUri;
    public final Uri uri;
    public final String name;
    public final String mimeType;
    public final long size;
    public final long width;
    public final long height;

    public MediaResult(File file, Uri contentUri, Uri uri, String name, String mimeType, long size, long width, long height) {
        this.file = file;
        this.contentUri = contentUri;
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    private MediaResult(Parcel parcel) {
        this.file = (File) parcel.readSerializable();
        this.contentUri = parcel.readParcelable(MediaResult.class.getClassLoader());
        this.uri = parcel.readParcelable(MediaResult.class.getClassLoader());
        this.name = parcel.readString();
        this.mimeType = parcel.readString();
        this.size = parcel.readLong();
        this.width = parcel.readLong();
        this.height = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(file);
        parcel.writeParcelable(contentUri, flags);
        parcel.writeParcelable(uri, flags);
        parcel.writeString(name);
        parcel.writeString(mimeType);
        parcel.writeLong(size);
        parcel.writeLong(width);
        parcel.writeLong(height);
    }
}
