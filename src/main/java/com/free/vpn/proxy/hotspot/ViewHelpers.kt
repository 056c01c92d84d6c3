package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Hides the soft keyboard that this view's window shows. */
fun View.closeKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.hideKeyboard() = closeKeyboard()

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Whether the app runs on a television (UI mode type television). */
fun Fragment.isTv(): Boolean =
    (requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
        Configuration.UI_MODE_TYPE_TELEVISION

/** Opens [url] in the app that handles it, as a new task. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** An alpha animator from [from] to [to], set up by [setUp] (which also starts it). */
fun startTransparencyAnimation(from: Float, to: Float, setUp: ValueAnimator.() -> Unit): ValueAnimator =
    ValueAnimator.ofFloat(from, to).apply(setUp)
