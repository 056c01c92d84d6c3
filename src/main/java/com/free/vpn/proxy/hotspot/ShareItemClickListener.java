/*
 * Sends a click in the share list to one of three static ShareAdapter.Holder handlers, chosen by
 * the action code fixed at construction, passing the adapter and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.main.share.ShareAdapter;

public final class ShareItemClickListener implements View.OnClickListener {
    public final int action;
    public final ShareAdapter adapter;

    public ShareItemClickListener(ShareAdapter shareAdapter, int i) {
        this.action = i;
        this.adapter = shareAdapter;
    }

    public final void onClick(View view) {
        // 0 goes to onShareNowClick, 1 to onCopyClick, and any other value to onAffiliateClick.
        switch (this.action) {
            case 0:
                ShareAdapter.Holder.onShareNowClick(this.adapter, view);
                return;
            case 1:
                ShareAdapter.Holder.onCopyClick(this.adapter, view);
                return;
            default:
                ShareAdapter.Holder.onAffiliateClick(this.adapter, view);
                return;
        }
    }
}
