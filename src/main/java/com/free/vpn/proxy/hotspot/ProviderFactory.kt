/*
 * A zero-argument factory that returns one of 30 values chosen by kind. The values are dialog
 * default actions, calls seeded with serializer instances, ktor enum names paired with constant
 * arrays, fresh empty collections, holder properties and composition-local helpers. A kind outside
 * 0 to 28, including a negative one, falls through to LocalLifecycleOwnerKt.a().
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.ImmLeaksCleaner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.free.vpn.proxy.hotspot.ui.components.dialog.LanguageSelectDialog
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DevicesLimitDialog

class ProviderFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 26 return the default actions of DevicesLimitDialog and
                // LanguageSelectDialog.
                DevicesLimitDialog.defaultGoClicked()
            }
            1 -> {
                // The string is the fully qualified class name of ktor's SaveBody client plugin.
                sf2.a("io.ktor.client.plugins.SaveBody")
            }
            2 -> {
                oa(n20.G(StepConfigResponseSerializer.INSTANCE), 0)
            }
            3 -> {
                oa(n20.G(CheckStepConfigSerializer2.INSTANCE), 0)
            }
            4 -> {
                // Kinds 4 and 8 evaluate the same expression, as do kinds 5, 6, 7, 9 and 10, so
                // within this method those kinds are interchangeable.
                t91(yn3.a, yn3.a, 1)
            }
            5 -> {
                oa(yn3.a, 2)
            }
            6 -> {
                oa(yn3.a, 2)
            }
            7 -> {
                oa(yn3.a, 2)
            }
            8 -> {
                t91(yn3.a, yn3.a, 1)
            }
            9 -> {
                oa(yn3.a, 2)
            }
            10 -> {
                oa(yn3.a, 2)
            }
            11 -> {
                oa(EngineDtoSerializer.instance, 0)
            }
            12 -> {
                FrameworkSQLiteDatabase.D()
            }
            13 -> {
                FrameworkSQLiteDatabase.i()
            }
            14 -> {
                // Kinds 14 and 15 pair the serial name of ktor's WeekDay or Month enum with a
                // freshly created values array of constants.
                ju0("io.ktor.util.date.WeekDay", v94.values())
            }
            15 -> {
                ju0("io.ktor.util.date.Month", l92.values())
            }
            16 -> {
                AttributeStore()
            }
            17 -> {
                // Kinds 17 and 18 each return a new empty ArrayList and kind 19 a new
                // LinkedHashMap, so callers never share an instance.
                ArrayList<Any?>()
            }
            18 -> {
                ArrayList<Any?>()
            }
            19 -> {
                LinkedHashMap<Any?, Any?>()
            }
            20 -> {
                ImmLeaksCleaner.a()
            }
            21 -> {
                // Kinds 21 to 25 read a property of a holder object rather than constructing a
                // value.
                lq1.b
            }
            22 -> {
                dq1.b
            }
            23 -> {
                aq1.b_2
            }
            24 -> {
                hq1.b
            }
            25 -> {
                cp1.b
            }
            26 -> {
                LanguageSelectDialog.defaultAction()
            }
            27 -> {
                LocalActivityResultRegistryOwner.a()
            }
            28 -> {
                LocalFullyDrawnReporterOwner.a()
            }
            else -> {
                // Reached for kind 29 and for every kind outside the range 0 to 28.
                LocalLifecycleOwnerKt.a()
            }
        }
    }
}
