/*
 * Pre-draw listener that waits until a non-null size can be computed for the holder's view. It
 * then unregisters itself and resumes the waiting coroutine with that size exactly once.
 */
package com.free.vpn.proxy.hotspot;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;

public final class ViewPreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {

    public boolean resumed;
    public final PreDrawAwaiter viewHolder;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;

    public ViewPreDrawContinuation(PreDrawAwaiter viewHolder, ViewTreeObserver observer, CancellableContinuation continuation) {
        this.viewHolder = viewHolder;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        PreDrawAwaiter vh = viewHolder;
        Size2 size = HashCombiner.sizeOrNull(vh);
        if (size != null) {
            // A dead observer can't be used, so removal goes through the view's current observer
            // instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                vh.getView().getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Resume the continuation only once
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(size);
            }
        }
        // Returning true never cancels the pending draw.
        return true;
    }
}
