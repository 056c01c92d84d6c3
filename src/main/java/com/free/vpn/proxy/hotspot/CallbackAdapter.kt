package com.free.vpn.proxy.hotspot

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.room.RxRoom

import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.google.android.material.search.SearchBar

import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

/**
 * One adapter per callback site: kind selects the call, and target must match the type cast for
 * that kind or a ClassCastException is thrown.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : Consumer<Any?>, Function<Any, Any?>,
    SingleOnSubscribe<Any>, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    FragmentResultListener, CorePixelDp {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> ProfileVM.t(target as ProfileCallback, value)
            1 -> PromoCodeDialog.c(target as ActionHandler, value)
            2 -> PromoCodeDialog.d(target as DispatchLambda, value)
            3 -> RemoteRepository.u(target as RemoteResponseHandler, value)
            5 -> RemoteRepository.p(target as RemoteResultCallback, value)
            11 -> RemoteRepository.c(target as RemoteResponseHandler, value)
            12 -> RestorePasswordVM.Q(target as RestorePasswordCallback, value)
            13 -> RestorePasswordVM.F(target as RestorePasswordCallback, value)
            14 -> RestorePasswordVM.U(target as RestorePasswordCallback, value)
            15 -> RestorePasswordVM.N(target as ActionHandler, value)
            17 -> (target as RemoteResultCallback).invoke(value)
            // Kinds 26 and 27 behave the same as any unlisted kind.
            26, 27 -> (target as SingleFunction).invoke(value)
            else -> (target as SingleFunction).invoke(value)
        }
    }

    override fun apply(value: Any): Any? {
        return when (kind) {
            4 -> RemoteRepository.f(target as RemoteSource, value)
            6 -> RemoteRepository.r(target as RemoteCallbackFunction, value)
            7 -> RemoteRepository.b(target as RemoteSource, value)
            8 -> RemoteRepository.s(target as RemoteCallbackFunction, value)
            9 -> RemoteRepository.n(target as ActionHandler, value)
            10 -> RemoteRepository.h(target as ComposeLambda2, value)
            // These kinds must return a Publisher; the cast fails for any other result.
            16, 18, 19, 20 -> (target as PublisherFunction).invoke(value) as Publisher<*>
            25 -> SubscriptionCheckWorker.c(target as LambdaDispatcher, value)
            else -> (target as SingleFunction).invoke(value) as SingleSource<*>
        }
    }

    override fun f(fk: SingleResultEmitter) {
        RxRoom.c(target as Callable<*>, fk)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val controller = target as CountryPickerController
        var parcelable: Parcelable? = null
        try {
            // From API 33 the type-checked Bundle lookup is used; older releases use the untyped
            // getParcelable.
            parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("SelectCountryPhoneDialogCountryKey", CountryItem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("SelectCountryPhoneDialogCountryKey")
            }
        } catch (e: Throwable) {
            // An unreadable country is treated as no selection.
        }
        // The country is delivered before the email flag, so a result carrying both runs
        // onCountrySelected first.
        val country = parcelable as CountryItem?
        if (country != null) {
            controller.onCountrySelected.invoke(country)
        }
        // A missing email flag counts as false.
        if (bundle.getBoolean("SelectCountryPhoneDialogEmailKey", false)) {
            controller.onMoveToEmail.invoke()
        }
        // Clearing the result stops the same selection being delivered again to a later listener.
        controller.invokingFragment.childFragmentManager.clearFragmentResult("SelectCountryPhoneDialog")
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        SearchBar.a(target as SearchBar, enabled)
    }

    override fun toPixels(dp: Float): Float {
        return State.a(target as State, dp)
    }
}
