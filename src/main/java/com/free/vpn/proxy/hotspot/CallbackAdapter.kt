/*
 * Adapts one target object to whichever callback interface a caller needs: RxJava consumers,
 * functions and single sources, a Retrofit callback, a fragment result listener, a touch
 * exploration listener and a dp-to-pixel converter. Every method casts target to the type it
 * needs, so the caller must pair the interface it uses with a matching target, or a
 * ClassCastException follows. Only accept and apply read kind, which picks the cast and, for
 * apply, the result type the function must return. Both fields are fixed at construction, so one
 * instance serves one role.
 */
package com.free.vpn.proxy.hotspot

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.room.EmptyResultSetException

import com.google.android.material.search.SearchBar

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.concurrent.Callable

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import org.reactivestreams.Publisher

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * target is cast afresh in every method, and kind is read only by accept and apply.
 */
class CallbackAdapter(val target: Any?, val kind: Int) : Consumer<Any?>, Function<Any, Any?>,
    SingleOnSubscribe<Any>, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    FragmentResultListener, CorePixelDp, Callback<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Each kind hands the value on to the function its screen wrapped (ProfileVM,
            // PromoCodeDialog, RemoteRepository, RestorePasswordVM).
            0, 1, 3, 5, 11, 12, 13, 14, 15, 17 -> (target as Function1<Any?, Any?>).invoke(value)
            // Kind 2 alone expects a DispatchLambda; every other kind here expects a one-argument
            // function.
            2 -> (target as DispatchLambda).invoke(value)
            26, 27 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }

    override fun apply(value: Any): Any? {
        return when (kind) {
            // RemoteRepository's mapping functions.
            4, 6, 7, 8, 9 -> (target as Function1<Any?, Any?>).invoke(value)
            // Kind 10 expects a ComposeLambda2 target and returns its result unchecked.
            10 -> (target as ComposeLambda2).invoke(value)
            // The cast checks that the function returned a Publisher, so a wrong result type fails
            // here instead of further down the stream.
            16, 18, 19, 20 -> (target as Function1<Any?, Any?>).invoke(value) as Publisher<*>
            // Kind 25 expects a LambdaDispatcher target; any kind not listed falls through and
            // must return a SingleSource.
            25 -> (target as LambdaDispatcher).invoke(value)
            else -> (target as Function1<Any?, Any?>).invoke(value) as SingleSource<*>
        }
    }

    // Room's single query: the callable's result, or EmptyResultSetException when it has none.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            // A null from call() becomes the empty-result error. tryOnError does not forward it to
            // the global RxJava error handler if the subscriber has already disposed.
            val result = (target as Callable<*>).call()
                ?: throw EmptyResultSetException("Query returned empty result set")
            emitter.onSuccess(result)
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val controller = target as CountryPickerController
        var parcelable: Parcelable? = null
        try {
            // From API 33 the typed getParcelable overload checks the class; older releases use
            // the untyped call.
            parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("SelectCountryPhoneDialogCountryKey", CountryItem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("SelectCountryPhoneDialogCountryKey")
            }
        } catch (e: Throwable) {
            // An unreadable country is treated as no selection.
        }
        val country = parcelable as CountryItem?
        if (country != null) {
            controller.onCountrySelected.invoke(country)
        }
        // Both callbacks can fire for one result, with the country delivered before the move to
        // email.
        if (bundle.getBoolean("SelectCountryPhoneDialogEmailKey", false)) {
            controller.onMoveToEmail.invoke()
        }
        // Clears the stored result under this fixed key on the invoking fragment's child manager,
        // which is not necessarily requestKey, so it is not handled a second time.
        controller.invokingFragment.childFragmentManager.clearFragmentResult("SelectCountryPhoneDialog")
    }

    // Kind 27: an enqueued call resumes the awaiting coroutine with the body of a successful
    // response, else with an HttpException.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = target as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            // A successful response with no body, such as 204, resumes the coroutine with null.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    /**
     * Transport errors and failures to parse the response end here and resume the coroutine with
     * that throwable.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /**
     * The search bar can take focus in touch mode only while touch exploration is on.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }

    /**
     * For example, density 2.75 and 16 dp give 44 pixels.
     */
    override fun toPixels(dp: Float): Float {
        return (target as State).density.density * dp
    }
}
