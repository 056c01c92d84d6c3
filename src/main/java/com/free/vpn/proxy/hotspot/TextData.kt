package com.free.vpn.proxy.hotspot

import androidx.annotation.StringRes

/** A text for the screen: a plain string (TextString) or a string resource of the app. */
sealed interface TextData

/** The text of a string resource, resolved with a context when shown. */
data class ResourceText(@StringRes val resId: Int) : TextData

typealias ColorResource = ResourceText
typealias TextResource = ResourceText
typealias StringResText = ResourceText
typealias FontResource = ResourceText
