/*
 * Maps each code point of a Compose text field for display, in one of two ways chosen by kind.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class CodepointTransform implements CodepointTransformation {
    public final int kind;
    public final Object source;
    public CodepointTransform(Object source, int kind) {
        this.kind =kind;
        this.source = source;
    }
    @Override
    public final int transform(int oldCodepoint, int index) {
        switch (this.kind) {
            case 0:
                int n = oldCodepoint;
                // Kind 0 ignores both the incoming code point and the index and returns the
                // character currently held in the State, so every position shows that same
                // character.
                return ((Character) ((State) this.source).getValue()).charValue();
            default:
                int n2 = oldCodepoint;
                // Kind 1 reads the controller's transformation on each call, so a change made
                // there applies on the next character.
                return ((SecureTextFieldController)this.source).getCodepointTransformation().transform(n2, index);
        }
    }
}
