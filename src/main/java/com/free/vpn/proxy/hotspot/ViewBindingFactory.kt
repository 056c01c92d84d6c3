/*
 * Turns one argument into a view binding, or into a KeyWrapper around a secret key, choosing the
 * result by an integer fixed when the instance is built. Each instance is one function object
 * whose invoke always runs the same branch, because selector never changes after construction. The
 * argument's expected type depends on the selector: a Fragment for most values, a SecretKey for 2
 * to 4, and a RecyclerView.ViewHolder for 25 to 27 and for every value the when does not list. The
 * arity value is passed straight to the Lambda base class.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.databinding.CountrySelectItemBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogEnterPromoCodeBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogGrabDiscountBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogLanguageSelectBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogLogoutConfirmationBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogMessageBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogNewSupportMessageBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogNotificationPremissionBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogProcessingBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogPromoCodeResultBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogRatingBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogReferralBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentLoginBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentOtherBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPayMethodsBottomSheetBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPersonalServersBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPersonalServersSubsBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPolicyBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPreofferBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentProfileBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentQrTutorialBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSandboxBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSbsNewPaywallBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListHeaderBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListSimpleBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListSwitchBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ResetPasswordFragmentBinding
import javax.crypto.SecretKey
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body: the selector picks which view binding (or key wrapper)
 * is created from the argument.
 */
class ViewBindingFactory(
    arity: Int,
    val selector: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Each branch casts param before using it, so passing an argument of the wrong kind for this
     * selector throws ClassCastException. Null also fails the cast.
     */
    override fun invoke(param: Any?): Any? = when (selector) {
        // Fragment branches take the root view through requireView, which throws
        // IllegalStateException when the fragment has no view yet or has already lost it. Call
        // invoke only while the fragment's view exists.
        0 -> FragmentPolicyBinding.bind((param as Fragment).requireView())
        1 -> DialogGrabDiscountBinding.bind((param as Fragment).requireView())
        // Selectors 2, 3 and 4 run the same code, each wrapping the cast key in a new KeyWrapper.
        // Callers of these selectors get a KeyWrapper, not a view binding, so they must treat the
        // Any? result accordingly.
        2 -> KeyWrapper(param as SecretKey)
        3 -> KeyWrapper(param as SecretKey)
        4 -> KeyWrapper(param as SecretKey)
        5 -> DialogLanguageSelectBinding.bind((param as Fragment).requireView())
        6 -> DialogProcessingBinding.bind((param as Fragment).requireView())
        7 -> FragmentLoginBinding.bind((param as Fragment).requireView())
        8 -> DialogLogoutConfirmationBinding.bind((param as Fragment).requireView())
        9 -> DialogMessageBinding.bind((param as Fragment).requireView())
        10 -> DialogNewSupportMessageBinding.bind((param as Fragment).requireView())
        11 -> DialogNotificationPremissionBinding.bind((param as Fragment).requireView())
        12 -> FragmentOtherBinding.bind((param as Fragment).requireView())
        13 -> FragmentPayMethodsBottomSheetBinding.bind((param as Fragment).requireView())
        14 -> FragmentSbsNewPaywallBinding.bind((param as Fragment).requireView())
        15 -> FragmentPersonalServersBinding.bind((param as Fragment).requireView())
        16 -> FragmentPersonalServersSubsBinding.bind((param as Fragment).requireView())
        17 -> FragmentPreofferBinding.bind((param as Fragment).requireView())
        18 -> FragmentProfileBinding.bind((param as Fragment).requireView())
        19 -> DialogEnterPromoCodeBinding.bind((param as Fragment).requireView())
        20 -> DialogPromoCodeResultBinding.bind((param as Fragment).requireView())
        21 -> FragmentQrTutorialBinding.bind((param as Fragment).requireView())
        22 -> DialogRatingBinding.bind((param as Fragment).requireView())
        23 -> DialogReferralBinding.bind((param as Fragment).requireView())
        24 -> ResetPasswordFragmentBinding.bind((param as Fragment).requireView())
        // ViewHolder branches bind the holder's itemView, which is set when the holder is
        // constructed. They therefore have no view lifecycle limit like the Fragment branches.
        25 -> ItemListSimpleBinding.bind((param as RecyclerView.ViewHolder).itemView)
        26 -> ItemListHeaderBinding.bind((param as RecyclerView.ViewHolder).itemView)
        27 -> ItemListSwitchBinding.bind((param as RecyclerView.ViewHolder).itemView)
        // 28 is the highest listed selector. Any other value, such as 29 or -1, falls to the else
        // branch and expects a ViewHolder. For example, selector 29 with a Fragment argument fails
        // with ClassCastException, not with an error about the selector.
        28 -> FragmentSandboxBinding.bind((param as Fragment).requireView())
        else -> CountrySelectItemBinding.bind((param as RecyclerView.ViewHolder).itemView)
    }
}
