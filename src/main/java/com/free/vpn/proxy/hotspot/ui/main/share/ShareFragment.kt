/*
 * Shows the invite screen as a two-page pager, one page for sharing the invitation code and one
 * for the affiliate program, switched only through two tab views because swiping is turned off.
 * Copy and share-now clicks from ShareAdapter first check that ShareVM holds a code and log a
 * user-action event. Copy then puts the code on the clipboard, while share-now opens
 * ShareCodeDialog, whose share, copy and QR callbacks come back into the companion functions or
 * shareQrCode. The affiliate tab changes the page only while showAffiliateTab is true; otherwise a
 * click on it shows a fading tooltip. The toolbar's custom icon pushes an affiliate tutorial
 * pop-up to the activity-scoped MainVM.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPromoBinding
import com.free.vpn.proxy.hotspot.ActionDetails
import com.free.vpn.proxy.hotspot.FragmentCallback
import com.free.vpn.proxy.hotspot.FragmentClickHandler
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.ImageRes
import com.free.vpn.proxy.hotspot.PromoTabsAdapter
import com.free.vpn.proxy.hotspot.ShareItemType
import com.free.vpn.proxy.hotspot.StandaloneTutorialPopUp
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.TooltipFactory
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.toAccentInfo
import com.free.vpn.proxy.hotspot.emptyViewBindingCallback
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.onGlobalLayout
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.showToast
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ShareUserAction
import com.free.vpn.proxy.hotspot.ui.components.dialog.ShareCodeDialog
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ShareFragment : Hilt_ShareFragment(R.layout.fragment_promo) {
    override val titleResId: Int = R.string.main_item_share
    override val customButtonImage: ImageRes = ImageRes(R.drawable.ic_gallery)
    /**
     * Read from ShareVM once, on first access, and then kept by the lazy delegate for the rest of
     * the fragment's life.
     */
    override val showCustomIcon: Boolean by lazy { vm.showAffiliateTab }

    override val customCallback: (v: View) -> Unit = FragmentCallback(this, 0) as (View) -> Unit

    private val vb: FragmentPromoBinding by viewBinding(FragmentPromoBinding::bind, emptyViewBindingCallback)
    private val vm: ShareVM by viewModels()
    /**
     * vm belongs to this fragment, while mainVM is the activity's instance, so actions pushed to
     * it are shared with the activity's other screens.
     */
    val mainVM: MainVM by activityViewModels()

    /**
     * Built on first read, in onViewCreated, so it takes the invitation code ShareVM holds at that
     * moment. Its affiliate-support callback contacts support with the single tag
     * "affiliate_interested", the same as the tutorial pop-up's main action.
     */
    private val adapter: ShareAdapter by lazy {
        ShareAdapter(
            invitationCode = vm.invitationCode,
            onCopyClick = ::handleCopyInviteCodeClick,
            onShareNowClick = ::handleShareNowClick,
            onAffiliateSupport = {
                support.contactSupport(
                    requireActivity(),
                    arrayOf(
                        "affiliate_interested"
                    )
                )
            },
            focusId = ::focusId
        )
    }

    @Inject
    lateinit var support: SupportProvider

    private val tabsAdapter: PromoTabsAdapter by lazy {
        // The first argument is true exactly when the affiliate tab is not available, which is the
        // case the lock icon is tied to in onViewCreated.
        PromoTabsAdapter(false == vm.showAffiliateTab, FragmentClickHandler(this, 10) as PromoTabsAdapter.(Int, View) -> Unit)
    }

    /**
     * Makes the given view the focus target both for moving right out of the drawer and for moving
     * down out of the toolbar. It is handed to ShareAdapter as focusId.
     */
    fun focusId(v: View) {
        setDrawerRightFocusId(v.id)
        setToolbarDownFocusId(v.id)
    }

    @get:DrawableRes
    override val backgroundDrawableRes: Int
        get() {
            // Recomputed on every read, so a switch between night and day mode gives the matching
            // promo background the next time it is asked for.
            val resId = if (NavigationUtils.isNightMode(this)) {
                R.drawable.promo_shape_nice_bg
            } else {
                R.drawable.promo_shape_nice_bg_white
            }
            return resId
        }

    @Inject
    lateinit var clipboardManager: ClipboardManager

    fun handleCopyInviteCodeClick() {
        // With no code yet, only a server-error toast is shown: no event is sent and the clipboard
        // is left untouched.
        if (vm.invitationCode == null) {
            showToast(R.string.server_error)
            return
        }
        val analytics = vm.analytics
        val action: ShareUserAction = ShareUserAction.CodeCopied
        // Logs CodeCopied before the copy. The event carries the action's group and name, plus a
        // screen field from StringUtils2.orDefault given null.
        analytics.sendEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, ""),
                )
            ),
            true,
            true
        )
        // The clip has no label and holds the raw code. The text that ShareCodeDialog copies goes
        // through onTextResult instead.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, vm.invitationCode.toString()))
        showToast(R.string.invitation_toast_copied)
    }

    fun handleShareNowClick() {
        // Same guard as the copy handler, so the dialog is never opened without a code.
        if (vm.invitationCode == null) {
            showToast(R.string.server_error)
            return
        }
        val analytics = vm.analytics
        val action: ShareUserAction = ShareUserAction.ShareNow
        analytics.sendEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, ""),
                )
            ),
            true,
            true
        )
        // The QR button reuses shareQrCode with the code the dialog hands back. Showing the dialog
        // on childFragmentManager ties it to this fragment.
        val dialog = ShareCodeDialog(
            inviteCode = vm.invitationCode,
            onShareClick = FragmentCallback(this, 1) as (String) -> Unit,
            onCopyClick = FragmentCallback(this, 2) as (String) -> Unit,
            onQrClick = ::shareQrCode,
        )
        dialog.show(childFragmentManager, "ShareCodeDialog")
    }

    private fun shareIntent(s: String) {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
        // time. Assigning flags replaces any flags already on the intent.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, s)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser title is a fixed literal, not a string resource, so it is not translated.
        val shareDialog = Intent.createChooser(shareIntent, "FastOrange Invite")
        startActivity(shareDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs ScreenLaunch on every creation of the fragment, including a new instance built
        // after a configuration change.
        val analytics = vm.analytics
        val action: ShareUserAction = ShareUserAction.ScreenLaunch
        analytics.sendEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, ""),
                )
            ),
            true,
            true
        )
    }

    private fun shareQrCode(code: String) {
        // Opened from ShareCodeDialog's QR button with the code that dialog holds, and added to
        // this fragment's child manager under the tag ShareQrDialog.
        ShareQrDialog(code).show(childFragmentManager, "ShareQrDialog")
    }

    /**
     * The tooltip is built fully transparent and shown only after the anchor's next layout pass,
     * so its position comes from measured bounds. It fades in to alpha 1, then a hide with a fade
     * to 0 is launched, in the scope of the view it was shown for (the layout may come after that
     * view is gone).
     */
    private fun showAffiliateBlockedHint(viewById: View) {
        // Both the outer launch and the hide launch inside the layout callback use this one
        // captured scope.
        val scope = viewLifecycleScope
        scope.launch {
            val tooltip = TooltipFactory.emptyTooltipBuilder(viewById) { alpha = 0f }.build()
            viewById.onGlobalLayout {
                tooltip.show(gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, ignoreSafeArea = false) {
                    alpha = 1f
                }
                // The hide runs in its own coroutine, started right after show is called, so the
                // layout callback does not wait for it.
                scope.launch {
                    tooltip.hide {
                        alpha = 0f
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With swiping off, the page changes only through tab clicks handled in onItemClicked. The
        // start page is the affiliate one (index 1) when showAffiliateTab is true, set without
        // animation.
        with(vb.pager) {
            this.adapter = this@ShareFragment.adapter
            isUserInputEnabled = false
            setCurrentItem(if (vm.showAffiliateTab) 1 else 0, false)
        }

        with(tabsAdapter) {
            val tabList = listOf(vb.shareTab, vb.affiliateTab)
            // tabs is set before the listeners are attached, since each listener finds its own
            // index with tabs.indexOf. With this list the share tab is 0 and the affiliate tab is
            // 1.
            tabs = tabList
            tabList.forEachIndexed { index, binding ->
                when (index) {
                    0 -> {
                        // share tab
                        binding.tabName.text = binding.root.context.getString(2132084137)
                        binding.tabImage.visibility = View.GONE
                        binding.root.setOnClickListener { onTabClick(this, tabs.indexOf(binding), it) }
                        // The first highlight follows the tabs adapter's selectedPosition, not the
                        // pager page chosen above.
                        binding.root.isSelected = selectedPosition == 0
                    }
                    1 -> {
                        // affiliate tab, shows a lock icon while the affiliate program is unavailable
                        binding.tabName.text = binding.root.context.getString(2132084125)
                        // showLockIcon is read here only, when the view is created, so the icon's
                        // visibility is fixed for this view.
                        binding.tabImage.visibility = if (showLockIcon) View.VISIBLE else View.GONE
                        binding.tabImage.setImageResource(2131234641)
                        binding.root.setOnClickListener { onTabClick(this, tabs.indexOf(binding), it) }
                        binding.root.isSelected = selectedPosition == 1
                    }
                }
            }
        }
    }

    companion object {
        /** A tab click (FragmentClickHandler's ShareFragment kind), on the tabs adapter. */
        @JvmStatic
        fun onItemClicked(fragment: ShareFragment, adapter: PromoTabsAdapter?, position: Int?, v: View?): Unit {
            // With the affiliate program off, a click on tab 1 only shows the blocked hint.
            // Selection and page stay as they were, and v must be non-null here.
            if (position == 1 && false == fragment.vm.showAffiliateTab) {
                fragment.showAffiliateBlockedHint(v!!)
                return Unit
            }
            // position indexes ShareItemType.entries, so it must be non-null and inside the
            // entries. For example, position 1 gives Affiliate, which maps to selected 1.
            val listType = ShareItemType.entries[position!!]
            val selected = when (listType) {
                ShareItemType.Share -> 0
                ShareItemType.Affiliate -> 1
            }
            // The tab views are re-marked only when the selection changes: exactly the tab at
            // index selected is set as selected, and the new index is stored on the adapter.
            if (adapter!!.selectedPosition != selected) {
                adapter.tabs.forEachIndexed { index, binding ->
                    binding.root.isSelected = index == selected
                }
                adapter.selectedPosition = selected
            }
            // The pager moves with setCurrentItem's default smooth scroll, unlike the jump without
            // animation in onViewCreated.
            fragment.vb.pager.setCurrentItem(position)
            return Unit
        }

        /** The toolbar's custom icon click (FragmentCallback kind 0). */
        @JvmStatic
        fun onViewClicked(fragment: ShareFragment, v: View): Unit? {
            // The pop-up goes through the activity-scoped MainVM, so it is handled outside this
            // fragment. Its accent info comes from the clicked icon view, its main action contacts
            // support with the tag "affiliate_interested", and its secondary action runs no code.
            fragment.mainVM.pushAction(
                StandaloneTutorialPopUp(
                    step = TutorialStep.AffiliateExplanation,
                    info = v.toAccentInfo(),
                    model = ActionDetails(
                        step = TutorialStep.AffiliateExplanation,
                        title = fragment.getString(R.string.tutorial_title_affiliate),
                        description = fragment.getString(R.string.tutorial_step_affiliate_affiliate_explanation),
                        mainAction = fragment.getString(R.string.tutorial_step_affiliate_affiliate_explanation_go_to_affiliate),
                        secondaryAction = fragment.getString(R.string.tutorial_step_affiliate_affiliate_explanation_skip),
                    ),
                    mainAction = {
                        fragment.support.contactSupport(
                            fragment.requireActivity(),
                            arrayOf(
                                "affiliate_interested"
                            )
                        )
                    },
                    secondaryAction = {
                    }
                )
            )
            return Unit
        }

        /** ShareCodeDialog's share of the invitation text (FragmentCallback kind 1). */
        @JvmStatic
        fun onTextReceived(fragment: ShareFragment, invitationText: String): Unit? {
            val shareAnalytics = fragment.vm.analytics
            val shareAction: ShareUserAction = ShareUserAction.ShareClicked
            // Logs ShareClicked, then sends the dialog's invitation text, not the bare code, to
            // the system chooser through shareIntent.
            shareAnalytics.sendEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to shareAction.actionGroup,
                        "action" to shareAction.actionName,
                        "screen" to StringUtils2.orDefault(null, ""),
                    )
                ),
                true,
                true
            )
            fragment.shareIntent(invitationText)
            return Unit
        }

        /** ShareCodeDialog's copy of the invitation text (FragmentCallback kind 2). */
        @JvmStatic
        fun onTextResult(fragment: ShareFragment, invitationText: String): Unit? {
            val copyAnalytics = fragment.vm.analytics
            val copyAction: ShareUserAction = ShareUserAction.CopyInvitationText
            copyAnalytics.sendEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to copyAction.actionGroup,
                        "action" to copyAction.actionName,
                        "screen" to StringUtils2.orDefault(null, ""),
                    )
                ),
                true,
                true
            )
            // Copies the dialog's invitation text, not the bare code, with no clip label, and
            // confirms with the same toast as the code copy.
            fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, invitationText))
            fragment.showToast(R.string.invitation_toast_copied)
            return Unit
        }
    }
}
