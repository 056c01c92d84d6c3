package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** Navigation and screen helpers the screens and the drawer share. */
open class NavigationUtils {

    companion object {
        /** Navigates from [fragment]'s navigation host along [directions]. */
        @JvmStatic
        fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
            NavHostFragment.findNavController(fragment).navigate(directions, navOptions)
        }

        /** Puts the string [textRes] on the clipboard. */
        @JvmStatic
        fun copyToClipboard(fragment: Fragment, textRes: Int) {
            val context = fragment.requireContext()
            val text = context.getString(textRes)
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        }

        /** Tablets and TVs: the smallest screen side is 600 dp or more. */
        @JvmStatic
        fun isLargeScreen(fragment: Fragment): Boolean =
            fragment.resources.configuration.smallestScreenWidthDp >= 600

        @JvmStatic
        fun isNightMode(fragment: Fragment): Boolean =
            fragment.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES

        /** The window draws under the status bar, so content at the top needs to move down. */
        @JvmStatic
        fun needsTopInset(activity: Activity): Boolean {
            val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
            return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top > 0
        }

        /** Price text markup: <color=#RRGGBB>text</color>; group 1 the colour, group 3 the text. */
        val colorPattern = Regex("<color=(#([0-9a-fA-F]{6}|[0-9a-fA-F]{8}))>(.*?)</color>")

        /** Price text markup: <b=family,style,size>text</b>; groups family, style, size in dp, text. */
        val boldPattern = Regex("<b=(\\w*),(\\w*),(\\d+)>(.*?)</b>")

        /** Price text markup: <s>text</s> is struck through; group 1 the text. */
        val strikePattern = Regex("<s>(.*?)</s>")

        /** The build flavor check: true for the mainland flavor. */
        @JvmStatic
        fun checkFlavor(): Boolean = "chinaSeoDirect".equals("mainland", ignoreCase = true)

        /** The element names of [descriptor]: its cached set where it keeps one. */
        @JvmStatic
        fun cachedSerialNames(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Set<String> =
            if (descriptor is CachedElementNames) descriptor.cachedNames()
            else (0 until descriptor.elementsCount).mapTo(HashSet()) { descriptor.getElementName(it) }
    }
}
