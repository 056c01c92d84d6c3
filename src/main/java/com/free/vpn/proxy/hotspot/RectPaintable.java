/*
 * DrawerBase subclass holding a rect; the paint constructor uses mode 1 and creates an empty
 * RectF, while the three-argument constructor forwards as given and leaves rect null.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Paint;
import android.graphics.RectF;

public  class RectPaintable extends DrawerBase {

    public Object rect;

    public RectPaintable(Paint paint, IndicatorSettings animator) {
        super(1, paint, animator);

        rect = new RectF();
    }

    public RectPaintable(int mode, Object first, Object second) {
        super(mode, first, second);
    }
}
