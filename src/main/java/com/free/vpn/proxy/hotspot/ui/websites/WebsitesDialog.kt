/*
 * Shows a dialog that lists saved websites in a two-column grid, with an input row that fades in
 * and out for adding a URL. User actions go to the view model, and the state it publishes comes
 * back as adapter items and an error toast. switchState flips inputShown before each fade starts.
 * The listeners added in configureAnimator read that flag to choose the list's margin and anchor
 * and the hint layer's visibility. On TV devices a global focus listener enlarges the focused
 * view.
 */
package com.free.vpn.proxy.hotspot.ui.websites

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.BalloonBuilder
import com.free.vpn.proxy.hotspot.MultiActionFunction
import com.free.vpn.proxy.hotspot.ArrowAlignment
import com.free.vpn.proxy.hotspot.ArrowPosition
import com.free.vpn.proxy.hotspot.SiteEntry
import com.free.vpn.proxy.hotspot.SiteHint
import com.free.vpn.proxy.hotspot.SiteItem
import com.free.vpn.proxy.hotspot.WebsitesState
import com.free.vpn.proxy.hotspot.closeKeyboard
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.dpF
import com.free.vpn.proxy.hotspot.getColorCompat
import com.free.vpn.proxy.hotspot.isTv
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.startTransparencyAnimation
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The close button and a cancel both call onClosed, so the caller hears of either way of leaving.
 */
