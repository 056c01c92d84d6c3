/*
 * A single function type whose behaviour is fixed by kind at construction. Kinds 0, 1 and 4
 * discard their argument. Kinds 2 and 3 handle DataStore corruption by logging and returning empty
 * preferences. Every other kind builds a view binding from a Fragment's view or from a
 * RecyclerView holder's item view. The companion keeps ready instances for kinds 0 to 4, and
 * currentProcessName only feeds the two corruption log messages.
 */
package com.free.vpn.proxy.hotspot

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DeviceExistsDialogBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogBalancePurchaseAcceptedBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogChatInfoBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogDeleteUserConfirmationBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogDevicesLimitBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogErrorBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.EmailInfoDialogBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentAboutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentAgreementBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentBalanceTopUpBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCashbackInfo1Binding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCashbackInfo2Binding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangeAccountDataBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangeEmailBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePassBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePhoneBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCityServersBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCountryServersBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDebugBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDevicesBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDoneBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentFaqBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemApplicationBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemDeviceBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemFaqBinding
import com.google.android.gms.common.util.ProcessUtils
import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda; kind picks the branch in invoke and so also decides which type v must
 * be.
 */
class BindingFactory(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Any kind outside 0 to 28, whether negative or larger, falls into else and binds
     * FragmentFaqBinding; in every casting branch a v of the wrong type throws ClassCastException.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        // v is ignored, including null.
        0 -> null
        1 -> {
            // Only checks that v is a ViewBinding, which throws if it is not, then returns Unit
            // with no other effect.
            v as ViewBinding
            Unit
        }
        2 -> {
            // Logs the exception with the process name and returns emptyPreferences() as the value
            // to use in place of the corrupted data, instead of letting the read fail.
            val ex = v as CorruptionException
            Log.w(
                "FirebaseSessionsRepo",
                "CorruptionException in sessions DataStore in ${currentProcessName()}.",
                ex,
            )
            emptyPreferences()
        }
        3 -> {
            // Same handling as kind 2, but tagged for the settings DataStore.
            val ex = v as CorruptionException
            Log.w(
                "SessionsSettings",
                "CorruptionException in settings DataStore in ${currentProcessName()}.",
                ex,
            )
            emptyPreferences()
        }
        4 -> {
            // Same check as kind 1.
            v as ViewBinding
            Unit
        }
        // Fragment kinds bind the root view, and requireView throws IllegalStateException when the
        // fragment has no view, so these must run only between onCreateView and onDestroyView.
        5 -> FragmentAboutBinding.bind((v as Fragment).requireView())
        6 -> FragmentAgreementBinding.bind((v as Fragment).requireView())
        7 -> DialogBalancePurchaseAcceptedBinding.bind((v as Fragment).requireView())
        8 -> FragmentBalanceTopUpBinding.bind((v as Fragment).requireView())
        9 -> FragmentCashbackInfo1Binding.bind((v as Fragment).requireView())
        10 -> FragmentCashbackInfo2Binding.bind((v as Fragment).requireView())
        11 -> FragmentChangeAccountDataBinding.bind((v as Fragment).requireView())
        12 -> FragmentChangeEmailBinding.bind((v as Fragment).requireView())
        13 -> FragmentChangePassBinding.bind((v as Fragment).requireView())
        14 -> FragmentChangePhoneBinding.bind((v as Fragment).requireView())
        15 -> DialogChatInfoBinding.bind((v as Fragment).requireView())
        16 -> FragmentCityServersBinding.bind((v as Fragment).requireView())
        17 -> FragmentCountryServersBinding.bind((v as Fragment).requireView())
        18 -> FragmentDebugBinding.bind((v as Fragment).requireView())
        19 -> DialogDeleteUserConfirmationBinding.bind((v as Fragment).requireView())
        20 -> DeviceExistsDialogBinding.bind((v as Fragment).requireView())
        // Kinds 21, 27 and 28 bind the holder's itemView, which a ViewHolder receives when it is
        // constructed, so the fragment view lifecycle limit does not apply to them.
        21 -> ItemDeviceBinding.bind((v as RecyclerView.ViewHolder).itemView)
        22 -> FragmentDevicesBinding.bind((v as Fragment).requireView())
        23 -> DialogDevicesLimitBinding.bind((v as Fragment).requireView())
        24 -> FragmentDoneBinding.bind((v as Fragment).requireView())
        25 -> EmailInfoDialogBinding.bind((v as Fragment).requireView())
        26 -> DialogErrorBinding.bind((v as Fragment).requireView())
        27 -> ItemApplicationBinding.bind((v as RecyclerView.ViewHolder).itemView)
        28 -> ItemFaqBinding.bind((v as RecyclerView.ViewHolder).itemView)
        else -> FragmentFaqBinding.bind((v as Fragment).requireView())

    }

    /**
     * Shared one-argument instances for kinds 0 to 4.
     */
    companion object {
        @JvmField
        val NULL_FUNCTION = BindingFactory(1, 0)
        @JvmField
        val IGNORE_BINDING = BindingFactory(1, 1)
        @JvmField
        val IGNORE_ANON_BINDING = BindingFactory(1, 4)
        @JvmField
        val SESSIONS_CORRUPTION_HANDLER = BindingFactory(1, 2)
        @JvmField
        val SETTINGS_CORRUPTION_HANDLER = BindingFactory(1, 3)

        // Name of the running process; falls back to Play services lookup, then to an empty string
        private fun currentProcessName(): String {
            // On API 34 and up (sdk > 33), Process.myProcessName() is returned directly. On 28 to
            // 33, Application.getProcessName() is used. Below 28, appProcessName is null, so the
            // Play services lookup runs, and "" is returned if that is null too.
            val sdk = Build.VERSION.SDK_INT
            if (sdk > 33) {
                return android.os.Process.myProcessName()
            }
            val appProcessName: String? = if (sdk >= 28) Application.getProcessName() else null
            return appProcessName ?: ProcessUtils.getMyProcessName() ?: ""
        }
    }
}
