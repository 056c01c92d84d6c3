package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator of the safe-parcel classes; the kind picks the class read back (7: SafeParcelItem).
 * The fields are read by the ids that each class's writeToParcel writes them under.
 */
public final class ItemCreator implements Parcelable.Creator {
    public final int kind;

    public ItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 7: {
                SafeParcelItem item = new SafeParcelItem();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            item.primaryText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            item.secondaryText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            item.enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            item.visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return item;
            }
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 7:
                return new SafeParcelItem[size];
            default:
                return new Object[size];
        }
    }
}
