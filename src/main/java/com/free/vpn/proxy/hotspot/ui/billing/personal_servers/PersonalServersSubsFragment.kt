package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.PersonalServersSubscriptionItemVM
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.dp
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

/**
 * Subscription screen for a personal server: plans, pay methods and the chosen server. Only the
 * members that its callers use are here; no view model or layout of the first commit shows more.
 */
@AndroidEntryPoint
class PersonalServersSubsFragment : Hilt_PersonalServersSubsFragment(R.layout.fragment_personal_servers_subs) {

    override val navRole: NavRole
        get() = NavRole.Back

    override val showBottomSupportSheet: Boolean = false

    /** A non-null loading text shows the loading state, null hides it. */
    fun handleLoading(text: TextData?) {
        setLoading(text != null)
    }

    /** Shows the anchor's description in a balloon above it; with no anchor no balloon is shown. */
    fun showInfoBalloon(anchor: View?) {
        anchor ?: return
        val ctx = requireContext()
        Balloon.Builder(ctx)
            .setAutoDismissDuration(3000L)
            .setIsVisibleOverlay(true)
            .setTextSize(14f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setPadding(6.dp.toInt())
            .setText(anchor.contentDescription ?: "")
            .build()
            .showAlignTop(anchor)
    }

    companion object {
        /** The screen's click (ClickDispatcher2 kind 15). Nothing shows more than leaving the screen. */
        @JvmStatic
        fun onSubsViewClick(fragment: PersonalServersSubsFragment, view: View) {
            fragment.findNavController().popBackStack()
        }

        /** A plan was tapped (PersonalServersFunction kinds 2+): it becomes the selected plan. */
        @JvmStatic
        fun o(fragment: PersonalServersSubsFragment, position: Int, item: PersonalServersSubscriptionItemVM) {
            item.selected = true
        }

        /** A fragment result (PersonalServersFunction kind 0); nothing in the code shows its use. */
        @JvmStatic
        fun m(fragment: PersonalServersSubsFragment, requestKey: String, result: Bundle) = Unit

        /** A fragment result (PersonalServersFunction kind 1); nothing in the code shows its use. */
        @JvmStatic
        fun q(fragment: PersonalServersSubsFragment, requestKey: String, result: Bundle) = Unit

        /** PersonalServersCallback kind 0; nothing in the code shows more. */
        @JvmStatic
        fun onServerSelected(fragment: PersonalServersSubsFragment, server: Server) = Unit

        /** PersonalServersCallback kind 1; nothing in the code shows more. */
        @JvmStatic
        fun onListChanged(fragment: PersonalServersSubsFragment, list: List<*>) = Unit

        /** PersonalServersCallback kind 2; nothing in the code shows more. */
        @JvmStatic
        fun onItemsChanged(fragment: PersonalServersSubsFragment, list: List<*>) = Unit

        /** PersonalServersCallback kind 3; nothing in the code shows more. */
        @JvmStatic
        fun onEntriesChanged(fragment: PersonalServersSubsFragment, list: List<*>) = Unit

        /** PersonalServersCallback kind 4; nothing in the code shows more. */
        @JvmStatic
        fun onSubscriptionEvent(fragment: PersonalServersSubsFragment, event: SubscriptionEvent) = Unit

        /** PersonalServersCallback kind 5+; nothing in the code shows more. */
        @JvmStatic
        fun onPayMethodItem(fragment: PersonalServersSubsFragment, item: ProcessingPayMethodItem) = Unit
    }
}
