/*
 * Forwards a value change to a RangeSlider listener. A slider argument that is not a RangeSlider
 * throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListeners {
    public static void dispatchValueChange(RangeSlider.OnChangeListener l, Object slider, float value, boolean fromUser) {
        l.onValueChange((RangeSlider)slider, value, fromUser);
    }
}
