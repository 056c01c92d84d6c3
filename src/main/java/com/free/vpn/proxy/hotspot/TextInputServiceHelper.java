package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers that take a platform text input service and do nothing. Hiding the keyboard,
 * reporting a focused rect and passing layout results all return at once without using their
 * arguments.
 */
public abstract class TextInputServiceHelper {
    public static void hideKeyboard(PlatformTextInputService platformTextInputService) {
    }

    public static void notifyFocusedRect(PlatformTextInputService platformTextInputService, Rect rect) {
    }

    public static void updateTextLayoutResult(PlatformTextInputService platformTextInputService, TextFieldValue textFieldValue, OffsetMapping offsetMapping, TextLayoutResult textLayoutResult, Function1 function1, Rect rect, Rect rect2) {
    }
}
