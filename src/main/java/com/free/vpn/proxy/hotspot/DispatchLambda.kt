/*
 * Routes one callback object to one of many unrelated actions chosen by kind, casting target and
 * arg to the types that action expects. The actions include UI updates such as a badge counter, an
 * animation, pager pages and the email field, kotlinx.serialization descriptor building, Room
 * statement binding, payment request signing and VPN timeout handling. If kind is paired with the
 * wrong target, the cast fails with ClassCastException. Any kind not matched by 0 to 28, negatives
 * included, falls to the subscription worker branch. Side-effect actions return Unit, and the
 * others return the value they compute.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogSubscriptionPayMethods2Binding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV4Event
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.ResponseBody

/**
 * Shared callback: [kind] selects which action runs against [target].
 */
@OptIn(InternalSerializationApi::class)
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as ToolbarController
                // A null count throws NullPointerException at the non-null assertion below.
                val count = arg as Int?
                val btnSupportMenu: SupportBadgeView = state.toolbarLayout.btnSupportMenu
                btnSupportMenu.setBadgeCounter(count!!)
                Unit
            }
            1 -> {
                val source = target as SerialDescriptor
                val builder = arg as ClassSerialDescriptorBuilder
                // Copies the source descriptor's annotations onto the class descriptor being
                // built.
                builder.annotations = source.annotations
                Unit
            }
            2 -> {
                val body = target as ResponseBody
                body.close()
                Unit
            }
            3 -> {
                val view = target as OrangeStateView
                val animation = arg as ValueAnimator
                // Configures the passed animator for the view and starts it; the update listener
                // drives the view while it runs.
                animation.duration = 300L
                animation.addUpdateListener(OrangeStateViewAnimator(view, 2))
                animation.start()
                Unit
            }
            4 -> (target as SignConfig2).algorithm
            5 -> {
                val signer = target as PaymentRequest
                // A request without a sign config yields an empty signature instead of throwing.
                val signConfig = signer.signConfig ?: return ""
                val algorithm = signConfig.algorithm
                val pattern = signConfig.pattern
                val paramSet = signConfig.signParamSet
                // For example, params [a, sign, sign_type, b] with excludeParamIds [b] leave [a].
                // A non-null signParamSet replaces the params entirely, so sign and sign_type are
                // then not dropped automatically.
                val fields = (paramSet ?: (signer.params - "sign" - "sign_type")) - signConfig.excludeParamIds
                val pairs = ArrayList<Pair<String, String>>()
                for (field in fields) {
                    // A field missing from keyMappings throws NullPointerException, while a
                    // missing value mapping becomes an empty string.
                    val key = signer.keyMappings[field]!!
                    val renderedKey = signer.renderTemplate(key)
                    val value = signer.valueMappings[field] ?: ""
                    pairs.add(renderedKey to signer.renderTemplate(value))
                }
                // One entry per rendered key, the last one winning.
                val entries = pairs.toMap().toList()
                val cleaned = ArrayList<Pair<String, String>>()
                for (pair in entries) {
                    // Strips every literal "(s)" from values, so "3(s)" becomes "3".
                    cleaned.add(pair.first to pair.second.replace("(s)", ""))
                }
                // When sorted is set the pairs are ordered by key before being joined with "&".
                val signString = (if (signConfig.sorted) cleaned.sortedBy { it.first } else cleaned)
                    .joinToString("&") { it.first + "=" + it.second }
                // The pattern receives the signing string and the processing token, and the result
                // goes through the signer's template rendering once more before hashing.
                val strRenderTemplate = signer.renderTemplate(
                    TemplateStrings.fill(
                        pattern,
                        "sign_string" to signString,
                        "token" to signer.processing.token
                    )
                )
                // Lowercasing with Locale.ROOT makes "SHA256" and "sha256" match the same branch
                // on every device locale.
                val lowerCase = algorithm.lowercase(Locale.ROOT)
                when (lowerCase) {
                    "sha1" -> return HotspotUtils.sha1Hex(strRenderTemplate)
                    "md5" -> return HotspotUtils.toHexString(HotspotUtils.digestBytes("MD5", strRenderTemplate))
                    "sha256" -> return HotspotUtils.toHexString(HotspotUtils.digestBytes("SHA-256", strRenderTemplate))
                }
                // Reached only when the algorithm is none of sha1, md5 or sha256.
                throw IllegalStateException("Unknown sign algorithm: $algorithm")
            }
            6 -> {
                (target as PayMethodsBottomSheetFragment).setLoading(arg as Boolean)
                Unit
            }
            7 -> {
                val serialDescriptor = target as SerialDescriptor
                val index = arg as Int
                // Describes element index as its name and its element's serial name, for example
                // "id: kotlin.Int".
                serialDescriptor.getElementName(index) + ": " + serialDescriptor.getElementDescriptor(index).serialName
            }
            8 -> {
                val holder = target as PolymorphicSerializer<*>
                val buildSerialDescriptor = arg as ClassSerialDescriptorBuilder
                val typeDescriptor = String.serializer().descriptor
                val noAnnotations = emptyList<Annotation>()
                // The descriptor gets exactly two elements, a string "type" and an open
                // polymorphic "value". With a base class named Animal, the value is named
                // "kotlinx.serialization.Polymorphic<Animal>".
                buildSerialDescriptor.element("type", typeDescriptor, noAnnotations)
                buildSerialDescriptor.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + ">",
                        PolymorphicKind.OPEN
                    ),
                    noAnnotations
                )
                // The served PolymorphicSerializer keeps its class annotations private; one made by
                // its public constructor has none.
                buildSerialDescriptor.annotations = noAnnotations
                Unit
            }
            9 -> {
                // The payment library's container start: ModuleInstaller installs the modules.
                val modules = target as Array<out InstanceRegistry?>
                val startKoin = arg as DiApplication
                ModuleInstaller(modules, 9).invoke(startKoin)
                Unit
            }
            10 -> {
                // Returns a copy of the auth state with only the account replaced.
                val account = target as Account
                (arg as AuthState).copy(account = account)
            }
            11 -> PromoCodeDialog.handleError(target as PromoCodeDialog, arg as Throwable)
            // A refused account request shows the server's message as the form's error label.
            12 -> (arg as SignUpState).copy(errorLabel = ((target as AccountResponse).message ?: "").toTextData())
            // Room's connection manager keeping the database it opened: that field is internal to
            // the served Room, whose own manager does this.
            13 -> {
                arg as SupportSQLiteDatabase
                Unit
            }
            // The open helper that the database builds from its configuration.
            14 -> {
                arg as DatabaseConfiguration
                (target as RoomDatabase).openHelper
            }
            // Binds the query's stored arguments onto the statement.
            15 -> (target as RoomSQLiteQuery).bindTo(arg as SQLiteStatement)
            // A cancelled await disposes the Rx subscription.
            16 -> {
                arg as Throwable?
                (target as Disposable).dispose()
            }
            17 -> {
                val countryPickerController = target as CountryPickerController
                val lifecycleOwner = arg as LifecycleOwner?
                if (lifecycleOwner != null) {
                    // Only results posted under the key "SelectCountryPhoneDialog" on the invoking
                    // fragment's child manager reach the adapter, and the lifecycle owner bounds
                    // how long it listens.
                    countryPickerController.invokingFragment.childFragmentManager
                        .setFragmentResultListener(
                            "SelectCountryPhoneDialog",
                            lifecycleOwner,
                            CallbackAdapter(countryPickerController, 23)
                        )
                }
                Unit
            }
            18 -> {
                (target as LambdaDispatcher).invoke(arg)
                arg
            }
            // Returns the target itself and ignores arg.
            19 -> target as ComboSource
            20 -> {
                val manager = target as VpnConnectionManager
                // Acts only if the connection has not reached Connected by the time this runs. It
                // emits the error state first, then two status events in order, and finally
                // disconnects.
                if (manager.mutableConnectionState.asStateFlow().value !is VpnConnectionState.Connected) {
                    manager.emitState(VpnConnectionState.Error(VpnErrorType.CascadeConnectionTimeout))
                    manager.sendConnectionStatus(ConnectionStatusV4Event.Status.connection_timeout)
                    manager.sendConnectionStatus(ConnectionStatusV4Event.Status.cascade_connection_timeout)
                    manager.disconnect(false)
                }
                Unit
            }
            21 -> {
                (target as ServersPagerAdapter).setServers(arg as List<Server>)
                Unit
            }
            22 -> SettingsFragment.bindItems(target as SettingsFragment, arg as List<*>)
            23 -> SettingsFragment.bindToggle(target as FragmentSettingsBinding, arg as Boolean)
            24 -> ShowQrFragment.onMessage(target as ShowQrFragment, arg as MessageSpec)
            25 -> {
                SignUpPagerAdapter.setPage(target as SignUpPagerAdapter, arg as Int)
                Unit
            }
            26 -> {
                val holder = target as SignUpEmailViewHolder
                val text = arg as String
                holder.binding.emailField.setText(text)
                // Puts the cursor after the last character of the new text.
                holder.binding.emailField.setSelection(text.length)
                Unit
            }
            27 -> {
                val pair = target as Pair<*, *>
                // Fails with ClassCastException if the pair's second component is not a String.
                pair.second as String
            }
            28 -> {
                // arg is only type-checked; the binding is inflated from the target dialog's
                // layout inflater.
                arg as SubscriptionPayMethodsDialog
                DialogSubscriptionPayMethods2Binding.inflate((target as SubscriptionPayMethodsDialog).layoutInflater)
            }
            else -> SubscriptionRegisterWorker.handleAccount(target as SubscriptionRegisterWorker, arg as AccountResponse)
        }
    }
}
