/*
 * One Function1 class stands in for many bound function references, and the mode fixed at
 * construction picks what invoke does with its single argument. Most modes cast the stored
 * receiver to a screen, view model or view holder and forward the argument to one of its methods.
 * A few modes have inline bodies instead: starting a billing request, starting a suspending read,
 * or setting focus-navigation ids.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverCallbackAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; the receiver must have that branch's type, or the cast there
     * throws ClassCastException.
     */
    val mode: Int

    /**
     * Passes the caller's reflection metadata through unchanged and only records the mode.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        mode: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.mode = mode
    }

    /**
     * Derives the metadata from mode with arity 1 and flags 0: 21 maps to
     * DrawerWrapper.setButtonsRightFocusId, 29 to LifecycleState.setNextFocusDownId, and any other
     * value, mode 0 included, to SettingsHolder.provide.
     */
    constructor(
        receiver: Any?,
        mode: Int,
    ) : super(
        1,
        receiver,
        when (mode) {
            21 -> DrawerWrapper::class.java
            29 -> LifecycleState::class.java
            else -> SettingsHolder::class.java
        },
        when (mode) {
            21 -> "setButtonsRightFocusId"
            29 -> "setNextFocusDownId"
            else -> "provide"
        },
        when (mode) {
            21 -> "setButtonsRightFocusId(I)V"
            29 -> "setNextFocusDownId(I)V"
            else -> "provide(Lkotlin/jvm/functions/Function1;)Lcom/superior/billing/core/Cancellable;"
        },
        0,
    ) {
        this.mode = mode
    }

    /**
     * Each branch casts the receiver and p1 to that mode's types and returns the forwarded call's
     * result; the loop branches yield Unit.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        // p1 is the completion callback; launchCancellable receives it together with a suspend
        // block that awaits the value from a ProviderSource over this receiver, and its result is
        // returned.
        0 -> {
            // body of SettingsHolder.provide(completion)
            val completion = p1 as Function1<Any?, Unit>
            val provider = this.receiver as SettingsHolder
            BillingLaunchers.launchCancellable(completion) { SuspendHelpers.awaitValue(ProviderSource(provider, 0)) }
        }
        // Non-null casts such as Boolean here or Device in mode 20 throw on a null argument, while
        // casts to a nullable type, such as TextData? or SignupError?, let null through to the
        // handler.
        1 -> (this.receiver as AccountBalanceDetailsVM).toggleAutoRenew(p1 as Boolean)
        2 -> (this.receiver as BalanceTopUpFragment).handleLoading(p1 as TextData?)
        3 -> (this.receiver as SubscriptionVM).selectPayMethod(p1 as ProcessingPayMethodItem)
        4 -> (this.receiver as TabSelectionController).setListType(p1 as SbsListType)
        5 -> {
            // The receiver is cast first to Marker and then to BodySource, so it must implement
            // both.
            val source = this.receiver as Marker as BodySource
            val block: suspend () -> Any? = { source.read() }
            // p1 is the caller's Continuation and the block starts on it without dispatch, so
            // invoke returns either read's result directly or COROUTINE_SUSPENDED, in which case
            // the result later reaches that continuation.
            block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
        }
        6 -> (this.receiver as ChangeAccountDataFragment).handlePasswordConfirmationErrorState(p1 as SignupError?)
        7 -> (this.receiver as ChangeAccountDataFragment).showErrorLabel(p1 as TextData?)
        8 -> (this.receiver as ChangeAccountDataFragment).handleEmailErrorState(p1 as SignupError?)
        9 -> (this.receiver as ChangeAccountDataFragment).handlePhoneErrorState(p1 as SignupError?)
        10 -> (this.receiver as ChangeAccountDataFragment).handlePasswordErrorState(p1 as SignupError?)
        11 -> (this.receiver as ChangeEmailFragment).showErrorLabel(p1 as TextData?)
        12 -> (this.receiver as ChangeEmailFragment).handleEmailErrorState(p1 as SignupError?)
        13 -> (this.receiver as ChangePasswordFragment).showErrorLabel(p1 as TextData?)
        14 -> (this.receiver as ChangePasswordFragment).handlePasswordErrorState(p1 as SignupError?)
        15 -> (this.receiver as ChangePasswordFragment).handleNewPasswordErrorState(p1 as SignupError?)
        16 -> (this.receiver as ChangePasswordFragment).handlePasswordConfirmationErrorState(p1 as SignupError?)
        17 -> (this.receiver as ChangePhoneNumberFragment).showErrorLabel(p1 as TextData?)
        18 -> (this.receiver as ChangePhoneNumberFragment).handleEmailErrorState(p1 as SignupError?)
        19 -> (this.receiver as CountryServersFragment).handleTutorialOverlay(p1 as TutorialStep?)
        20 -> (this.receiver as DevicesVM).deleteDevice(p1 as Device)
        21 -> {
            // Any Number is accepted, and toInt truncates, so 3.7 becomes 3; that id becomes the
            // right-focus target of all seven drawer buttons.
            val nextRight = (p1 as Number).toInt()
            val binding = (this.receiver as DrawerWrapper).binding
            arrayOf(
                binding.btnMain,
                binding.btnBuySubscription,
                binding.btnAccount,
                binding.btnShare,
                binding.btnOtherInstall,
                binding.btnFaq,
                binding.btnUpdate,
            ).forEach { btn ->
                btn.nextFocusRightId = nextRight
            }
        }
        22 -> (this.receiver as FaqViewModel).changeStatus(p1 as String)
        23 -> (this.receiver as LoginFragment).handleConfirmCodeErrorState(p1 as SignupError?)
        24 -> (this.receiver as LoginFragment).showErrorLabel(p1 as TextData?)
        25 -> (this.receiver as LoginFragment).handleEmailErrorState(p1 as SignupError?)
        26 -> (this.receiver as LoginFragment).handlePhoneErrorState(p1 as SignupError?)
        27 -> (this.receiver as LoginFragment).handlePasswordErrorState(p1 as SignupError?)
        28 -> (this.receiver as MainActivity).progressVisibility(p1 as Boolean)
        else -> {
            // Runs for mode 29 and any unlisted mode. Each direct child of the binding root gets
            // the id as both its down and forward focus target, nested children stay unchanged,
            // and a root with no children is left as it is.
            val next = (p1 as Number).toInt()
            val parent = (this.receiver as LifecycleState).binding.root
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                parent.getChildAt(i).apply {
                    nextFocusDownId = next
                    nextFocusForwardId = next
                }
            }
        }
    }
}
