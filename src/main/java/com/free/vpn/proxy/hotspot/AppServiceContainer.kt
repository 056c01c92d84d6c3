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
     * provider yields, and property names only partly track it: configApiProvider is id 1 and
     * configDataStorableProvider is id 5.
     */
    val provider3 = ComposeHelper.create(this, 3)
    val provider4 = ComposeHelper.create(this, 4)
    val provider2 = ComposeHelper.create(this, 2)
    val configApiProvider = ComposeHelper.create(this, 1)
    val provider7 = ComposeHelper.create(this, 7)
    val provider9 = ComposeHelper.create(this, 9)
    val provider8 = ComposeHelper.create(this, 8)
    val provider6 = ComposeHelper.create(this, 6)
    val provider10 = ComposeHelper.create(this, 10)
    val configDataStorableProvider = ComposeHelper.create(this, 5)
    val iosMetricsSourceProvider = ComposeHelper.create(this, 11)
    val provider13 = ComposeHelper.create(this, 13)
    val analyticsTrackerProvider = ComposeHelper.create(this, 12)
    val provider14 = DependencyFactory(this, 14, 0)
    val provider16 = ComposeHelper.create(this, 16)
    val provider19 = ComposeHelper.create(this, 19)
    val provider18 = ComposeHelper.create(this, 18)
    val provider17 = ComposeHelper.create(this, 17)
    val provider22 = ComposeHelper.create(this, 22)
    val provider21 = ComposeHelper.create(this, 21)
    val provider24 = ComposeHelper.create(this, 24)
    val provider23 = ComposeHelper.create(this, 23)
    /**
     * Some ids, such as 14, 15 and 20, are built with DependencyFactory directly rather than
     * ComposeHelper.create. Most of those are then wrapped in ScopedProvider or
     * SingleInstanceProvider.
     */
    val provider20 = ScopedProvider.wrap(DependencyFactory(this, 20, 0))
    val appDatabaseProvider = ComposeHelper.create(this, 27)
    val provider26 = ComposeHelper.create(this, 26)
    val provider25 = ComposeHelper.create(this, 25)
    val subscriptionsManagerProvider = ScopedProvider.wrap(DependencyFactory(this, 15, 0))
    val provider0 = SingleInstanceProvider.wrap(DependencyFactory(this, 0, 0))
    val provider33 = ComposeHelper.create(this, 33)
    val provider34 = ComposeHelper.create(this, 34)
    val provider35 = ComposeHelper.create(this, 35)
    val provider36 = ComposeHelper.create(this, 36)
    val provider32 = ComposeHelper.create(this, 32)
    val provider31 = ComposeHelper.create(this, 31)
    val provider30 = ComposeHelper.create(this, 30)
    val provider29 = ScopedProvider.wrap(DependencyFactory(this, 29, 0))
    val provider37 = ScopedProvider.wrap(DependencyFactory(this, 37, 0))
    val provider28 = SingleInstanceProvider.wrap(DependencyFactory(this, 28, 0))
    val provider38 = SingleInstanceProvider.wrap(DependencyFactory(this, 38, 0))
    val provider40 = ScopedProvider.wrap(DependencyFactory(this, 40, 0))
    val provider39 = SingleInstanceProvider.wrap(DependencyFactory(this, 39, 0))
    val provider46 = ComposeHelper.create(this, 46)
    val provider45 = ComposeHelper.create(this, 45)
    val provider44 = ComposeHelper.create(this, 44)
    val provider43 = ScopedProvider.wrap(DependencyFactory(this, 43, 0))
    val provider48 = ComposeHelper.create(this, 48)
    val provider47 = ComposeHelper.create(this, 47)
    val provider42 = ComposeHelper.create(this, 42)
    val provider41 = SingleInstanceProvider.wrap(DependencyFactory(this, 41, 0))
    val provider50 = ComposeHelper.create(this, 50)
    val provider49 = SingleInstanceProvider.wrap(DependencyFactory(this, 49, 0))
    val provider51 = SingleInstanceProvider.wrap(DependencyFactory(this, 51, 0))
    val provider53 = ScopedProvider.wrap(DependencyFactory(this, 53, 0))
    val provider56 = ComposeHelper.create(this, 56)
    val provider55 = ComposeHelper.create(this, 55)
    val provider54 = ComposeHelper.create(this, 54)
    val provider52 = SingleInstanceProvider.wrap(DependencyFactory(this, 52, 0))
    val provider57 = ComposeHelper.create(this, 57)
    val countryApiProvider = ComposeHelper.create(this, 58)
    val provider59 = ComposeHelper.create(this, 59)
    val provider60 = ScopedProvider.wrap(DependencyFactory(this, 60, 0))
    val provider61 = ComposeHelper.create(this, 61)
    val provider62 = ComposeHelper.create(this, 62)
    val provider63 = ScopedProvider.wrap(DependencyFactory(this, 63, 0))
    val provider64 = ComposeHelper.create(this, 64)
    val provider65 = ScopedProvider.wrap(DependencyFactory(this, 65, 0))

    /**
     * "clipboard" is the string value of Context.CLIPBOARD_SERVICE. A null result from
     * getSystemService fails at the non-null cast.
     */
    fun getClipboardManager(): ClipboardManager {
        val context: Context = application.appContext
        val manager = context.getSystemService("clipboard") as ClipboardManager
        DefaultTypeParams.checkProvided(manager)
        return manager
    }

    /**
     * Providers yield untyped values, so each cast throws ClassCastException at call time if its
     * id is bound to another type. provider14 is not resolved here: ConfigSyncer gets it through
     * ScopedProvider.of, while the other five are resolved at once. Arguments must stay in the
     * constructor's order.
     */
    fun createConfigManager(): ConfigSyncer = ConfigSyncer(
        configApiProvider.get() as ConfigApi,
        configDataStorableProvider.get() as ConfigDataStorable,
        iosMetricsSourceProvider.get() as IosMetricsSource,
        analyticsTrackerProvider.get() as AnalyticsTracker,
        ScopedProvider.of(provider14),
        subscriptionsManagerProvider.get() as SubscriptionsManager,
    )

    /**
     * A new CountryRepository is built on every call. Its DAO comes from the AppDatabase bound to
     * id 27 and passes checkProvided before the repository receives it.
     */
    fun provideCountryRepository(): CountryRepository {
        val api = countryApiProvider.get() as CountryApi
        val database = appDatabaseProvider.get() as AppDatabase
        val countryDao = database.getCountryDao()
        DefaultTypeParams.checkProvided(countryDao)
        return CountryRepository(api, countryDao)
    }
}
