/*
 * One click listener class that routes each click to a different screen or dialog, picked by the
 * integer kind fixed at construction. Each kind expects a matching type for target, and the cast
 * happens only when the click arrives. So a wrong pairing of kind and target fails at click time,
 * not at construction. Most kinds forward both the target and the clicked view to a static handler
 * on the target's class. A few kinds act on the target directly.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.CashbackInfo2Fragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.ServerSubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.UserBannedDialog
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.components.BaseVpnActionButton
import com.free.vpn.proxy.hotspot.ui.components.dialog.MessageDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.RatingDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial_connection_check.TrialConnectionCheckDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.free.vpn.proxy.hotspot.ui.qrpay.QrTutorialFragment
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.TrialActivatedFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.google.android.material.datepicker.MaterialDatePicker

class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 28 are matched explicitly. Any other value, negative or larger, falls through
        // to the VpnErrorDialog branch, so its target must be a VpnErrorDialog.
        when (kind) {
            0 -> BalanceTopUpFragment.onTopUpViewClick(target as BalanceTopUpFragment, view)
            1 -> BaseVpnActionButton.onButtonClick(target as BaseVpnActionButton, view)
            2 -> CashbackInfo2Fragment.onCashbackViewClick(target as CashbackInfo2Fragment, view)
            3 -> ChangeAccountDataFragment.onChangeAccountViewClick(target as ChangeAccountDataFragment, view)
            4 -> ChangePhoneNumberFragment.onSelectCountryOverlayClick(target as ChangePhoneNumberFragment, view)
            // Clears every child of the target container, then saves "cross_promo_banner_hidden"
            // as true so the hidden state is persisted beyond this view.
            5 -> {
                (target as ViewGroup).removeAllViews()
                AppPrefs.prefs.putBooleanPref("cross_promo_banner_hidden", true)
            }
            6 -> DebugFragment.onSendLogsClick(target as DebugFragment, view)
            // Kinds 7 and 8 both only invoke the action (a () -> Unit, such as the promo banner's
            // FragmentLambda), and the clicked view is not passed on.
            7 -> (target as () -> Unit).invoke()
            8 -> (target as () -> Unit).invoke()
            9 -> DoneFragment.onGoBackClicked(target as DoneFragment, view)
            10 -> MainActivity.onMainViewClick(target as MainActivity, view)
            // The picker's header toggle (calendar or text input): its body is private to the
            // served picker, so the click is handed to the toggle that the picker itself listens on.
            11 -> (target as MaterialDatePicker<*>).requireView()
                .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
            12 -> MessageDialog.onMessageButtonClick(target as MessageDialog, view)
            // The NavController is looked up from the clicked view, so the view must sit inside a
            // navigation host. The target supplies the NavDirections to follow.
            13 -> Navigation.findNavController(view).navigate(target as NavDirections)
            // The clicked view is ignored here, and only the fragment's language dialog is shown.
            14 -> (target as ToolbarFragment).showLanguageChangeDialog()
            15 -> PersonalServersSubsFragment.onSubsViewClick(target as PersonalServersSubsFragment, view)
            16 -> QrTutorialFragment.onTutorialViewClick(target as QrTutorialFragment, view)
            17 -> RatingDialog.onRatingViewClick(target as RatingDialog, view)
            18 -> ResetPasswordFragment.onResetViewClick(target as ResetPasswordFragment, view)
            19 -> SelectCountryPhoneDialog.onCountryViewClick(target as SelectCountryPhoneDialog, view)
            20 -> ServerSubscriptionAcceptedDialog.onServerAcceptedViewClick(target as ServerSubscriptionAcceptedDialog, view)
            21 -> ShareQrDialog.dismissDialog(target as ShareQrDialog, view)
            // Invokes the callback stored on the adapter, with no arguments.
            22 -> (target as SignUpPagerAdapter).onCountrySelectClickedCallback.invoke()
            23 -> SubscriptionAcceptedDialog.onOkClick(target as SubscriptionAcceptedDialog, view)
            24 -> TrialActivatedFragment.onConnectClicked(target as TrialActivatedFragment, view)
            25 -> TrialCompletedDialog.onBuyClick(target as TrialCompletedDialog, view)
            26 -> TrialConnectionCheckDialog.onConnectionCheckViewClick(target as TrialConnectionCheckDialog, view)
            27 -> UpdateDialog.onUpdateClick(target as UpdateDialog, view)
            28 -> UserBannedDialog.onDismissClick(target as UserBannedDialog, view)
            else -> VpnErrorDialog.onOkClick(target as VpnErrorDialog, view)
        }
    }
}
