package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.room.Room
import com.superior.billing.impl.data.action.order.OrdersDB
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KClass

/**
 * The processing library's module: the context and the three objects the app hands the library are
 * registered by KoinModuleFunction's module kind (the subscription handler as a factory), and
 * ProcessingEntry is a root singleton created when the container starts. The order repository (ProcessingManager) and the
 * pay-channel choice (PaymentChannelViewModel) that DefaultConnectionManager holds are root singletons
 * built on first use, with what they need from the library's classes and the objects the app hands it.
 */
class ProcessingModuleDefinition(
    private val context: Context,
    private val analyticsManager: Any,
    private val appDataProvider: Any,
    private val acknowledgementHandler: Any,
) : (InstanceRegistry) -> Unit {
    override fun invoke(module: InstanceRegistry) {
        val root = ScopeTable.rootScopeQualifier
        val singleton = DefinitionKind.Singleton
        KoinModuleFunction(
            context,
            analyticsManager as AttributionDependencies,
            appDataProvider as SettingsHolder,
            acknowledgementHandler as ShareDialogSubscription,
        ).invoke(module)
        val entry = SingletonProvider(
            FactoryMapping(root, ProcessingEntry::class, null, { scope, _ ->
                ProcessingEntry(scope.get(Context::class, null) as Context, analyticsManager, appDataProvider, acknowledgementHandler)
            }, singleton, emptyList()),
        )
        module.register(entry)
        module.markEager(entry)

        val ctx: (DiScope) -> Context = { it.get(Context::class, null) as Context }
        single(module, OrdersDB::class) { scope ->
            Room.databaseBuilder<OrdersDB>(ctx(scope), "ORDERS_DB_ROOM").fallbackToDestructiveMigration(true).build()
        }
        single(module, PreferencesImpl::class) { PreferencesImpl(ctx(it)) }
        single(module, Sentinel::class) { ContextSentinel(ctx(it)) }
        single(module, AnalyticsReporter::class) { AnalyticsReporter((analyticsManager as AttributionDependencies).analytics) }
        single(module, ConfigFetcher::class) { scope ->
            ConfigFetcher(
                appDataProvider as SettingsHolder,
                scope.get(Sentinel::class, null) as ContextSentinel,
                scope.get(PreferencesImpl::class, null) as PreferencesImpl,
            )
        }
        single(module, BrowserConfigRepository::class) { scope ->
            BrowserConfigRepository(
                scope.get(PreferencesImpl::class, null) as PreferencesImpl,
                // The page session: a script run needs its WebView, which only the web-page steps
                // (which nothing starts) give it, so a run fails and fetchWithTimeout reports that.
                WebPageLoader(),
                ClientHolder(HttpClient(OkHttp)),
                scope.get(AnalyticsReporter::class, null) as AnalyticsReporter,
            )
        }
        // The library's config loader (LoadStateSuspendLambda, on DefaultConnectionManager.fetch).
        single(module, ConfigClient::class) { scope ->
            ConfigClient(AuthorizedApiClient(ClientHolder(HttpClient(OkHttp))), scope.get(PreferencesImpl::class, null) as PreferencesImpl)
        }
        single(module, ProcessingManager::class) { scope ->
            val fetcher = scope.get(ConfigFetcher::class, null) as ConfigFetcher
            ProcessingManager(
                scope.get(BrowserConfigRepository::class, null) as BrowserConfigRepository,
                AmountCalculator(AssetJsonReader(ctx(scope).assets)),
                ProcessingOrchestrator(
                    scope.get(BrowserConfigRepository::class, null) as BrowserConfigRepository,
                    scope.get(AnalyticsReporter::class, null) as AnalyticsReporter,
                ),
                DefaultConnectivity(CoroutineScope(Dispatchers.Default), ConfigDispatcher(ctx(scope)), StoreOptions(false)),
                fetcher,
                scope.get(AnalyticsReporter::class, null) as AnalyticsReporter,
                UserDataAnalytics(fetcher, analyticsManager as AttributionDependencies),
                (scope.get(OrdersDB::class, null) as OrdersDB).dao,
                scope.get(PreferencesImpl::class, null) as PreferencesImpl,
            )
        }
        single(module, PaymentChannelViewModel::class) { scope ->
            PaymentChannelViewModel(
                scope.get(ProcessingManager::class, null) as ProcessingManager,
                scope.get(Sentinel::class, null) as ContextSentinel,
                scope.get(AnalyticsReporter::class, null) as AnalyticsReporter,
                scope.get(ConfigClient::class, null) as ConfigClient,
                scope.get(PreferencesImpl::class, null) as PreferencesImpl,
            )
        }
        single(module, DefaultConnectionManager::class) { scope ->
            DefaultConnectionManager(
                scope.get(ProcessingManager::class, null) as ProcessingManager,
                scope.get(PaymentChannelViewModel::class, null) as PaymentChannelViewModel,
            )
        }
    }

    private fun single(module: InstanceRegistry, kClass: KClass<*>, build: (DiScope) -> Any) {
        val root = ScopeTable.rootScopeQualifier
        module.register(SingletonProvider(FactoryMapping(root, kClass, null, { scope, _ -> build(scope) }, DefinitionKind.Singleton, emptyList())))
    }
}
