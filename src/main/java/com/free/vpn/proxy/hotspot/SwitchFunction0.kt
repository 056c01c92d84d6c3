/*
 * Each invocation casts target to the type its variant expects and returns a value from it, so a
 * target of the wrong type throws ClassCastException. Variant 2 hands back the target unchanged,
 * variant 14 redraws a view and returns Unit, and every variant not listed, negative ones
 * included, falls to the WorkManagerImpl branch.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.asModel
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase_Impl
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import com.superior.billing.impl.data.preference_impl.SettingsDB_Impl

// Several deferred value providers sharing one class; the variant picks the body
class SwitchFunction0(val target: Any?, val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
            1 -> SelectCountryPhoneDialog.createLazyValue(target as SelectCountryPhoneDialog)
            2 -> target
            3 -> {
                val source = target as ValueSource
                // The source is passed its own seed, so the result depends only on this one
                // object.
                resolveValue(source, source.seed)
            }
            4 -> {
                val storage = (target as CredentialsProvider).storage
                // Blank stored strings are not decoded at all, and a decoded value that comes out
                // blank is also turned into null. As a result, either half of the returned pair
                // can be null on its own.
                val storedLogin = storage.getString("radius_login").takeUnless { it.isBlank() }
                val login = orDefault(storedLogin?.let { decodeStored(0, it) }, "")
                    .takeUnless { it.isBlank() }
                val storedPassword = storage.getString("radius_pass").takeUnless { it.isBlank() }
                val password = orDefault(storedPassword?.let { decodeStored(0, it) }, "")
                    .takeUnless { it.isBlank() }
                Pair(login, password)
            }
            5 -> SettingsDB_Impl.createLazyValue(target as SettingsDB_Impl)
            6 -> SettingsDatabase_Impl.createLazyValue(target as SettingsDatabase_Impl)
            7 -> SettingsFragment.createLazyValue(target as SettingsFragment)
            8 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            9 -> SupportBottomSheetFragment.createLazyValue(target as SupportBottomSheetFragment)
            10 -> ToolbarFragment.createLazyValue(target as ToolbarFragment)
            11 -> {
                // When no tutorial config is stored, this variant returns null instead of a model.
                val config: TutorialConfig? = (target as TutorialConfigSource).configStore.tutorialConfig
                config?.asModel()
            }
            12 -> UpdateToVipFragment.createLazyValue(target as UpdateToVipFragment)
            // Returns a new zero-filled array of the spec's size; a negative size throws
            // NegativeArraySizeException.
            13 -> ByteArray((target as BufferSpec).size) { 0 }
            14 -> {
                (target as View).invalidate()
                Unit
            }
            15 -> WebsitesDialog.createLazyValue(target as WebsitesDialog)
            16 -> WorkContinuationImpl.a(target as WorkContinuationImpl)
            // Returns the stored timestamp itself, not a function that computes it.
            17 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            else -> WorkManagerImpl.a(target as WorkManagerImpl)
        }
    }
}
