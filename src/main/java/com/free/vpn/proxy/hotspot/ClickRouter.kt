/*
 * Routes clicks from many screens through one View.OnClickListener. The integer kind picks a
 * branch, which casts target and extra to the types that branch expects and usually hands them,
 * with the clicked view, to a handler on that screen's class. If a kind is paired with a target or
 * extra of another type, it fails with ClassCastException at click time, not when the router is
 * built. Two branches do the work inline: one opens a promo link carrying the account token, the
 * other shows a modal dialog.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangeEmailBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePassBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePhoneBinding
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.model.config.UiError
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.ErrorDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesAdapter
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxAdapter
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryDialogAdapter
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DropdownAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

// Shared click listener; [kind] selects which handler receives [target] and [extra].
class ClickRouter(val kind: Int, val target: Any, val extra: Any) :
    View.OnClickListener {
    /**
     * Needed for the cast of extra to the function type () -> Unit in kind 16, which the runtime
     * cannot check beyond the erased function interface.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Kinds 0 to 19 each have a branch. Any other value, negative ones included, falls to
        // else, where the roles swap: target is the dialog binding and extra is the
        // WebsitesDialog.
        when (kind) {
            // The balloon's own click and overlay-click listeners; the served Balloon keeps its
            // dismiss-on-click settings private, so only the listener is told here.
            0 -> (target as OnBalloonClickListener).onBalloonClick(view)
            1 -> (target as OnBalloonOverlayClickListener).onBalloonOverlayClick()
            // Kinds 2 to 4 pass the fragment, its view binding and the view to a change handler on
            // the fragment's class.
            2 -> ChangeEmailFragment.onChangeClick(target as ChangeEmailFragment, extra as FragmentChangeEmailBinding, view)
            3 -> ChangePasswordFragment.onChangeClick(target as ChangePasswordFragment, extra as FragmentChangePassBinding, view)
            4 -> ChangePhoneNumberFragment.onChangeButtonClick(target as ChangePhoneNumberFragment, extra as FragmentChangePhoneBinding, view)
            5 -> {
                val activity = target as Activity
                val crossPromo = extra as CrossPromoVisibility
                // The configured promo URL wins. The literal fallback is used only when loadConfig
                // returns null or its promoUrl is null.
                val extraUrl =
                    CrossPromoVisibility.loadConfig()?.promoUrl
                        ?: "https://promo.example/cross?source=crosspromo&trafficSource=crosspromo"
                val sb = StringBuilder().append(extraUrl)
                (crossPromo.settings.getAccountFlow().value as Account?)?.user?.token.let { token ->
                    if (token != null) {
                        sb.append("&token=$token")
                    }
                }
                activity.openUrl(sb.toString())
            }

            // Kinds 6 to 8 hand the owner, the clicked item and the view to a handler on the
            // owner's class.
            6 -> DevicesAdapter.onDeleteClicked(target as DevicesAdapter, extra as Device, view)
            7 -> DropdownAdapter.onItemClick(target as DropdownAdapter, extra as String, view)
            8 -> ErrorDialog.openLink(target as ErrorDialog, extra as UiError, view)
            9 -> {
                // Only extra is used, as the dialog's Context; target and view are ignored.
                // Because it is not cancelable, back press and outside touches do not close the
                // dialog, only its OK button.
                val mContext = extra as Context
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage("null\n")
                val textView = TextView(mContext)
                textView.setMovementMethod(LinkMovementMethod.getInstance())
                textView.setGravity(Gravity.CENTER_HORIZONTAL)
                textView.setText(Html.fromHtml("<a href=null</a>"))
                builder.setView(textView)
                builder.setCancelable(false)
                builder.setPositiveButton("OK", NoOpDialogClickListener())
                builder.create().show()
            }
            // Kinds 10 to 12 call handlers nested under view holder classes, but they pass the
            // adapter, not a holder, as the owner, along with the bound item.
            10 -> PayMethodsAdapter.PayMethodVH.onPayMethodClicked(
                target as PayMethodsAdapter,
                extra as ProcessingPayMethodItem,
                view
            )
            11 -> SandboxAdapter.onOptionClick(
                target as SandboxAdapter,
                extra as InputItemContract,
                view
            )
            12 -> SelectCountryDialogAdapter.CountryItemViewHolder.onItemClick(
                target as SelectCountryDialogAdapter,
                extra as CountryItem,
                view
            )
            13 -> {
                val page = target as SignUpPhoneViewHolder
                val adapter = extra as SignUpPagerAdapter
                // The view is ignored here; the page's passwordVisible flag alone picks the
                // verify or get-code callback.
                if (page.passwordVisible) adapter.onVerifyCodeClickedCallback.invoke() else adapter.onGetCodeClickedCallback.invoke()
            }
            // The snackbar's action: its listener runs, then the snackbar is dismissed.
            14 -> {
                (extra as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            // Kinds 15 and 16 both end in ActionRunner.perform: 15 unwraps the action from an
            // ActionItem, while 16 takes the lambda directly.
            15 -> (target as ActionRunner).perform((extra as ActionItem).action)
            16 -> (target as ActionRunner).perform(extra as () -> Unit)
            17 -> UpdateDialog.onCancelClick(
                target as UpdateDialog,
                extra as UpdateConfig,
                view
            )
            // Kinds 18 and 19 share WebsitesAdapter as owner and differ only in the holder's
            // handler and the item type, WebsiteItem or SiteItem.
            18 -> WebsitesAdapter.Holder.onItemClick(
                target as WebsitesAdapter,
                extra as WebsiteItem,
                view
            )
            19 -> WebsitesAdapter.SiteHolder.onItemClick(
                target as WebsitesAdapter,
                extra as SiteItem,
                view
            )
            else -> WebsitesDialog.onClearClick(
                target as DialogWebsitesBinding,
                extra as WebsitesDialog,
                view
            )
        }
    }
}
