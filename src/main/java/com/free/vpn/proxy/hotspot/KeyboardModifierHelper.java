/*
 * Reads the global keyboard modifiers from WindowInfoImpl's companion and returns them packed into
 * an int.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public abstract class KeyboardModifierHelper {
    /**
     * The windowInfo argument is not read, so every caller gets the same global value.
     */
    public static int getKeyboardModifiers(WindowInfo windowInfo) {
        return InlineValueDefaults.packed(WindowInfoImpl.Companion.getGlobalKeyboardModifiers$ui_release().getValue());
    }

    public static void noOp() {
    }
}
