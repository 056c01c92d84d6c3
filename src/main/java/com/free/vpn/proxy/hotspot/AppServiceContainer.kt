/*
 * Builds and holds one provider per binding id for the app's services, and each id from 0 through
 * 65 is used by exactly one property. Each property pairs the container with its id through
 * ComposeHelper.create or DependencyFactory, and some factories are wrapped in ScopedProvider or
 * SingleInstanceProvider. Calling get() on a property yields an untyped value that callers cast.
 * The methods at the end build a clipboard manager, a ConfigSyncer and a CountryRepository from
 * these providers and the application context.
 */
package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager
import android.content.Context
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase

/**
 * Dependency container; each provider is created for the binding id passed to it.
 */
class AppServiceContainer(val application: AppContextHolder) :
    ApplicationEntryPoint,
    ServiceEntryPoint,
    InjectorEntryPoint,
    ActivityRetainedEntryPoint,
    GeneratedComponentContract {

    val self = this

    /**
     * Initializers run top to bottom. The second argument is the binding id that decides what each
     * provider yields; each property is named as DependencyFactory reads it for that id.
     */
    val loggingInterceptor = ComposeHelper.create(this, 3)
    /**
     * Declaration order is not id order: configApi, with id 1, comes after ids 3, 4 and 2. Because
     * this is passed while the constructor is still running, any property declared further down is
     * still null when an earlier create call runs, so moving a line can change what is already set
     * at that moment.
     */
    val configIpHeadersInterceptor = ComposeHelper.create(this, 4)
    val configApiClient = ComposeHelper.create(this, 2)
    val configApi = ComposeHelper.create(this, 1)
    val settingsCypher = ComposeHelper.create(this, 7)
    val settingsDatabase = ComposeHelper.create(this, 9)
    val keyValuePairDao = ComposeHelper.create(this, 8)
    val preferenceDataStore = ComposeHelper.create(this, 6)
    val migrationManager = ComposeHelper.create(this, 10)
    val settingsStore = ComposeHelper.create(this, 5)
    val notificationSettingsStore = ComposeHelper.create(this, 11)
    val assetManager = ComposeHelper.create(this, 13)
    val assetLoader = ComposeHelper.create(this, 12)
    /**
     * Unlike its neighbours, vpnLibrary keeps the bare DependencyFactory with third argument 0 and
     * no wrapper; createConfigManager hands this object on through ScopedProvider.of instead of
     * calling get().
     */
    val vpnLibrary = DependencyFactory(this, 14, 0)
    val appSettings = ComposeHelper.create(this, 16)
    val analyticsDatabase = ComposeHelper.create(this, 19)
    val analyticsDao = ComposeHelper.create(this, 18)
    val analyticsEventCache = ComposeHelper.create(this, 17)
    val appScope = ComposeHelper.create(this, 22)
    val networkStatusWatcher = ComposeHelper.create(this, 21)
    val analyticsClient = ComposeHelper.create(this, 24)
    val analyticsApi = ComposeHelper.create(this, 23)
    val analyticsRemoteRepository = ScopedProvider.wrap(DependencyFactory(this, 20, 0))
    val appDatabase = ComposeHelper.create(this, 27)
    val attributionDataDao = ComposeHelper.create(this, 26)
    val attributionDataRepository = ComposeHelper.create(this, 25)
    val analytics = ScopedProvider.wrap(DependencyFactory(this, 15, 0))
    /**
     * The provider for id 0 is declared after many higher ids; a repeated id would give two
     * properties the same binding.
     */
    val provider0 = SingleInstanceProvider.wrap(DependencyFactory(this, 0, 0))
    val serversDao = ComposeHelper.create(this, 33)
    val tlsProbeProvider = ComposeHelper.create(this, 34)
    val permissionDelegate = ComposeHelper.create(this, 35)
    val logger = ComposeHelper.create(this, 36)
    val cascadeController = ComposeHelper.create(this, 32)
    val vpnConnectionProvider = ComposeHelper.create(this, 31)
    val trialController = ComposeHelper.create(this, 30)
    val provider29 = ScopedProvider.wrap(DependencyFactory(this, 29, 0))
    val provider37 = ScopedProvider.wrap(DependencyFactory(this, 37, 0))
    val provider28 = SingleInstanceProvider.wrap(DependencyFactory(this, 28, 0))
    val provider38 = SingleInstanceProvider.wrap(DependencyFactory(this, 38, 0))
    val provider40 = ScopedProvider.wrap(DependencyFactory(this, 40, 0))
    val provider39 = SingleInstanceProvider.wrap(DependencyFactory(this, 39, 0))
    val serversCypher = ComposeHelper.create(this, 46)
    val serversCryptInterceptor = ComposeHelper.create(this, 45)
    val serversApi = ComposeHelper.create(this, 44)
    val serversRemoteRepository = ScopedProvider.wrap(DependencyFactory(this, 43, 0))
    val serversDaoCypher = ComposeHelper.create(this, 48)
    val serversLocalRepository = ComposeHelper.create(this, 47)
    val serversInteractor = ComposeHelper.create(this, 42)
    val provider41 = SingleInstanceProvider.wrap(DependencyFactory(this, 41, 0))
    val authSessionResolver = ComposeHelper.create(this, 50)
    val provider49 = SingleInstanceProvider.wrap(DependencyFactory(this, 49, 0))
    val provider51 = SingleInstanceProvider.wrap(DependencyFactory(this, 51, 0))
    val remoteRepository = ScopedProvider.wrap(DependencyFactory(this, 53, 0))
    val supportMessageDao = ComposeHelper.create(this, 56)
    val supportProvider = ComposeHelper.create(this, 55)
    val updateManager = ComposeHelper.create(this, 54)
    val provider52 = SingleInstanceProvider.wrap(DependencyFactory(this, 52, 0))
    val ordersDao = ComposeHelper.create(this, 57)
    val countryApi = ComposeHelper.create(this, 58)
    val eventDispatcher = ComposeHelper.create(this, 59)
    /**
     * discountController, tutorialController and processingManager use ScopedProvider.wrap over
     * DependencyFactory rather than ComposeHelper.create, the same pattern as analytics and the
     * remote repositories.
     */
    val discountController = ScopedProvider.wrap(DependencyFactory(this, 60, 0))
    val permissionStatusProvider = ComposeHelper.create(this, 61)
    val provider62 = ComposeHelper.create(this, 62)
    val tutorialController = ScopedProvider.wrap(DependencyFactory(this, 63, 0))
    val profileSettings = ComposeHelper.create(this, 64)
    val processingManager = ScopedProvider.wrap(DependencyFactory(this, 65, 0))
    /** The app-wide router that AppStartupTask sets up; it has no binding id of its own. */
    val appRouter = DependencyProvider { ActivityRouter.instance }

    /**
     * Looks up the service under "clipboard", the value of Context.CLIPBOARD_SERVICE, from the
     * application context on each call.
     */
    fun getClipboardManager(): ClipboardManager {
        val context: Context = application.appContext
        val manager = context.getSystemService("clipboard") as ClipboardManager
        ProvidesPreconditions.checkNotNullFromProvides(manager)
        return manager
    }

    /**
     * Providers yield untyped values, so each cast throws ClassCastException at call time if its
     * id is bound to another type. vpnLibrary is not resolved here: ConfigSyncer gets it through
     * ScopedProvider.of, while the other five are resolved at once. Arguments must stay in the
     * constructor's order.
     */
    fun createConfigManager(): ConfigSyncer = ConfigSyncer(
        configApi.get() as ConfigApi,
        settingsStore.get() as SettingsStore3,
        notificationSettingsStore.get() as NotificationSettingsStore,
        assetLoader.get() as AssetJsonReader,
        ScopedProvider.of(vpnLibrary),
        analytics.get() as AnalyticsTracker,
    )

    /**
     * Builds a new CountryRepository on every call from the country API provider and the country
     * DAO of the AppDatabase; the DAO is checked for null before the repository is constructed.
     */
    fun provideCountryRepository(): CountryRepository {
        val api = countryApi.get() as CountryApi
        val database = appDatabase.get() as AppDatabase
        val countryDao = database.getCountryDao()
        ProvidesPreconditions.checkNotNullFromProvides(countryDao)
        return CountryRepository(api, countryDao)
    }
}
