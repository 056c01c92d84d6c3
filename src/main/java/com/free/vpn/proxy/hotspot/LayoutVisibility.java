/*
 * Holds two visibility values and a bottom margin for a RecyclerView item. It applies them to an
 * item view and two optional child views.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutVisibility {
    public final int bottomMargin;
    public final int endVisibility;
    public final int startVisibility;

    public LayoutVisibility(int startVisibility, int bottomMargin, int endVisibility) {
        this.startVisibility = startVisibility;
        this.bottomMargin = bottomMargin;
        this.endVisibility = endVisibility;
    }

    /**
     * Null optional views are skipped. The first view must carry RecyclerView.LayoutParams or the
     * cast throws, and requestLayout is needed for the new margin to take effect.
     */
    public final void applyTo(View view, View view2, View view3) {
        if (view2 != null) {
            view2.setVisibility(this.startVisibility);
        }
        if (view3 != null) {
            view3.setVisibility(this.endVisibility);
        }
        ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin = this.bottomMargin;
        view.requestLayout();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LayoutVisibility layoutVisibility = (LayoutVisibility) obj;
        return this.startVisibility == layoutVisibility.startVisibility && this.bottomMargin == layoutVisibility.bottomMargin;
    }

    @Override
    public final int hashCode() {
        // Mixes the two fields that equals compares; for example, start 0 and margin 16 give 16.
        return (this.startVisibility * 31) + this.bottomMargin;
    }
}
