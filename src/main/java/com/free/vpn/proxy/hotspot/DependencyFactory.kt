/*
 * Builds one dependency on demand, chosen by a fixed pair of group and index numbers. Each
 * DependencyFactory instance is bound to one slot and, when get() is called, constructs that
 * object by pulling its collaborators from the shared AppServiceContainer providers and casting
 * each result to the expected type. Nothing is created until get() runs, and each collaborator is
 * resolved through another provider's get(), so one request can cascade through databases, HTTP
 * clients and stores. Group 0 holds app-wide services such as APIs, Room databases, DAOs, ciphers
 * and worker factories, while every other group selects a screen view model.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.AssetManager
import android.os.PowerManager
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.data.remote.ServersRepository
import com.free.vpn.proxy.hotspot.data.remote.analytics.AnalyticsRemoteRepositoryImpl
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ConfigIpHeadersInterceptor
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import com.free.vpn.proxy.hotspot.data.remote.websites.WebSitesRepository
import com.free.vpn.proxy.hotspot.data.remote.websites.WebsitesApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.di.MainDatabaseCallback
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugVM
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.other.OtherPlatformsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareVM
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account_data.ChangeAccountDataVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM
import com.google.gson.Gson
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class DependencyFactory(
    @JvmField val container: AppServiceContainer,
    val index: Int,
    val group: Int
) : DependencyProvider {

    // Group 0 supplies app-wide dependencies, any other group builds view models.
    override fun get(): Any? {
        // Only the value 0 is tested, so every non-zero group falls through to the view-model
        // table; for example, group 1 with index 9 and group 7 with index 9 both build MainVM.
        return when (group) {
            // Valid indices here run from 0 to 65; an index such as 66 reaches the else branch and
            // throws an AssertionError carrying that index.
            0 -> when (index) {
                // The worker factory receives this provider itself rather than the container. The
                // same pattern appears for the eight worker factories at indices 0, 28, 38, 39,
                // 41, 49, 51 and 52.
                0 -> ConfigWorkerFactory(this)
                1 -> {
                    // The client comes from the container's configApiClient provider, which index
                    // 44 also reads before deriving its own client.
                    val client = container.configApiClient.get() as OkHttpClient
                    val builder = ApiBuilder()
                    builder.baseUrl("https://config.example/")
                    builder.client(client)
                    // Only a Gson-backed JSON converter is registered for the config API, with no
                    // call adapter, unlike the servers API at index 44.
                    val converter = JsonConverterFactory.create(Gson())
                    builder.converterFactories.add(converter)
                    val api = builder.build().create(ConfigApi::class.java)
                    // The built API passes through checkNotNullFromProvides before it is returned,
                    // as in every branch here that builds an object through several steps.
                    ProvidesPreconditions.checkNotNullFromProvides(api)
                    api
                }
                2 -> {
                    val logging = container.loggingInterceptor.get() as Interceptor
                    // Attached to the client after the logging interceptor
                    val ipHeadersInterceptor = container.configIpHeadersInterceptor.get() as ConfigIpHeadersInterceptor
                    // Only the connect timeout is raised, to 30 seconds; read, write and call
                    // timeouts keep the OkHttp builder defaults. The analytics client at index 24
                    // sets all four to 60 seconds instead.
                    val client = OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(logging).addInterceptor(ipHeadersInterceptor).build()
                    ProvidesPreconditions.checkNotNullFromProvides(client)
                    client
                }
                3 -> {
                    val interceptor = HttpLoggingInterceptor()
                    // At Level.NONE the OkHttp logging interceptor writes nothing, so clients that
                    // add container.loggingInterceptor send their requests without logging unless
                    // this level changes.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                    interceptor
                }
                // The interceptor is built with no collaborators; index 2 attaches it to the
                // config client.
                4 -> ConfigIpHeadersInterceptor()
                // The settings store combines the application context, the Room-backed preference
                // store and the migration host, so requesting it also resolves both of those
                // providers.
                5 -> SettingsStore3(
                    container.application.context,
                    container.preferenceDataStore.get() as RoomPreferenceDataStore,
                    container.migrationManager.get() as MigrationHost
                )
                // The preference store pairs the settingsCypher security provider with the
                // key-value DAO, so reaching it resolves the settings database through the DAO
                // provider.
                6 -> RoomPreferenceDataStore(
                    container.settingsCypher.get() as SecurityProvider,
                    container.keyValuePairDao.get() as KeyValueDao
                )
                // Three KeyCypher instances are built in this table, at indices 7, 46 and 48, each
                // from its own string constant. Only this one passes 1 as the second argument; the
                // other two pass 0.
                7 -> KeyCypher("MllyQlE5MzBobFJTdlI5bg", 1)
                8 -> {
                    // The DAO is taken from whatever settingsDatabase provider returns. Whether
                    // repeated calls share one database therefore depends on how the container
                    // caches that provider.
                    val database = container.settingsDatabase.get() as SettingsDatabase
                    val dao = database.keyValuePairDao()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                9 -> {
                    // Opens the settings database file named .prefs_db. allowMainThreadQueries
                    // stops Room from throwing when a query runs on the main thread. With no
                    // migration path, Room rebuilds the file and stored preferences are lost; the
                    // false argument leaves tables that Room does not manage in place, unlike the
                    // analytics database at index 19.
                    val database = Room.databaseBuilder(
                        container.application.context,
                        SettingsDatabase::class.java,
                        ".prefs_db"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration(false)
                        .setQueryExecutor(DatabaseExecutor(4)).build()
                    ProvidesPreconditions.checkNotNullFromProvides(database)
                    database
                }
                // The migration host needs only the application context.
                10 -> MigrationHost(container.application.context)
                // The notification settings store reads the same preferenceDataStore provider as
                // the settings store at index 5.
                11 -> NotificationSettingsStore(container.preferenceDataStore.get() as RoomPreferenceDataStore)
                // The JSON reader reads files through the AssetManager provided at index-style
                // slot assetManager, which itself comes from the application context.
                12 -> AssetJsonReader(container.assetManager.get() as AssetManager)
                13 -> {
                    // The assets come from the application context, so every request returns that
                    // context's AssetManager.
                    val assets = container.application.context.assets
                    ProvidesPreconditions.checkNotNullFromProvides(assets)
                    assets
                }
                14 -> {
                    // The connection manager is not constructed here; it is read from
                    // ConnectionManagerHolder.lazyInstance and cast to ConnectionManager2. Index
                    // 65 and view model 21 later cast container.vpnLibrary to
                    // DefaultConnectionManager, and that cast throws ClassCastException for any
                    // other ConnectionManager2 implementation.
                    val library = ConnectionManagerHolder.lazyInstance.value as ConnectionManager2
                    ProvidesPreconditions.checkNotNullFromProvides(library)
                    library
                }
                // The tracker takes six collaborators, and resolving them can build a long chain.
                // The remote repository alone needs a network watcher, the analytics API and the
                // settings store.
                15 -> AnalyticsTrackerImpl(
                    container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.analyticsEventCache.get() as AnalyticsEventCache,
                    container.analyticsRemoteRepository.get() as AnalyticsRemoteRepositoryImpl,
                    container.attributionDataRepository.get() as AttributionDataRepository2
                )

                // The app settings need only the application context.
                16 -> AppSettingsImpl(container.application.context)
                17 -> {
                    // The dao is obtained, but the cache is created without it
                    val analyticsDao = container.analyticsDao.get() as AnalyticsDao
                    // Calling container.analyticsDao.get() above still runs that provider before
                    // the cache is created.
                    AnalyticsEventCache()
                }
                18 -> {
                    val database = container.analyticsDatabase.get() as AnalyticsDatabase
                    // The DAO comes from the analytics database provider, mirroring how index 8
                    // reads the settings database.
                    val dao = database.dao()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                19 -> {
                    // Opens the analytics database file named .analytics_db. Passing true to
                    // fallbackToDestructiveMigration makes Room drop every table in the file,
                    // including ones it does not manage, when no migration path exists.
                    val database = Room.databaseBuilder(
                        container.application.context,
                        AnalyticsDatabase::class.java,
                        ".analytics_db"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration(true)
                        .setQueryExecutor(DatabaseExecutor(3)).build()
                    ProvidesPreconditions.checkNotNullFromProvides(database)
                    database
                }
                // The remote analytics repository pairs network status, the analytics API and the
                // settings store.
                20 -> AnalyticsRemoteRepositoryImpl(
                    container.networkStatusWatcher.get() as NetworkStatusWatcher,
                    container.analyticsApi.get() as AnalyticsApi,
                    container.settingsStore.get() as SettingsStore3
                )
                // The network watcher runs its work in the appScope coroutine scope.
                21 -> NetworkStatusWatcherImpl(
                    container.application.context,
                    container.appScope.get() as CoroutineScope
                )
                22 -> {
                    // SupervisorJob keeps one failed child coroutine from cancelling its siblings
                    // or the scope. Dispatchers.Main makes launched work run on the main thread
                    // unless a launch picks another dispatcher. Each run of this branch creates a
                    // new, uncancelled scope.
                    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                    ProvidesPreconditions.checkNotNullFromProvides(scope)
                    scope
                }
                23 -> {
                    // The analytics API is built on the 60-second analytics client rather than the
                    // config client.
                    val client = container.analyticsClient.get() as OkHttpClient
                    val builder = ApiBuilder()
                    builder.baseUrl("https://analytics.example/")
                    builder.client(client)
                    // Two converter factories are registered here: the Gson JSON converter first,
                    // then ApiConverterFactory(2).
                    val converter = JsonConverterFactory.create(Gson())
                    val factories = builder.converterFactories
                    factories.add(converter)
                    factories.add(ApiConverterFactory(2))
                    val api = builder.build().create(AnalyticsApi::class.java)
                    ProvidesPreconditions.checkNotNullFromProvides(api)
                    api
                }
                24 -> {
                    val logging = container.loggingInterceptor.get() as Interceptor
                    // Only the logging interceptor is attached, so analytics calls carry none of
                    // the config IP headers.
                    val builder = OkHttpClient.Builder().addInterceptor(logging)
                    val unit = TimeUnit.SECONDS
                    // All four timeouts are 60 seconds. callTimeout bounds the whole call, so an
                    // upload that connects in 5 seconds and streams for 70 seconds fails at 60
                    // seconds even if no single read waits that long.
                    val client = builder.connectTimeout(60L, unit).writeTimeout(60L, unit).readTimeout(60L, unit)
                        .callTimeout(60L, unit).build()
                    ProvidesPreconditions.checkNotNullFromProvides(client)
                    client
                }
                // Attribution data combines bundled JSON assets read by AssetJsonReader with rows
                // from the attribution DAO.
                25 -> AttributionDataRepositoryImpl(
                    container.assetLoader.get() as AssetJsonReader,
                    container.attributionDataDao.get() as AttributionDataDao
                )
                26 -> {
                    val database = container.appDatabase.get() as AppDatabase
                    // The attribution DAO comes from the main AppDatabase, which indices 33, 56
                    // and 57 share for their DAOs.
                    val dao = database.getAttributionDataDao()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                27 -> {
                    // Opens the main database file adnap_bd. Unlike the other two databases, this
                    // builder sets no query executor.
                    val builder = Room.databaseBuilder(
                        container.application.context,
                        AppDatabase::class.java,
                        "adnap_bd"
                    ).allowMainThreadQueries()
                    // Schema versions 1..20 are recreated instead of migrated
                    val versions = (1..20).toList().toIntArray()
                    // The spread operator passes the twenty versions as varargs. Room indexes
                    // migrations by their start and end versions, so the unsorted order of the
                    // list below does not change which path it picks. MainDatabaseCallback
                    // receives Room's create and open callbacks for this database.
                    val database = builder.fallbackToDestructiveMigrationFrom(false, *versions)
                        .addMigrations(
                            Migrations.MIGRATION_4, Migrations.MIGRATION_3, Migrations.MIGRATION_2,
                            Migrations.MIGRATION_1, Migrations.MIGRATION_5, Migrations.MIGRATION_6,
                            Migrations.MIGRATION_7, Migrations.MIGRATION_8, Migrations.MIGRATION_9,
                            Migrations.MIGRATION_10, Migrations.MIGRATION_11, Migrations.MIGRATION_12,
                            Migrations.MIGRATION_13, Migrations.MIGRATION_14, Migrations.MIGRATION_15,
                            Migrations.MIGRATION_16, Migrations.MIGRATION_17
                        )
                        .addCallback(MainDatabaseCallback()).build()
                    ProvidesPreconditions.checkNotNullFromProvides(database)
                    database
                }
                // The notification worker factory is handed this provider.
                28 -> NotificationWorkerFactory(this)
                // The notification controller reads notification preferences, app settings, trial
                // state and analytics.
                29 -> NotificationController(
                    container.application.context,
                    container.notificationSettingsStore.get() as NotificationSettingsStore,
                    container.appSettings.get() as AppSettings,
                    container.trialController.get() as TrialController,
                    container.analytics.get() as AnalyticsTracker
                )
                // This view model is built in the app-wide group, not in the view-model table, and
                // reads the connection manager through vpnConnectionProvider.
                30 -> TrialViewModel(
                    container.settingsStore.get() as SettingsStore3,
                    container.appSettings.get() as AppSettings,
                    container.notificationSettingsStore.get() as NotificationSettingsStore,
                    container.vpnConnectionProvider.get() as ConnectionManager
                )
                31 -> {
                    // The application context is read once here and again for the power service.
                    val context = container.application.context
                    val settings = container.appSettings.get() as AppSettings
                    val settingStore = container.settingsStore.get() as SettingsStore3
                    val cascadeController = container.cascadeController.get() as VpnConnectionManager
                    val powerManager = container.application.context
                        .getSystemService(Context.POWER_SERVICE) as PowerManager
                    ProvidesPreconditions.checkNotNullFromProvides(powerManager)
                    VpnServiceConnector(context, settings, settingStore, cascadeController, powerManager)
                }
                // The VPN connection manager takes ten collaborators, so building it resolves the
                // servers DAO, the network watcher, the TLS probe holder, the permission handler,
                // analytics and the logger.
                32 -> VpnConnectionManager(
                    container.application.context,
                    container.settingsStore.get() as SettingsStore3,
                    container.appSettings.get() as AppSettings,
                    container.serversDao.get() as ServerDataSource,
                    container.appScope.get() as CoroutineScope,
                    container.networkStatusWatcher.get() as NetworkStatusWatcher,
                    container.tlsProbeProvider.get() as HttpClientHolder,
                    container.permissionDelegate.get() as PermissionHandler,
                    container.analytics.get() as AnalyticsTracker,
                    container.logger.get() as AppLogger
                )
                33 -> {
                    val database = container.appDatabase.get() as AppDatabase
                    // Servers come from getServersDaoV2, which is typed here as ServerDataSource.
                    val dao = database.getServersDaoV2()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                // The HTTP client holder depends only on the settings store.
                34 -> HttpClientHolder(container.settingsStore.get() as SettingsStore3)
                // The permission handler reports through the analytics tracker.
                35 -> PermissionHandlerImpl(container.analytics.get() as AnalyticsTracker)
                // Every run of this branch registers one more VpnLogForwarder with VpnStatus. The
                // container must build this logger once to keep one forwarder per logger; each
                // forwarder receives the new logger and Registry.defaultInstance.
                36 -> AppLogger(
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                ).also { VpnStatus.addLogListener(VpnLogForwarder(Registry.defaultInstance, it, container.application.context)) }
                // The app state monitor watches with the application context and reports through
                // app settings and analytics.
                37 -> AppStateMonitor(
                    container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.analytics.get() as AnalyticsTracker
                )

                // The connection and config-sync worker factories both receive this provider.
                38 -> ConnectionWorkerFactory(this)
                39 -> ConfigSyncWorkerFactory(this)
                // The syncer receives the VPN library as a ScopedProvider wrapper rather than a
                // resolved instance, so this branch does not call container.vpnLibrary.get().
                40 -> ConfigSyncer(
                    container.configApi.get() as ConfigApi,
                    container.settingsStore.get() as SettingsStore3,
                    container.notificationSettingsStore.get() as NotificationSettingsStore,
                    container.assetLoader.get() as AssetJsonReader,
                    ScopedProvider.of(container.vpnLibrary),
                    container.analytics.get() as AnalyticsTracker
                )
                // The servers worker factory is handed this provider.
                41 -> ServersWorkerFactory(this)
                // The repository combines remote and local server sources, bundled assets, app
                // settings and the serversCypher provider that index 45 also uses.
                42 -> AppRepository(
                    container.serversRemoteRepository.get() as ServersRemoteSource,
                    container.serversLocalRepository.get() as MarkerInterface4,
                    container.assetLoader.get() as AssetJsonReader,
                    container.appSettings.get() as AppSettings,
                    container.serversCypher.get() as SecurityProvider
                )
                // This ServersRepository wraps the servers API built at index 44.
                43 -> ServersRepository(
                    container.serversApi.get() as ServersApi,
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                )
                44 -> {
                    // newBuilder derives a client that shares the base client's connection pool,
                    // dispatcher and interceptors. The crypt interceptor is added only to the
                    // derived copy, so the config API at index 1 never passes through it.
                    val client = container.configApiClient.get() as OkHttpClient
                    val interceptor = container.serversCryptInterceptor.get() as ServersCryptInterceptor
                    val builder = ApiBuilder()
                    builder.baseUrl("https://config.example/")
                    builder.client(client.newBuilder().addInterceptor(interceptor).build())
                    val converter = JsonConverterFactory.create(Gson())
                    builder.converterFactories.add(converter)
                    // Only the servers API registers a call adapter, ApiCallAdapterFactory(1).
                    builder.addCallAdapterFactory(ApiCallAdapterFactory(1))
                    val api = builder.build().create(ServersApi::class.java)
                    ProvidesPreconditions.checkNotNullFromProvides(api)
                    api
                }
                // The crypt interceptor uses the same serversCypher provider as the repository at
                // index 42.
                45 -> ServersCryptInterceptor(container.serversCypher.get() as SecurityProvider)

                // This second KeyCypher passes 0, like the one at index 48.
                46 -> KeyCypher("WHNYRUpGZ0F2UXM2ZVVTUw", 0)
                // The local repository reads servers through the DAO and uses the serversDaoCypher
                // provider, which is separate from serversCypher.
                47 -> LocalServersRepository(
                    container.serversDao.get() as ServerDataSource,
                    container.appSettings.get() as AppSettings,
                    container.serversDaoCypher.get() as SecurityProvider
                )
                // This third KeyCypher also passes 0.
                48 -> KeyCypher("MzI1dWhlc3g4VUpuQnRiSA", 0)
                // The attribution worker factory is handed this provider.
                49 -> AttributionWorkerFactory(this)
                // The session resolver combines context, both settings stores and attribution
                // data.
                50 -> AuthSessionResolver(
                    container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.attributionDataRepository.get() as AttributionDataRepository2
                )
                // The remote and update-sync worker factories both receive this provider.
                51 -> RemoteWorkerFactory(this)
                52 -> UpdateSyncWorkerFactory(this)
                // Like ConfigSyncer, this repository takes the VPN library as a ScopedProvider
                // wrapper instead of a resolved instance.
                53 -> RemoteRepository(
                    container.application.context,
                    container.settingsStore.get() as SettingsStore3,
                    ScopedProvider.of(container.vpnLibrary),
                    container.analytics.get() as AnalyticsTracker
                )
                // The update notifier reads remoteRepository as RemoteRepository2 and
                // supportProvider as SupportProvider.
                54 -> UpdateNotifier(
                    container.application.context,
                    container.remoteRepository.get() as RemoteRepository2,
                    container.supportProvider.get() as SupportProvider,
                    container.settingsStore.get() as SettingsStore3
                )
                // The support helper stores messages through the DAO that index 56 supplies, typed
                // here as DbSource.
                55 -> SupportHelper(
                    container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.supportMessageDao.get() as DbSource
                )
                56 -> {
                    val database = container.appDatabase.get() as AppDatabase
                    // The support-message DAO comes from the main AppDatabase.
                    val dao = database.getSupportMessageDao()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                57 -> {
                    val database = container.appDatabase.get() as AppDatabase
                    // The order DAO also comes from the main AppDatabase.
                    val dao = database.getOrderDao()
                    ProvidesPreconditions.checkNotNullFromProvides(dao)
                    dao
                }
                58 -> {
                    // The country API is built from scratch and uses none of the container's
                    // clients or interceptors.
                    val builder = ApiBuilder()
                    // The country service; a URL stored under countries_api_url in app_prefs takes its place.
                    builder.baseUrl(AppPrefs.prefs.getString("countries_api_url", null) ?: "https://restcountries.com/")
                    val converter = JsonConverterFactory.create(Gson())
                    builder.converterFactories.add(converter)
                    // A new client is created on every call. HttpLoggingInterceptor with no level
                    // set stays at Level.NONE, so this client logs nothing either.
                    builder.client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor()).build())
                    val api = builder.build().create(CountryApi::class.java)
                    ProvidesPreconditions.checkNotNullFromProvides(api)
                    api
                }
                59 -> {
                    val context = container.application.context
                    // Four collaborators are grouped into one AttributionDependencies object
                    // before the dispatcher is built.
                    val attributionDependencies = AttributionDependencies(
                        container.settingsStore.get() as SettingsStore3,
                        container.appSettings.get() as AppSettings,
                        container.attributionDataRepository.get() as AttributionDataRepository2,
                        container.analytics.get() as AnalyticsTracker
                    )
                    // The settings holder and the share-dialog subscription each resolve
                    // appSettings again, so the dispatcher's parts see whatever instances that
                    // provider returns on each call.
                    val settingsHolder = SettingsHolder(container.appSettings.get() as AppSettings)
                    val shareDialogSubscription = ShareDialogSubscription(
                        container.appSettings.get() as AppSettings,
                        container.attributionDataRepository.get() as AttributionDataRepository2
                    )
                    // The dispatcher receives context, attribution dependencies, settings holder
                    // and share-dialog subscription in that fixed order.
                    AppEventDispatcher(context, attributionDependencies, settingsHolder, shareDialogSubscription)
                }
                // The offer controller depends on trial state from trialController as well as both
                // settings stores and analytics.
                60 -> OfferController(
                    container.settingsStore.get() as SettingsStore3,
                    container.appSettings.get() as AppSettings,
                    container.trialController.get() as TrialController,
                    container.analytics.get() as AnalyticsTracker
                )
                // Holds the application context.
                61 -> ContextHolder(container.application.context)
                // The environment combines context with both settings sources.
                62 -> AppEnvironment(
                    container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3
                )
                // The tutorial presenter reads the settings store and reports through analytics.
                63 -> TutorialPresenter(
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                )
                // Wraps both AppSettings and SettingsStore3 in one SettingsStoreImpl.
                64 -> SettingsStoreImpl(container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3
                )
                65 -> {
                    val settings = container.appSettings.get() as AppSettings
                    val settingsStore = container.settingsStore.get() as SettingsStore3
                    val library = container.vpnLibrary.get() as ConnectionManager2
                    // connectionConfig is read only after casting the library to
                    // DefaultConnectionManager; view model 21 repeats the same step.
                    val connectionConfig = (library as DefaultConnectionManager).connectionConfig
                    ProvidesPreconditions.checkNotNullFromProvides(connectionConfig)
                    BillingConfigProvider(
                        settings,
                        settingsStore,
                        connectionConfig,
                        container.attributionDataRepository.get() as AttributionDataRepository2
                    )
                }

                else -> throw AssertionError(index)
            }
            else -> when (index) {
                // Several account screens below, such as this one, ChangeAccountDataVM and
                // ChangeEmailVM, take app settings, attribution data and analytics in the same
                // order. ChangePasswordVM swaps the last two.
                0 -> AccountBalanceDetailsVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.analytics.get() as AnalyticsTracker
                )
                1 -> ChangeAccountDataVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.analytics.get() as AnalyticsTracker
                )
                2 -> ChangeEmailVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.analytics.get() as AnalyticsTracker
                )
                3 -> ChangePasswordVM(
                    container.appSettings.get() as AppSettings,
                    container.analytics.get() as AnalyticsTracker,
                    container.attributionDataRepository.get() as AttributionDataRepository2
                )
                4 -> ChangePhoneNumberVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.analytics.get() as AnalyticsTracker
                )
                // The debug screen receives the logger built at index 36, whose construction
                // registers a VPN log listener.
                5 -> DebugVM(container.logger.get() as AppLogger)
                6 -> DevicesVM(container.appSettings.get() as AppSettings)
                7 -> FaqViewModel(container.settingsStore.get() as SettingsStore3)
                8 -> LoginVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.analytics.get() as AnalyticsTracker
                )
                // The main screen needs eight collaborators, including the event dispatcher, whose
                // provider builds its attribution and share-dialog parts.
                9 -> MainVM(container.application.context,
                    container.authSessionResolver.get() as AuthSessionResolver,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.tutorialController.get() as TutorialController,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    container.discountController.get() as DiscountController,
                    container.eventDispatcher.get() as AppEventDispatcher
                )
                10 -> OtherPlatformsVM(
                    container.appSettings.get() as AppSettings,
                    container.analytics.get() as AnalyticsTracker
                )
                11 -> PreofferFragmentVM(container.discountController.get() as DiscountController,
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                )
                // ProfileVM, RestorePasswordVM and SignUpVM each get a new CrashlyticsSession(17)
                // built inline rather than taken from the container.
                12 -> ProfileVM(
                    container.settingsStore.get() as SettingsStore3,
                    container.appSettings.get() as AppSettings,
                    container.profileSettings.get() as SettingsStore2,
                    container.vpnConnectionProvider.get() as ConnectionManager,
                    CrashlyticsSession(17),
                    container.analytics.get() as AnalyticsTracker
                )
                13 -> RestorePasswordVM(
                    container.appSettings.get() as AppSettings,
                    container.attributionDataRepository.get() as AttributionDataRepository2,
                    CrashlyticsSession(17)
                )
                14 -> {
                    val context = container.application.context
                    // getClipboardManager is a container method rather than a provider, as are
                    // createConfigManager and provideCountryRepository below.
                    val clipboardManager = container.getClipboardManager()
                    val settings = container.appSettings.get() as AppSettings
                    val settingsStore = container.settingsStore.get() as SettingsStore3
                    // The use case gets its own reads of context and appSettings, separate from
                    // the ones given to the view model.
                    val useCaseContext = container.application.context
                    val settingsRepository = container.appSettings.get() as AppSettings
                    val appDb = container.appDatabase.get() as AppDatabase
                    val settingsDatabase = container.settingsDatabase.get() as SettingsDatabase
                    val analyticsDatabase = container.analyticsDatabase.get() as AnalyticsDatabase
                    // StorageUseCase is built without arguments and filled through property
                    // setters. All five are assigned before it is handed to the view model, which
                    // also gives it all three Room databases.
                    val useCase = StorageUseCase()
                    useCase.context = useCaseContext
                    useCase.settingsRepository = settingsRepository
                    useCase.appDb = appDb
                    useCase.settingsDatabase = settingsDatabase
                    useCase.analyticsDatabase = analyticsDatabase
                    SandboxViewModel(
                        context,
                        clipboardManager,
                        settings,
                        settingsStore,
                        useCase,
                        container.createConfigManager(),
                        container.discountController.get() as DiscountController,
                        container.trialController.get() as TrialController,
                        container.attributionDataRepository.get() as AttributionDataRepository2
                    )
                }
                // The country list comes from provideCountryRepository on the container, not from
                // a provider.
                15 -> SelectCountryVM(container.provideCountryRepository())
                // The servers screen pairs the sync interactor with the local servers source typed
                // as MarkerInterface4.
                16 -> ServersVM(container.serversInteractor.get() as ServersSyncInteractor,
                    container.serversLocalRepository.get() as MarkerInterface4,
                    container.appSettings.get() as AppSettings,
                    container.analytics.get() as AnalyticsTracker
                )
                // The settings screen also receives the application context directly.
                17 -> SettingsVM(container.application.context,
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                )
                // The share screen needs only app settings and analytics.
                18 -> ShareVM(
                    container.appSettings.get() as AppSettings,
                    container.analytics.get() as AnalyticsTracker
                )
                19 -> SignUpVM(CrashlyticsSession(17),
                    container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker,
                    container.attributionDataRepository.get() as AttributionDataRepository2
                )
                // The start tutorial shares the tutorialController provider with MainVM and VpnVM.
                20 -> StartTutorialViewModel(container.tutorialController.get() as TutorialController,
                    container.settingsStore.get() as SettingsStore3
                )
                21 -> {
                    val settingsStore = container.settingsStore.get() as SettingsStore3
                    val settings = container.appSettings.get() as AppSettings
                    val processingManager = container.processingManager.get() as IProcessingManager
                    val serversDao = container.serversDao.get() as ServerDataSource
                    val library = container.vpnLibrary.get() as ConnectionManager2
                    // This repeats the DefaultConnectionManager cast from index 65 to reach
                    // connectionConfig for the subscription screen.
                    val connectionConfig = (library as DefaultConnectionManager).connectionConfig
                    ProvidesPreconditions.checkNotNullFromProvides(connectionConfig)
                    SubscriptionVM(settingsStore,
                        settings,
                        processingManager,
                        serversDao,
                        connectionConfig,
                        container.attributionDataRepository.get() as AttributionDataRepository2,
                        container.discountController.get() as DiscountController,
                        container.analytics.get() as AnalyticsTracker
                    )
                }
                // The VPN screen resolves eight providers, including updateManager and
                // permissionStatusProvider, which no other branch here reads.
                22 -> VpnVM(container.appSettings.get() as AppSettings,
                    container.settingsStore.get() as SettingsStore3,
                    container.vpnConnectionProvider.get() as ConnectionManager,
                    container.updateManager.get() as UpdateManager,
                    container.permissionStatusProvider.get() as PermissionStatusProvider,
                    container.tutorialController.get() as TutorialController,
                    container.trialController.get() as TrialController,
                    container.analytics.get() as AnalyticsTracker
                )
                23 -> {
                    val database = container.appDatabase.get() as AppDatabase
                    // Only the DAO comes from the shared main database. WebsitesApi and
                    // WebSitesRepository are built fresh, so each WebsitesVM owns its own
                    // repository.
                    val webSitesDao = database.getWebSitesDao()
                    ProvidesPreconditions.checkNotNullFromProvides(webSitesDao)
                    val api = WebsitesApi()
                    val repository = WebSitesRepository(webSitesDao, api)
                    WebsitesVM(repository)
                }
                // The welcome screen reads the settings store and analytics.
                24 -> WelcomeVM(container.settingsStore.get() as SettingsStore3,
                    container.analytics.get() as AnalyticsTracker
                )
                else -> throw AssertionError(index)
            }
        }
    }

}
