package com.free.vpn.proxy.hotspot.app

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.free.vpn.proxy.hotspot.AppServiceContainer
import com.free.vpn.proxy.hotspot.DependencyFactory
import com.free.vpn.proxy.hotspot.DependencyProvider
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugVM
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.other.OtherPlatformsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareVM
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account_data.ChangeAccountDataVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM
import dagger.hilt.internal.GeneratedComponentManager

/** The app's object graph, held by the application (PandaApp) as Hilt's generated application holds its component. */
val Context.appContainer: AppServiceContainer
    get() = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppServiceContainer

/** The provider's object, cast to the type the caller asks for (an injected field's type). */
@Suppress("UNCHECKED_CAST")
fun <T> DependencyProvider.instance(): T = get() as T

/**
 * The view-model factory of the object graph: a view model that DependencyFactory's view-model
 * group builds comes from there, new on each call, its dependencies from [container]; any other
 * view model is left to [delegate], the owner's own default factory. Screens and the activity
 * return it as their default factory, as Hilt's factory would.
 */
class ContainerViewModelFactory(
    private val container: AppServiceContainer,
    private val delegate: ViewModelProvider.Factory? = null,
) : ViewModelProvider.Factory {

    constructor(context: Context, delegate: ViewModelProvider.Factory? = null) :
        this(context.appContainer, delegate)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = VIEW_MODEL_INDEXES[modelClass]
            ?: return delegate?.create(modelClass, extras)
                ?: throw IllegalArgumentException("No factory for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return DependencyFactory(container, index, 1).get() as T
    }

    companion object {
        /** Each view model's index in DependencyFactory's view-model group. */
        private val VIEW_MODEL_INDEXES: Map<Class<*>, Int> = mapOf(
            AccountBalanceDetailsVM::class.java to 0,
            ChangeAccountDataVM::class.java to 1,
            ChangeEmailVM::class.java to 2,
            ChangePasswordVM::class.java to 3,
            ChangePhoneNumberVM::class.java to 4,
            DebugVM::class.java to 5,
            DevicesVM::class.java to 6,
            FaqViewModel::class.java to 7,
            LoginVM::class.java to 8,
            MainVM::class.java to 9,
            OtherPlatformsVM::class.java to 10,
            PreofferFragmentVM::class.java to 11,
            ProfileVM::class.java to 12,
            RestorePasswordVM::class.java to 13,
            SandboxViewModel::class.java to 14,
            SelectCountryVM::class.java to 15,
            ServersVM::class.java to 16,
            SettingsVM::class.java to 17,
            ShareVM::class.java to 18,
            SignUpVM::class.java to 19,
            StartTutorialViewModel::class.java to 20,
            SubscriptionVM::class.java to 21,
            VpnVM::class.java to 22,
            WebsitesVM::class.java to 23,
            WelcomeVM::class.java to 24,
        )
    }
}
