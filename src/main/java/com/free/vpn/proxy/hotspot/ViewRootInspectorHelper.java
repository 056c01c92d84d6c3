/*
 * Inspector lookups that return null for every view root. The copy methods forward to the
 * originals and so also return null.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class ViewRootInspectorHelper {
    public static AbstractComposeView getComposeView(ViewRootForInspector viewRoot) {
        return null;
    }

    public static View getView(ViewRootForInspector viewRoot) {
        return null;
    }

    public static AbstractComposeView getComposeViewCopy(ViewRootForInspector viewRoot) {
        return getComposeView(viewRoot);
    }

    public static View getViewCopy(ViewRootForInspector viewRoot) {
        return getView(viewRoot);
    }
}
