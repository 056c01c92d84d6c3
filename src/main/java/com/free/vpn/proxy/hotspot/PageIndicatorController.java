package com.free.vpn.proxy.hotspot;

import com.rd.PageIndicatorView;

public final class PageIndicatorController {
    public PageIndicatorView pageIndicator;
    public CrashlyticsSession holder;
    public ContentHolder pagerState;

    /**
     * Stores the marker in holder.delegate, which must be a CrashlyticsSession, before asking the
     * PageIndicatorView to refresh; holder and pageIndicator must already be set.
     */
    public final void setSelectedPage(Marker10 marker10) {
        ((CrashlyticsSession) this.holder.delegate).marker = marker10;
        this.pageIndicator.onIndicatorUpdated();
    }
}
