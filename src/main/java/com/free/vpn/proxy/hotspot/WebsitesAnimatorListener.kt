/*
 * Adjusts the websites dialog's layout and keyboard from animation callbacks, keyed on
 * dialog.inputShown. For position 0 only the end matters, and it pulls the list up over a hidden
 * input. Any other position acts at the start: it either opens the keyboard and places the list
 * below the input, or clears and hides the input.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog

// position selects which of the dialog's animations this listener handles.
class WebsitesAnimatorListener(
    val dialog: WebsitesDialog,
    val binding: DialogWebsitesBinding,
    val position: Int
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (position) {
            0 -> {
                if (!dialog.inputShown) {
                    binding.sitesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = R.id.inputLayout
                        // 16dp minus 70dp gives a margin of -54dp, so the list rises above the
                        // bottom edge of inputLayout.
                        topMargin = 16.dpToPx() - 70.dpToPx()
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (position) {
            0 -> {
            }
            else -> {
                if (dialog.inputShown) {
                    // Focus comes first because showSoftInput targets the focused view.
                    dialog.vb.input.requestFocus()
                    val input = dialog.vb.input
                    val context = input.context
                    // If the service is null, the keyboard is skipped but the layout update below
                    // still runs.
                    ContextCompat.getSystemService(context, InputMethodManager::class.java)
                        ?.showSoftInput(input, 0)

                    binding.sitesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = R.id.inputLayout
                        topMargin = 16.dpToPx()
                    }
                } else {
                    dialog.vb.input.apply {
                        // When the input is hidden, the typed text is dropped along with focus and
                        // keyboard, and the list layout is not changed here.
                        setText("")
                        clearFocus()
                        hideKeyboard()
                    }
                }
            }
        }
    }
}
