package com.free.vpn.proxy.hotspot.ui.base

import android.content.res.Resources
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.DialogFragment

/**
 * Dialog base: the window takes the dialog's width and height (pixels; WRAP_CONTENT by default)
 * and loses its default background, so the layout draws its own. maxWidth and maxHeight are the
 * screen's size, readable from construction on.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int = 0) : DialogFragment(layoutId) {

    val maxWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val maxHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    open val width: Number = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Number = ViewGroup.LayoutParams.WRAP_CONTENT

    val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    fun <S, T> observeWithFocus(flow: Flow<S>, focus: (S) -> T, action: (T) -> Unit) =
        viewLifecycleOwner.collectFocused(flow, focus, action)

    @JvmName("observeFlowWithFocus")
    fun <S, T> Flow<S>.observeWithFocus(focus: (S) -> T, action: (T) -> Unit) =
        viewLifecycleOwner.collectFocused(this, focus, action)

    fun <E> observeEvents(flow: Flow<E>, action: (E) -> Unit) =
        viewLifecycleOwner.collectStarted(flow, action)

    @JvmName("observeFlowEvents")
    fun <E> Flow<E>.observeEvents(action: (E) -> Unit) =
        viewLifecycleOwner.collectStarted(this, action)

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            setLayout(width.toInt(), height.toInt())
        }
    }
}
