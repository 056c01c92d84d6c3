/*
 * Packs unrelated one-argument operations behind one function type, with the branch chosen by id
 * (0 to 28, plus a fallback for any other value). The caller must pass an argument of the type
 * that branch casts to, or a ClassCastException results. The branches cover account accessors,
 * registering billing singletons into a DiModule, option callbacks that add API types to those
 * registrations, a query over attribution_data, sign-up state accessors and client plugin setup.
 * Id 15 creates DispatchFunction(16), (17) and (18) itself as option callbacks, so those three ids
 * are tied to its registrations.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.content.Context
import androidx.core.animation.AnimatorKt
import androidx.navigation.ActivityNavigator
import androidx.room.support.AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.superior.billing.impl.data.action.order.OrdersDB
import com.superior.billing.impl.data.preference_impl.SettingsDB

import kotlin.reflect.KClass

/** Single-argument function whose behaviour is selected by [id]. */
class DispatchFunction(
    @JvmField val id: Int,
) : (Any?) -> Any? {
    /**
     * Every branch yields a value. Branches run only for side effects return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        // Ids 0 to 13 forward to AccountRepository accessors. Ids 4, 10 and 12 take an
        // AccountSnapshot; the others take an Account.
        0 -> AccountRepository.jwtToken(p1 as Account)
        1 -> AccountRepository.accountStatus(p1 as Account)
        2 -> AccountRepository.subscription(p1 as Account)
        3 -> AccountRepository.superlimited(p1 as Account)
        4 -> AccountRepository.snapshotPrimary(p1 as AccountSnapshot)
        5 -> AccountRepository.bandwidthCurrent(p1 as Account)
        6 -> AccountRepository.accountId(p1 as Account)
        7 -> AccountRepository.accountUsage(p1 as Account)
        8 -> AccountRepository.montix(p1 as Account)
        9 -> AccountRepository.newName(p1 as Account)
        10 -> AccountRepository.snapshotSecondary(p1 as AccountSnapshot)
        11 -> AccountRepository.locationRegion(p1 as Account)
        12 -> AccountRepository.snapshotTertiary(p1 as AccountSnapshot)
        13 -> AccountRepository.monobank(p1 as Account)
        14 -> ActivityNavigator.c(p1 as Context)
        15 -> {
            // Registers the billing singletons in the module.
            val module = p1 as DiModule
            // The id-16 callback is passed to onOptions below; its branch appends
            // BillingComponentApi to the definition's secondary types.
            val componentOptions = DispatchFunction(16)
            val componentDefinition = BoundSingletonFactories(0)
            // All six registrations in this branch share the root scope qualifier, the Singleton
            // kind and an empty list as the last DefinitionSpec argument.
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val kind = DefinitionKind.Singleton
            val componentFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, BillingComponent::class, null, componentDefinition, kind, emptyList())
            )
            // Each factory is first indexed in the module under its primary class, here
            // BillingComponent.
            module.indexPrimaryType(componentFactory)
            // onOptions receives the binding of module and factory together with the id-16
            // callback.
            DefinitionOptions.onOptions(DefinitionBinding(module, componentFactory), componentOptions)

            val dataSourceOptions = DispatchFunction(17)
            val dataSourceDefinition = BoundSingletonFactories(1)
            val dataSourceFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, BillingDataSource::class, null, dataSourceDefinition, kind, emptyList())
            )
            module.indexPrimaryType(dataSourceFactory)
            DefinitionOptions.onOptions(DefinitionBinding(module, dataSourceFactory), dataSourceOptions)

            // SettingsDB, OrdersDB and BillingPreferences use EagerSingletonFactories and are
            // marked with prepareForCreationAtStart. They get no options callback, unlike
            // BillingComponent, BillingDataSource and BillingActions.
            val settingsDefinition = EagerSingletonFactories(0)
            val settingsFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, SettingsDB::class, null, settingsDefinition, kind, emptyList())
            )
            module.indexPrimaryType(settingsFactory)
            module.prepareForCreationAtStart(settingsFactory)
            DefinitionBinding(module, settingsFactory)

            val ordersDefinition = EagerSingletonFactories(1)
            val ordersFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, OrdersDB::class, null, ordersDefinition, kind, emptyList())
            )
            module.indexPrimaryType(ordersFactory)
            module.prepareForCreationAtStart(ordersFactory)
            DefinitionBinding(module, ordersFactory)

            // The id-18 callback appends BillingActionsApi, just as 16 and 17 do for the component
            // and data source.
            val actionsOptions = DispatchFunction(18)
            val actionsDefinition = BoundSingletonFactories(2)
            val actionsFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, BillingActions::class, null, actionsDefinition, kind, emptyList())
            )
            module.indexPrimaryType(actionsFactory)
            DefinitionOptions.onOptions(DefinitionBinding(module, actionsFactory), actionsOptions)

            val preferencesDefinition = EagerSingletonFactories(2)
            val preferencesFactory = SingletonFactory(
                DefinitionSpec(rootQualifier, BillingPreferences::class, null, preferencesDefinition, kind, emptyList())
            )
            module.indexPrimaryType(preferencesFactory)
            module.prepareForCreationAtStart(preferencesFactory)
            DefinitionBinding(module, preferencesFactory)
            // The branch returns Unit after all six registrations.
            Unit
        }
        // Ids 16 to 18 are the option callbacks built in the id-15 branch. Each applies the
        // default options first, then reassigns secondaryTypes to a new list that keeps the
        // existing entries and adds one API class.
        16 -> {
            val definition = p1 as DefinitionSpec<*>
            DefinitionOptions.applyOptions(definition)
            definition.secondaryTypes = definition.secondaryTypes + BillingComponentApi::class
            Unit
        }
        17 -> {
            val definition = p1 as DefinitionSpec<*>
            DefinitionOptions.applyOptions(definition)
            definition.secondaryTypes = definition.secondaryTypes + BillingDataSourceApi::class
            Unit
        }
        18 -> {
            val definition = p1 as DefinitionSpec<*>
            DefinitionOptions.applyOptions(definition)
            definition.secondaryTypes = definition.secondaryTypes + BillingActionsApi::class
            Unit
        }
        19 -> AnimatorKt.b(p1 as Animator)
        20 -> AnimatorKt.a(p1 as Animator)
        // Returns the number of chars as an Int.
        21 -> (p1 as CharSequence).length
        22 -> {
            // Reads every row of attribution_data into AttributionDataEntity objects in the order
            // the statement steps through them. An empty table yields an empty list.
            val connection = p1 as SQLiteConnection
            val statement: SQLiteStatement = connection.prepare("SELECT * FROM attribution_data")
            try {
                // Column indices are looked up by name once, before the loop. A missing key, value
                // or source column throws before any row is read.
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val list = ArrayList<AttributionDataEntity>()
                while (statement.step()) {
                    val key = statement.getText(keyIndex)
                    val value = statement.getText(valueIndex)
                    // Only source is nullable: a SQL NULL there becomes null, while key and value
                    // are read with getText directly.
                    val source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
                    list.add(AttributionDataEntity(key, value, source))
                }
                list
            } finally {
                statement.close()
            }
        }
        23 -> !kotlin.text.c.v(p1 as String, "+", false)
        24 -> AutoClosingSupportSQLiteDatabase.i(p1 as SupportSQLiteDatabase)
        25 -> BaseSignUpVM.getFormattedPhone(p1 as SignUpState)
        26 -> BaseSignUpVM.getIsPhoneValid(p1 as SignUpState)
        27 -> BaseSignUpVM.getPhone(p1 as SignUpState)
        28 -> ClassNameCache.getClassName(p1 as KClass<*>)
        else -> {
            // Fallback for any id above 28. It installs a RequestHook handler and then a
            // ResponseHook handler on the plugin builder.
            val builder = p1 as ClientPluginBuilder<*>
            builder.on(RequestHook.instance, RequestHookHandler(3, null))
            builder.on(ResponseHook.instance, ResponseHookHandler(2, 1, null))
            Unit
        }
    }
}
