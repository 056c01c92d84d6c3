/*
 * Static helpers that show or hide the soft keyboard through Material's ViewUtils and attach one
 * shared focus listener to a group of EditText fields.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class KeyboardHelper {
  public static void showKeyboard(View view) {
    ViewUtils.requestFocusAndShowKeyboard(view, false);
  }

  public static void hideKeyboardIfNoFocus(
      EditText[] editTexts, View view, boolean hasFocus) {
    // The keyboard is hidden only when none of the given fields holds focus.
    for (EditText editText : editTexts) {
      if (editText.hasFocus()) {
        return;
      }
    }
    ViewUtils.hideKeyboard(view, false);
  }

  public static void attachFocusListeners(EditText... editTexts) {
    if (editTexts.length == 0) {
      return;
    }

    KeyboardFocusListener listener = new KeyboardFocusListener(editTexts, 0);

    for (EditText editText : editTexts) {
      editText.setOnFocusChangeListener(listener);
    }

    // Posts a ViewRunnable on the first field, delayed by 100 ms.
    View main = editTexts[0];
    main.postDelayed(new ViewRunnable(1, main), 100L);
  }
}
