/*
 * Safe-parcelable base type whose subclasses supply a copy of themselves and a label.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableItem extends AbstractSafeParcelable {
    public abstract ParcelableItem copy();

    public abstract String getLabel();
}
