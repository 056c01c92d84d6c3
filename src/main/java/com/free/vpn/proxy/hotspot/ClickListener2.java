/*
 * Click listener whose kind picks the action: kind 0 calls the owner's callback, and any other
 * kind routes the clicked view to the owner's item destination through ClickRouter.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

public final class ClickListener2 implements View.OnClickListener {

    public final int kind;

    public final ViewOwner owner;

    public ClickListener2(ViewOwner viewOwner, int i) {
        this.kind = i;
        this.owner = viewOwner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.callback.onAction();
                break;

            default:
                ClickRouter.route(view, this.owner.item.destination);
                break;
        }
    }
}
