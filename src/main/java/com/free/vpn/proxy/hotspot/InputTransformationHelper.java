/*
 * Supplies the default behaviour for an InputTransformation: applySemantics adds nothing to the
 * receiver, and getKeyboardOptions returns null for any input.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public abstract class InputTransformationHelper {
	public static void applySemantics(InputTransformation obj, SemanticsPropertyReceiver receiver) {}

    public static KeyboardOptions getKeyboardOptions(InputTransformation obj) {
        return null;
    }
}
