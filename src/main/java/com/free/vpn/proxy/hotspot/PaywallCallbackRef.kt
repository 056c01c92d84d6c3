/*
 * Acts as one callable with one argument that forwards its argument to a screen, client,
 * connection or security method chosen by questionId. The receiver given at construction is the
 * object each branch casts and calls. The argument is cast to the type that branch expects, so a
 * wrong receiver or argument makes invoke throw. The secondary constructor fills the
 * function-reference metadata from questionId through the companion helpers. Branches that produce
 * a value return it early, and the rest return Unit.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * questionId stays fixed and picks the branch in invoke. Through the secondary constructor it also
 * picks the reported metadata.
 */
class PaywallCallbackRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val questionId: Int,
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags,
), Function1<Any?, Any?> {

    /**
     * Owner, name and signature are derived from questionId. Only ids 9-10 and 18-23 get their own
     * metadata, and all others report updateCredentials on ConnectionManager2.
     */
    constructor(o: Any?, questionId: Int) : this(
        1,
        o,
        ownerFor(questionId),
        nameFor(questionId),
        signatureFor(questionId),
        0,
        questionId,
    )

    private companion object {

        fun ownerFor(questionId: Int): Class<*> = when (questionId) {

            9, 10 -> ActivityHost::class.java

            18, 19, 20, 21, 22, 23 -> SecurityProvider::class.java

            else -> ConnectionManager2::class.java
        }

        fun nameFor(questionId: Int): String = when (questionId) {

            9, 10 -> "qrLauncher"

            18, 19, 20 -> "decode"

            21, 22, 23 -> "encode"

            else -> "updateCredentials"
        }

        // Signatures are JVM method descriptors: L...; names an object type and V means void.
        fun signatureFor(questionId: Int): String = when (questionId) {

            9, 10 -> "qrLauncher(Lcom/superior/billing/core/model/flow/CreateOrderResult;)V"

            18, 19, 20 -> "decode(Ljava/lang/String;)Ljava/lang/String;"

            21, 22, 23 -> "encode(Ljava/lang/String;)Ljava/lang/String;"

            else -> "updateCredentials(Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;"
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (questionId) {

            // Starts from the shared OkHttpClient's settings but gives the new client its own
            // Dispatcher. config.configure runs before the timeouts, so non-null timeouts override
            // whatever configure set, e.g. connectTimeoutMs 5000 becomes 5000 ms.
            0 -> {

                val timeouts = p1 as TimeoutConfiguration?
                val config = (receiver as HttpClientPool).config
                val builder = (HttpClientPool.sharedClient.value as OkHttpClient).newBuilder()
                builder.dispatcher(Dispatcher())
                config.configure.invoke(builder)
                if (timeouts != null) {
                    val connectTimeout = timeouts.connectTimeoutMs
                    if (connectTimeout != null) {
                        val millis = connectTimeout.toLong()
                        // Long.MAX_VALUE means no timeout, which OkHttp expresses as 0.
                        builder.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeout = timeouts.socketTimeoutMs
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        // A single socket timeout sets both the read and write timeouts.
                        val effective = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.readTimeout(effective, TimeUnit.MILLISECONDS)
                        builder.writeTimeout(effective, TimeUnit.MILLISECONDS)
                    }
                }
                return builder.build()

            }

            // The UI branches pass the cast argument to one method and yield Unit. Nullable casts
            // such as TextData? let null through, while the Boolean, SbsListType, View in id 25
            // and ListItem casts throw on null.
            1 -> {

                (receiver as PaywallSubscriptionsFragment).handleLoading(p1 as TextData?)
            }

            2 -> {

                (receiver as PaywallSubscriptionsFragment).handleBillingError(p1 as Boolean)
            }

            3 -> {

                (receiver as TabSelectionController).setListType(p1 as SbsListType)
            }

            4 -> {

                (receiver as PersonalServersSubsFragment).showInfoBalloon(p1 as View?)
            }

            5 -> {

                (receiver as PersonalServersSubsFragment).handleLoading(p1 as TextData?)
            }

            6 -> {

                // The receiver is cast to ConnectionConfig and then to PaymentChannelViewModel, so
                // it must be both. Each call creates a new MainScope, and collection runs on the
                // main dispatcher until the returned Job is cancelled.
                val function = p1 as Function1<Any?, Any?>
                val viewModel = (receiver as ConnectionConfig) as PaymentChannelViewModel
                // Returns the launched job rather than Unit, so callers can cancel it.
                return MainScope().launch { viewModel.uiState.collect { function.invoke(it) } }

            }

            7 -> {

                // The lambda ignores the argument updateCredentials supplies, so a function with
                // no argument fits; whatever updateCredentials returns is passed back.
                val function = p1 as Function0<Any?>
                val manager = receiver as ConnectionManager2
                return manager.updateCredentials { function.invoke() }

            }

            8 -> {

                val function = p1 as Function1<Any?, Any?>
                val manager = receiver as ConnectionManager2
                // The returned job is the handle: cancelling it before the library is loaded drops the call.
                return manager.updateCredentials { function.invoke(it) }

            }

            9 -> {

                // Ids 9 and 10 do the same thing here and in the metadata helpers.
                ActivityHost.showQrScreen(
                    receiver as ActivityHost,
                    p1 as CreateOrderResult
                )
            }

            10 -> {

                ActivityHost.showQrScreen(
                    receiver as ActivityHost,
                    p1 as CreateOrderResult
                )
            }

            11 -> {

                (receiver as ResetPasswordFragment).handlePasswordErrorState(p1 as SignupError?)
            }

            12 -> {

                (receiver as ResetPasswordFragment).handleConfirmCodeErrorState(p1 as SignupError?)
            }

            13 -> {

                (receiver as ResetPasswordFragment).handlePasswordConfirmationErrorState(p1 as SignupError?)
            }

            14 -> {

                (receiver as ResetPasswordFragment).showSuccessLabel(p1 as TextData?)
            }

            15 -> {

                (receiver as ResetPasswordFragment).showErrorLabel(p1 as TextData?)
            }

            16 -> {

                (receiver as ResetPasswordFragment).handleEmailErrorState(p1 as SignupError?)
            }

            17 -> {


                (receiver as ResetPasswordFragment).handlePhoneErrorState(p1 as SignupError?)

            }

            18 -> {


                // Ids 18 to 20 all decrypt and 21 to 23 all encrypt, returning the result
                // directly.
                return (receiver as SecurityProvider).decrypt(p1 as String)


            }

            19 -> {


                return (receiver as SecurityProvider).decrypt(p1 as String)

            }

            20 -> {

                return (receiver as SecurityProvider).decrypt(p1 as String)

            }

            21 -> {

                return (receiver as SecurityProvider).encrypt(p1 as String)

            }

            22 -> {

                return (receiver as SecurityProvider).encrypt(p1 as String)

            }

            23 -> {

                return (receiver as SecurityProvider).encrypt(p1 as String)

            }

            24 -> {

                (receiver as SandboxFragment).handleItemAction(p1 as ListItem)
            }

            25 -> {

                (receiver as ShareFragment).focusId(p1 as View)
            }

            26 -> {

                (receiver as SignUpFragment).handlePasswordConfirmationErrorState(p1 as SignupError?)
            }

            27 -> {

                (receiver as SignUpFragment).showErrorLabel(p1 as TextData?)
            }

            28 -> {

                (receiver as SignUpFragment).handleEmailErrorState(p1 as SignupError?)
            }

            else -> {

                (receiver as SignUpFragment).handlePhoneErrorState(p1 as SignupError?)
            }
        }
        // Branches called only for their effect reach this point.
        return Unit
    }
}
