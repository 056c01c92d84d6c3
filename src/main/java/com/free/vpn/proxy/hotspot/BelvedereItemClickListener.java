/*
 * Item click handler that opens a Belvedere intent through the stored dialog, using the clicked
 * view's tag and the stored host.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.AdapterView;

import zendesk.belvedere.BelvedereDialog;

public final class BelvedereItemClickListener implements AdapterView.OnItemClickListener {
    final public BelvedereDialog dialog;
    final public BelvedereHost host;

    public BelvedereItemClickListener(BelvedereDialog belvedereDialog, BelvedereHost belvedereHost) {
        this.dialog = belvedereDialog;
        this.host = belvedereHost;
    }

    @Override
    final public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // A view whose tag is not an ActivityLaunch, including a view with no tag, is ignored.
        if (view.getTag() instanceof ActivityLaunch) {
            this.dialog.openBelvedereIntent((ActivityLaunch) view.getTag(), this.host);
        }
    }
}
