/*
 * Bundles many zero-argument actions into one callable, chosen by an integer kind. Kinds 2 to 4
 * test the current thread, and every other kind calls one method on the receiver after casting it
 * to a type fixed for that kind. The constructors only fill the FunctionReferenceImpl metadata
 * (receiver, owner class, method name and JVM signature) and store kind. invoke switches on kind
 * alone and never reads the name or signature.
 */
package com.free.vpn.proxy.hotspot

import android.os.Looper
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModelLazy
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverFunction : FunctionReferenceImpl, Function0<Any?> {

    /**
     * Chooses the branch in invoke; each constructor sets it once.
     */
    @JvmField
    val kind: Int

    /**
     * Kinds 3 and 4 record isBlockingThread and isNotMainThread on ThreadChecker. Every other
     * kind, 2 included, records isBackgroundThread, which matches branch 2 of invoke.
     */
    constructor(kind: Int) : super(
        0,
        ThreadChecker,
        ThreadChecker::class.java,
        when (kind) {
            3 -> "isBlockingThread"
            4 -> "isNotMainThread"
            else -> "isBackgroundThread"
        },
        when (kind) {
            3 -> "isBlockingThread()Z"
            4 -> "isNotMainThread()Z"
            else -> "isBackgroundThread()Z"
        },
        0
    ) {
        this.kind = kind
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes kind 0, so invoke returns fragment.requireArguments().
     */
    constructor(fragment: Fragment) : super(
        0,
        fragment,
        Fragment::class.java,
        "requireArguments",
        "requireArguments()Landroid/os/Bundle;",
        0
    ) {
        kind = 0
    }

    /**
     * Kind 8 records nextStep against MainVM and any other kind records skipTutorial; invoke sends
     * kinds 7 and 8 to those calls.
     */
    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        MainVM::class.java,
        if (kind == 8) "nextStep" else "skipTutorial",
        if (kind == 8) "nextStep()V" else "skipTutorial()V",
        0
    ) {
        this.kind = kind
    }

    /**
     * The receiver must have the type cast for its kind, or a ClassCastException follows. Kinds
     * above 15 need a ConnectionManager receiver.
     */
    public override fun invoke(): Any? {
        when (kind) {
            0 -> return (receiver as Fragment).requireArguments()
            1 -> return (receiver as ChangeAccountDataFragment).showCountrySelectDialog()
            2 -> {
                // Threads are told apart by a name prefix, compared case-sensitively.
                val threadName = Thread.currentThread().name
                return threadName.startsWith("Firebase Background Thread #", false)
            }

            3 -> {
                val threadName = Thread.currentThread().name
                return threadName.startsWith("Firebase Blocking Thread #", false)
            }

            // True on any thread other than the one running the main Looper.
            4 -> return !Looper.getMainLooper().isCurrentThread

            5 -> return (receiver as LoginFragment).showCountrySelectDialog()
            6 -> return (receiver as LoginFragment).openWeb()
            7 -> return (receiver as MainVM).skipTutorial()
            8 -> return (receiver as MainVM).nextStep()
            // dismiss returns Unit, which invoke passes back as its result.
            9 -> return (receiver as ComponentDialog).dismiss()
            10 -> return (receiver as ResetPasswordFragment).showCountrySelectDialog()
            11 -> return (receiver as ShareFragment).handleCopyInviteCodeClick()
            12 -> return (receiver as ShareFragment).handleShareNowClick()
            13 -> return (receiver as SignUpFragment).showCountrySelectDialog()
            14 -> return (receiver as StateAndEventsViewModelLazy).initialState()
            15 -> return (receiver as SubscriptionPayMethodsDialog).requireParentFragment()
            else -> return (receiver as ConnectionManager).onVpnButtonClicked()
        }
    }
}
