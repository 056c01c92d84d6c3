// Stand-in for pageindicatorview's PageIndicatorView (com.romandanylyk, not served): a plain view
// that redraws when its indicator is updated.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onIndicatorUpdated() {
        invalidate();
    }
}
