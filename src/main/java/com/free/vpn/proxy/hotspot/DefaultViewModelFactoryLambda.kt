/*
 * Supplies on demand either a decoded drawable or a ViewModel provider factory from one
 * zero-argument function object, with the constructor index choosing the branch. Index 9 runs a
 * coil image decode synchronously and reports sampling through a shared boolean holder. Every
 * other index resolves a ViewModelStoreOwner from a lazy holder and returns its default factory,
 * or falls back to the target fragment's or dialog's own default factory. The result is typed Any,
 * so each caller casts it to what its index yields. Nothing is cached, so each invoke repeats the
 * work.
 */
package com.free.vpn.proxy.hotspot

import coil.decode.ImageDecoderDecoder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial_connection_check.TrialConnectionCheckDialog
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugFragment
import com.free.vpn.proxy.hotspot.ui.main.other.OtherPlatformsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * One invocable shared by many call sites; caseIndex picks the behaviour and fixes the types of
 * target and auxiliary. Case 9 needs an ImageDecoderDecoder and a Ref.BooleanRef. Every other
 * case needs a Lazy yielding a ViewModelStoreOwner and a target of that case's fragment or dialog
 * class. A mismatch throws ClassCastException.
 */
class DefaultViewModelFactoryLambda(
    private val caseIndex: Int,
    private val target: Any,
    private val auxiliary: Any
) : () -> Any, Lambda<Any>(0) {

    /**
     * Returns a Drawable for index 9 and a factory for any other index. The only state it writes
     * is the sampled flag in auxiliary, so calling it again decodes again and re-reads the lazy
     * owner, whose initializer runs only on first access.
     */
    override fun invoke(): Any {
        if (caseIndex == 9) {
            // Decodes the image held by the decoder into a drawable. Its source and options are
            // coil's private state: the public decode() runs this same decode lambda over them
            // (rewriting animated frame delays first) and reports whether the image was sampled.
            val decoder = target as ImageDecoderDecoder
            // runBlocking holds the calling thread until the suspending decode completes, so
            // whichever thread calls invoke waits for the whole decode.
            val result = runBlocking { decoder.decode() }
            // A Ref is shared by reference, so the caller sees the sampled flag after decoding.
            (auxiliary as Ref.BooleanRef).element = result.isSampled
            return result.drawable
        }

        // Reading value runs the lazy's initializer on first use. A value that is null or not a
        // ViewModelStoreOwner fails the cast and throws before any factory is looked up.
        val owner = (auxiliary as Lazy<*>).value as ViewModelStoreOwner
        // as? yields null when the owner does not implement HasDefaultViewModelProviderFactory. An
        // owner that only holds a ViewModelStore therefore sends control to the per-index fallback
        // below, while an owner such as a fragment returns its own factory here and target is
        // never cast.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (factory != null) {
            return factory
        }

        // Pick the correct fallback based on the case index
        return when (caseIndex) {
            // Index 9 cannot reach this when because it returned above. Each branch casts target
            // to exactly one class: for example, index 12 with an owner lacking a default factory
            // casts target to PayMethodsBottomSheetFragment and returns that fragment's factory.
            0 -> (target as AccountBalanceDetailsFragment).defaultViewModelProviderFactory
            1 -> (target as BalanceTopUpFragment).defaultViewModelProviderFactory
            2 -> (target as ChangeAccountDataFragment).defaultViewModelProviderFactory
            3 -> (target as ChangeEmailFragment).defaultViewModelProviderFactory
            4 -> (target as ChangePasswordFragment).defaultViewModelProviderFactory
            5 -> (target as ChangePhoneNumberFragment).defaultViewModelProviderFactory
            6 -> (target as DebugFragment).defaultViewModelProviderFactory
            7 -> (target as DevicesFragment).defaultViewModelProviderFactory
            8 -> (target as FaqFragment).defaultViewModelProviderFactory
            10 -> (target as LoginFragment).defaultViewModelProviderFactory
            11 -> (target as OtherPlatformsFragment).defaultViewModelProviderFactory
            12 -> (target as PayMethodsBottomSheetFragment).defaultViewModelProviderFactory
            13 -> (target as PersonalServersSubsFragment).defaultViewModelProviderFactory
            14 -> (target as PreofferFragment).defaultViewModelProviderFactory
            15 -> (target as ProfileFragment).defaultViewModelProviderFactory
            16 -> (target as ResetPasswordFragment).defaultViewModelProviderFactory
            17 -> (target as SandboxFragment).defaultViewModelProviderFactory
            18 -> (target as SelectCountryPhoneDialog).defaultViewModelProviderFactory
            19 -> (target as SettingsFragment).defaultViewModelProviderFactory
            20 -> (target as ShareFragment).defaultViewModelProviderFactory
            21 -> (target as ShowQrFragment).defaultViewModelProviderFactory
            22 -> (target as SignUpFragment).defaultViewModelProviderFactory
            23 -> (target as StartTutorialFragment).defaultViewModelProviderFactory
            24 -> (target as SubscriptionPayMethodsDialog).defaultViewModelProviderFactory
            25 -> (target as TrialConnectionCheckDialog).defaultViewModelProviderFactory
            26 -> (target as VpnFragment).defaultViewModelProviderFactory
            // The else after this branch takes index 28 and any index outside 0 to 27, negatives
            // included. An unexpected index therefore shows up as a cast of target to
            // WelcomeFragment, which throws ClassCastException if target is another class.
            27 -> (target as WebsitesDialog).defaultViewModelProviderFactory
            else -> (target as WelcomeFragment).defaultViewModelProviderFactory
        }
    }
}
