package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.EditText;

/**
 * Focus listener shared by a group of fields (KeyboardHelper.attachFocusListeners): the keyboard
 * hides once none of them holds focus.
 */
public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;
    public final int kind;

    public KeyboardFocusListener(EditText[] editTexts, int kind) {
        this.editTexts = editTexts;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        KeyboardHelper.hideKeyboardIfNoFocus(editTexts, view, hasFocus);
    }
}
