/*
 * Routes many small, unrelated bodies through one Function1 class: the constructor's caseIndex
 * selects a body, and invoke runs it on the single argument. The bodies cover serializer lookup
 * for a class, a network-availability check, and reading and clearing the Servers table through a
 * SQLiteConnection. Others copy servers, sign-up and payment states with one or two fields
 * changed, or filter and mark installed apps. An instance holds nothing but caseIndex, which never
 * changes after construction.
 */
package com.free.vpn.proxy.hotspot

import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/**
 * Each instance handles exactly one lambda body identified by [caseIndex].
 */
@OptIn(InternalSerializationApi::class)
class LambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The body is picked by caseIndex on every call, so one instance always runs the same body.
     * Each body casts p0 to the type it expects, so an argument of another type, or null where the
     * cast is non-null, throws before any work is done.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // serializerOrNull returns null rather than throwing for a class without a
                // serializer, which lets the interface fallback run.
                val kClass = p0 as KClass<*>
                // Uses the class's own serializer if found, else a polymorphic serializer only for
                // interfaces; otherwise null.
                kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }
            1 -> {
                val kClass = p0 as KClass<*>
                val component = kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                // Same lookup as case 0; a null result stays null instead of being made nullable.
                component?.let { component.nullable }
            }
            2 -> {
                val receiver = p0 as NetworkState
                // True only for the Available state; every other NetworkState gives false.
                receiver is NetworkState.Available
            }
            3 -> {
                val vpnConnector = p0 as VpnConnector
                // The connector is only cast, so a wrong type still throws; otherwise it is
                // ignored and the result is Unit.
                Unit
            }
            4 -> {
                val receiver = p0 as SQLiteConnection
                // This returns one row per country among personal servers; with SELECT * and no
                // aggregate, SQLite takes the other columns from some row of that group.
                val _stmt = receiver.prepare("SELECT * FROM Servers WHERE isPersonal = 1 GROUP BY country")
                try {
                    // Indexes are looked up by name once, before stepping. getColumnIndexOrThrow
                    // throws if the result lacks a column, so a missing column fails here and not
                    // partway through the rows.
                    val _columnIndexOfIp = getColumnIndexOrThrow(_stmt, "ip")
                    val _columnIndexOfGuid = getColumnIndexOrThrow(_stmt, "guid")
                    val _columnIndexOfCity = getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfCountryName = getColumnIndexOrThrow(_stmt, "countryName")
                    val _columnIndexOfHoster = getColumnIndexOrThrow(_stmt, "hoster")
                    val _columnIndexOfObsKey = getColumnIndexOrThrow(_stmt, "obsKey")
                    val _columnIndexOfConfig = getColumnIndexOrThrow(_stmt, "config")
                    val _columnIndexOfGroup = getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfSubtype = getColumnIndexOrThrow(_stmt, "subtype")
                    val _columnIndexOfIsVip = getColumnIndexOrThrow(_stmt, "isVip")
                    val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfIsPersonal = getColumnIndexOrThrow(_stmt, "isPersonal")
                    val _columnIndexOfOptimal = getColumnIndexOrThrow(_stmt, "optimal")
                    val _columnIndexOfIsRunning = getColumnIndexOrThrow(_stmt, "isRunning")
                    val _columnIndexOfRadius = getColumnIndexOrThrow(_stmt, "radius")
                    val _columnIndexOfIsTrial = getColumnIndexOrThrow(_stmt, "isTrial")
                    val _columnIndexOfLoad = getColumnIndexOrThrow(_stmt, "load")
                    val _result = mutableListOf<ServerEntity>()
                    while (_stmt.step()) {
                        // Values are passed in the entity's constructor order. Integer columns
                        // become booleans by being nonzero, so a stored 1 or 2 gives true and 0
                        // gives false, and load is narrowed from Long to Int.
                        val _item: ServerEntity =
                            ServerEntity(
                                    _stmt.getText(_columnIndexOfIp),
                                    _stmt.getText(_columnIndexOfGuid),
                                    _stmt.getText(_columnIndexOfCity),
                                    _stmt.getText(_columnIndexOfCountry),
                                    _stmt.getText(_columnIndexOfCountryName),
                                    _stmt.getText(_columnIndexOfHoster),
                                    _stmt.getText(_columnIndexOfObsKey),
                                    _stmt.getText(_columnIndexOfConfig),
                                    _stmt.getText(_columnIndexOfGroup),
                                    _stmt.getText(_columnIndexOfSubtype),
                                    (_stmt.getLong(_columnIndexOfIsVip).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfIsFree).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfIsPersonal).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfOptimal).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfIsRunning).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfRadius).toInt()) != 0,
                                    (_stmt.getLong(_columnIndexOfIsTrial).toInt()) != 0,
                                    _stmt.getLong(_columnIndexOfLoad).toInt()
                            )
                        _result.add(_item)
                    }
                    // With no matching rows, the result is an empty list rather than null.
                    _result
                } finally {
                    // The statement is closed even when a read throws, so it is not left open on
                    // the connection.
                    _stmt.close()
                }
            }
            5 -> {
                val receiver = p0 as SQLiteConnection
                val _stmt = receiver.prepare("DELETE FROM Servers")
                try {
                    // A single step runs the DELETE, which has no WHERE clause and removes every
                    // Servers row.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            6 -> {
                val receiver = p0 as ServersState
                // copy returns a new state with only the named field changed; the receiver is left
                // as is. A fresh flag makes the state differ, so the servers list is shown again.
                receiver.copy(refreshFlag = java.util.UUID.randomUUID().toString())
            }
            7 -> {
                val receiver = p0 as ServersState
                // Cases 7 and 8 each set a different tutorial step and keep the rest of the state.
                receiver.copy(tutorialStep = TutorialStep.VipServers)
            }
            8 -> {
                val receiver = p0 as ServersState
                receiver.copy(tutorialStep = TutorialStep.VipServersForPremiumSbsStep2)
            }
            9 -> {
                val receiver = p0 as ServersState
                // Cases 9 and 10 change only isLoading, case 9 to false and case 10 to true.
                receiver.copy(isLoading = false)
            }
            10 -> {
                val receiver = p0 as ServersState
                receiver.copy(isLoading = true)
            }
            11 -> {
                val status = p0 as VipStatus
                SettingsFragment.mapVipStatus(status)
            }
            12 -> {
                val receiver = p0 as SettingsViewState
                SettingsFragment.buildExcludedApps(receiver)
            }
            13 -> {
                val receiver = p0 as PackageInfo
                (receiver.applicationInfo?.flags
                    ?: 0) and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) <= 0
            }
            14 -> {
                val receiver = p0 as PackageInfo
                // Unlike case 13, which treats a missing applicationInfo as a non-system app, this
                // case gives false for it.
                receiver.applicationInfo != null
            }
            15 -> {
                val app = p0 as ExcludedApplication
                app.run {
                    // A null excludedApps list means no package is excluded by default.
                    val excludedByDefault = AppPrefs.excludedApps?.contains(packageName) ?: false
                    // A stored per-package preference overrides the default. The body ends in an
                    // assignment, so the result is Unit, and the effect is the change to selected.
                    selected = AppPrefs.excludedAppsPrefs.getBoolean(
                        packageName,
                        excludedByDefault
                    )
                }
            }
            16 -> {
                val receiver = p0 as PopUpToBuilder
                // The sign-up screen's popUpTo keeps the chosen entry itself.
                receiver.inclusive = false
            }
            17 -> {
                val receiver = p0 as SignUpState
                receiver.clearErrors()
            }
            18 -> {
                // The nullable cast lets a null index through; any index missing from the back
                // stack falls back to the VPN screen's destination id.
                val index = p0 as Int?
                2131428871
            }
            19 -> {
                val receiver = p0 as SignUpState
                // Sets both the error label and the confirm-code mismatch error; other fields are
                // kept.
                receiver.copy(
                    errorLabel = ColorResource(2132083050),
                    confirmationCodeError = SignupError(SignupErrorCode.CONFIRM_CODE_NO_MATCH)
                )
            }
            20 -> {
                val receiver = p0 as SignUpState
                // Only phoneError is set; unlike case 21, the existing errorLabel is kept.
                receiver.copy(
                    phoneError = SignupError(SignupErrorCode.PHONE_SPEC_CHARS)
                )
            }
            21 -> {
                val receiver = p0 as SignUpState
                // Same error as case 20, but also sets the error label.
                receiver.copy(
                    errorLabel = ColorResource(2132083900),
                    phoneError = SignupError(SignupErrorCode.PHONE_SPEC_CHARS)
                )
            }
            22 -> {
                val str = p0 as String
                // Blank input shorter than four characters becomes four spaces; other text gets a four-space prefix.
                if (str.isBlank()) {
                    // Blank input of four or more characters, such as six spaces, is returned
                    // unchanged, and "ab" becomes "    ab".
                    if (str.length < 4) "    " else str
                } else {
                    "    ".plus(str)
                }
            }
            23 -> {
                val string = p0 as CharSequence
                string.toString()
            }
            24 -> {
                val response = p0 as AccountResponse
                SubscriptionCheckWorker.handleResponse(response)
            }
            25 -> {
                val receiver = p0 as Throwable
                // The throwable is discarded and the result is Unit.
                Unit
            }
            26 -> {
                val account = p0 as Account
                account.accountBalance
            }
            27 -> {
                val it = p0 as PaymentConfig
                it.notLoading()
            }
            28 -> {
                val it = p0 as PaymentConfig
                // Only billingError is set; other fields, including any loading state, are carried
                // over unchanged.
                it.copy(billingError = true)
            }
            else -> {
                // Any caseIndex outside 0 to 28, negative values included, lands here, so its
                // argument must be a PaymentConfig.
                val receiver = p0 as PaymentConfig
                receiver.copy(loadingMessage = ColorResource(2132083520))
            }
        }
    }
}