@AndroidEntryPoint
class WebsitesDialog(
    private val onClosed: () -> Unit = {},
) : Hilt_WebsitesDialog(R.layout.dialog_websites) {

    val vb by viewBinding(DialogWebsitesBinding::bind)
    private val vm by viewModels<WebsitesVM>()
    private var animator: ValueAnimator? = null

    private val adapter by lazy {
        WebsitesAdapter(
            ::handleSiteClick,
            vm::deleteItem,
            vm::editItem
        )
    }

    // False while the input row is hidden; switchState flips it before the fade is built, so
    // animation listeners see the target state rather than the current one.
    var inputShown = false

    // Built from the binding on each access; all four views share the fade's alpha.
    private val inputGroup: List<View>
        get() = with(vb) { listOf(inputContainer, btnAdd, btnClear, input) }

    // An empty field is ignored. Once the URL goes to the view model, clearing the text also runs
    // the text watcher, which disables and greys the add button, and switchState then fades the
    // row out.
    private fun handleAddAction() {
        with(vb) {
            val url = input.text.toString()
            if (url.isNotEmpty()) {
                vm.addWebSite(url)
                input.setText("")
                input.clearFocus()
                input.closeKeyboard()
                switchState()
            }
        }
    }

    override val width: Float = maxWidth - 40.dpF

    override val height: Float = maxHeight * 0.9f

    // A SiteHint tile toggles the input row; a SiteEntry opens its URL through the context.
    fun handleSiteClick(item: SiteItem) {
        when (item) {

            is SiteHint -> {
                switchState()
            }

            is SiteEntry -> {
                val context = requireContext()
                context.openUrl(item.url)
            }
        }
    }

    private fun observeState() = with(vm) {

        // Observe the website list
        viewState
            .observeWithFocus(
                WebsitesState::sites,
            ) { websites ->
                adapter.setItems(websites)
            }

        // Observe error state
        viewState
            .observeWithFocus(
                WebsitesState::error,
            ) { isError ->
                if (isError) {
                    // errorShown clears the flag in the view model after the toast, so a later
                    // state still carrying the error does not show it again.
                    Toast.makeText(requireContext(), R.string.websites_error, Toast.LENGTH_SHORT).show()
                    errorShown()
                }
            }


    }

    // Only on TV: the previously focused view goes back to normal scale and z 0, and the new one,
    // unless it is a text field, grows by 5% and rises to z 1 so it draws over its grid
    // neighbours.
    private fun setUpTvIndicationIfNeeded() {
        if (!isTv()) {
            return
        }
        vb.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            oldFocus?.apply {
                animate().scaleX(1f).scaleY(1f)
                z = 0f
            }
            newFocus?.takeIf { it !is EditText }?.apply {
                animate().scaleX(1.05f).scaleY(1.05f)
                z = 1f
            }
        }
    }

    private fun setUpViews() {
        vb.apply {
            btnClose.setOnClickListener {
                onClosed()
                dismiss()
            }
            sitesList.adapter = adapter
            sitesList.layoutManager = GridLayoutManager(requireContext(), 2)
            // The add button starts disabled and grey; the text watcher below keeps its enabled
            // state and colour in step with whether the field has text.
            btnAdd.isEnabled = false
            btnAdd.setTextColor(requireContext().getColorCompat(R.color.divider_gray))
            btnAdd.setOnClickListener {
                handleAddAction()
            }
            icHelp.setOnClickListener {
                showWebSitesDialogHint(it)
            }
            btnClear.setOnClickListener { onClearClick(this, this@WebsitesDialog, it) }
            input.doAfterTextChanged { text ->
                btnAdd.isEnabled = !text.isNullOrEmpty()
                btnAdd.setTextColor(
                    if (!text.isNullOrEmpty()) requireContext().getColorCompat(R.color.ButtonColor)
                    else requireContext().getColorCompat(R.color.divider_gray)
                )
            }

            // Initially hide input views
            setupInitialAnimationState()

            // Any editor action, such as the keyboard's done key, submits the same way as the add
            // button; returning true marks the action as handled.
            input.setOnEditorActionListener { _, _, _ ->
                handleAddAction()
                true
            }

            setUpTvIndicationIfNeeded()
        }
    }

    // Matches the hidden state that inputShown starts with: the row is transparent and the list
    // sits under the header with a top margin of 16.dp minus 70.dp, a net -54 dp, which pulls it
    // up over the row's space.
    private fun setupInitialAnimationState() {
        inputGroup.forEach { it.alpha = 0f }
        with(vb.sitesList) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topMargin = (16.dp - 70.dp).toInt()
                topToBottom = R.id.bg_header
            }
            layoutParams = params
        }
    }

    private fun showWebSitesDialogHint(view: View) {
        val context = requireContext()
        BalloonBuilder(context).apply {
            setArrowOrientation(ArrowPosition.TOP)
            setDismissWhenTouchOutside(true)
            setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
            setArrowSize(14)
            setWidthRatio(0.6f)
            setBackgroundColorResource(R.color.hint_background)
            setArrowColorResource(R.color.hint_background)
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            setAutoDismissDuration(3000L)
            setPadding(6.dp.toInt())
            setText(context.getString(R.string.websites_help_message))
        }.build().also {
            // Shifts the balloon left by a fifth of the screen width; on a screen 1080 px wide, x
            // is -216.
            val x = -view.resources.displayMetrics.widthPixels / 5
            val y = 0
            it.showAlignBottom(view, x, y)
        }
    }

    // Example: with the row hidden, start is 0, end is 1, and inputShown becomes true before the
    // animation is built.
    private fun switchState() {
        val startAlpha = if (inputShown) 1f else 0f
        val endAlpha = if (inputShown) 0f else 1f
        inputShown = !inputShown

        with(vb) {
            // Cancelling a running fade also fires its end listener, which re-anchors the list
            // using the already flipped flag.
            animator?.cancel()
            @Suppress("UNCHECKED_CAST")
            animator = startTransparencyAnimation(
                startAlpha,
                endAlpha,
                MultiActionFunction(4, this@WebsitesDialog, this) as ValueAnimator.() -> Unit,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        return dialog
    }

    // A back press or an outside touch lands here, so the caller's onClosed runs just as it does
    // for the close button.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Views and the adapter are set up before observation starts, so the first state has a
        // list to fill.
        setUpViews()
        observeState()
    }

    companion object {
        /**
         * The input row's fade (switchState; MultiActionFunction's last kind): its frames set the
         * row's alpha, its end re-anchors the list, its start switches the hint layer.
         */
        fun configureAnimator(dialog: WebsitesDialog, binding: DialogWebsitesBinding, animator: ValueAnimator) = with(binding) {
            animator.apply {
                addUpdateListener { animator ->
                    dialog.inputGroup.forEach {
                        it.alpha = animator.animatedValue as Float
                    }
                }
                // With inputShown true the list gets a 16.dp margin below input_container;
                // otherwise it gets 16.dp minus 70.dp below bg_header, the same layout
                // setupInitialAnimationState applies.
                doOnEnd {
                    val pendingMarginBottom = 16.dp - 70.dp
                    val targetMarginBottom = 16.dp
                    val finalMargin = if (dialog.inputShown) targetMarginBottom else pendingMarginBottom

                    sitesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = finalMargin.toInt()
                        topToBottom =
                            if (dialog.inputShown) R.id.input_container else R.id.bg_header
                    }
                }
                // The hint layer hides while the row is shown or fading in, and reappears as soon
                // as a fade-out begins.
                doOnStart {
                    graphicsLayerHint.isVisible = !dialog.inputShown
                }
                // The listeners are attached before start, so the start callback fires for this
                // run.
                start()
            }
            // Makes the with block, and so the function, return Unit.
            Unit
        }

        /**
         * With an empty field the clear button closes the row; with text it only empties the field
         * and leaves the row open.
         */
        fun onClearClick(binding: DialogWebsitesBinding, dialog: WebsitesDialog, view: View) {
            if (binding.input.text.isNullOrEmpty()) {
                dialog.switchState()
            } else {
                binding.input.setText("")
            }
        }
    }
}
