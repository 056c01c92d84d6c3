/*
 * Runs application startup work chosen by kind: kind 0 links the activity router to the app and
 * its main activity, and any other kind runs the full boot. The full boot builds the processing
 * library's dependency container, creates its eager instances by hand, and publishes the container
 * globally before it resolves the processing entry. It then starts config loading and account and
 * install-tracker setup, and registers unique periodic WorkManager jobs. After that it bumps a
 * launch counter, settles a pending update record, builds the image loader and watches account
 * changes. Several steps launch coroutines on app.appScope, so their work overlaps with the rest
 * of the sequence.
 */
package com.free.vpn.proxy.hotspot

import android.os.Build
import android.text.TextUtils

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so a caller can hold the task as a plain function and invoke it; kind
 * picks the branch.
 */
class AppStartupTask(
  private val app: PandaApp,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        ActivityRouter.instance.init(app)
        ActivityRouter.mainActivityClass = MainActivity::class.java
      }
      else -> {
        AppInfoPrefs.prefs(app).getInt("install_version", 0)
        AppInfoPrefs.prefs(app).getString("install_version_name", AppInfoPrefs.versionName(app))
        UpdateInfoStore.init(app)
        app.ordersDao
        OrderProcessing.context = app

        // Start the processing library's dependency container and create its eager instances
        val initializer = app.processingLibInitializer
        val context = initializer.context
        val analyticsManager = initializer.analytics
        val appDataProvider = initializer.appDataProvider
        val acknowledgementHandler = initializer.acknowledgementHandler
        // A one-element array with the processing module, built from the initializer's context,
        // analytics, data provider and acknowledgement handler.
        val modules = arrayOf(
          DslUtils.module(
            ProcessingModuleDefinition(context, analyticsManager, appDataProvider, acknowledgementHandler),
          ),
        )
        val platformModules = modules.copyOf(1)
        // The installer gets the copied array and 9; invoking it on a fresh DiApplication fills
        // the container that the following lines read.
        val installer = ModuleInstaller(platformModules, 9)
        val application = DiApplication()
        installer.invoke(application)
        val container = application.container
        val logger = container.logger as AppLogger
        logger.info("Create eager instances ...")
        val start = TimeSource.Monotonic.markNow()
        val store = container.instanceStore as InstanceRegistry
        @Suppress("UNCHECKED_CAST")
        val eagerInstances = store.eagerInstances as ConcurrentHashMap<Any, EagerFactory>
        // Snapshots the factories before clearing the map, so each factory runs once from the
        // snapshot and the registry holds none afterwards.
        val factories = listOf(*eagerInstances.values.toTypedArray())
        eagerInstances.clear()
        val owner = store.owner as RegistryHolder
        // Eager instances are created in the root scope of the owner's scope table, tagged with
        // EagerMarker and given no parameters.
        val instanceContext = InstanceContext(
          owner.logger as AppLogger,
          (owner.registry as ScopeTable).rootScope,
          EagerMarker::class,
          null,
        )
        for (factory in factories) {
          factory.create(instanceContext)
        }
        // Elapsed microseconds divided by 1000.0 give fractional milliseconds, so 2500 µs is
        // logged as 2.5 ms.
        val elapsed = start.elapsedNow()
        logger.info(
          "Created eager instances in " + elapsed.toLong(DurationUnit.MICROSECONDS) / 1000.0 + " ms",
        )
        // Must be set before the root-scope lookup below, because that lookup goes through
        // DiGlobal.container().
        DiGlobal.application = application
        LazyHolder.instance.value
        (DiGlobal.container().registry as ScopeTable).rootScope.get(ProcessingEntry::class, null) as ProcessingEntry
        // Launched on the app scope, so startup goes on without waiting for this task.
        app.appScope.launch { MultiTaskCoroutine(13, initializer).run(this) }

        val loader = app.configLoader as ConfigSyncer
        loader.scope.launch { loader.refreshSettings() }
        AccountRepository.init(
          app,
          app.preferences(),
          app.settingsStore,
          app.analytics,
        )
        // Each registered initializer runs in list order on the calling thread.
        for (appInitializer in app.initializers) {
          appInitializer.initialize(app)
        }

        // A null meta-data value and a toString that throws both become an empty string.
        val appKeyValue = ManifestMetaData.get(app, "com.openinstall.APP_KEY")
        val appKey = if (appKeyValue != null) {
          try {
            appKeyValue.toString()
          } catch (e: Exception) {
            ""
          }
        } else {
          ""
        }
        // An empty key stops startup with IllegalArgumentException, so every full boot needs this
        // manifest entry.
        if (TextUtils.isEmpty(appKey)) {
          throw IllegalArgumentException("\u8bf7\u5728AndroidManifest.xml\u4e2d\u914d\u7f6eOpenInstall\u63d0\u4f9b\u7684AppKey")
        }
        InstallTracker.init(app, appKey)
        app.appScope.launch(block = AppLaunchTask(app, null, 3))

        // Daily config sync
        val constraints = Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
        // The tag is also the unique work name, so with KEEP an already scheduled config sync
        // stays as it is and this request is dropped.
        val configTag = app.packageName + ".configs.sync.periodic"
        val dayDuration = 1.toDuration(DurationUnit.DAYS)
        // Converts the Kotlin duration to java.time: one day gives 86400 seconds plus 0
        // nanoseconds.
        val repeatInterval = Duration.ofSeconds(
          dayDuration.toLong(DurationUnit.SECONDS),
          dayDuration.toComponents { _, nanoseconds -> nanoseconds }.toLong(),
        )
        val configBuilder = PeriodicWorkRequest.Builder(ConfigSyncWorker::class.java, repeatInterval)
          .setConstraints(constraints)
          .addTag(configTag)
        val backoffDuration = 10.toDuration(DurationUnit.SECONDS)
        // The same conversion for the retry delay gives 10 seconds and 0 nanoseconds, which grows
        // on each retry under the exponential policy.
        val backoffDelay = Duration.ofSeconds(
          backoffDuration.toLong(DurationUnit.SECONDS),
          backoffDuration.toComponents { _, nanoseconds -> nanoseconds }.toLong(),
        )
        val configRequest = configBuilder
          .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay)
          .build()
        WorkManager.getInstance(app)
          .enqueueUniquePeriodicWork(configTag, ExistingPeriodicWorkPolicy.KEEP, configRequest)

        ServersSyncScheduler.enqueueServersSync(app)
        PushConfigSyncWorker.schedule(app)
        OrderCheckerWorker.schedule(app, 0L)

        // Hourly subscription check
        val subscriptionTag = app.packageName + ".sbs.check"
        val subscriptionConstraints = Constraints.Builder()
        subscriptionConstraints.setRequiredNetworkType(NetworkType.CONNECTED)
        // Runs every 60 minutes with a 300000 ms (5-minute) flex window, and only when a network
        // is connected. The first run comes after 30 minutes, and KEEP again leaves an existing
        // job under the same tag in place.
        val subscriptionRequest = PeriodicWorkRequest.Builder(
          SubscriptionCheckWorker::class.java,
          60L,
          TimeUnit.MINUTES,
          300000L,
          TimeUnit.MILLISECONDS,
        )
          .addTag(subscriptionTag)
          .setConstraints(subscriptionConstraints.build())
          .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
          .setInitialDelay(30L, TimeUnit.MINUTES)
          .build()
        WorkManager.getInstance(app)
          .enqueueUniquePeriodicWork(subscriptionTag, ExistingPeriodicWorkPolicy.KEEP, subscriptionRequest)

        UpdateScheduler.schedule(app)

        val repository = app.preferences() as PreferencesStoreImpl
        // Counts full boots: a stored 4 becomes 5, and a missing value reads as 0, so the first
        // boot stores 1.
        val initCount = repository.prefs.getLong("app_init_counter", 0L) + 1L
        repository.saveLong(initCount, "app_init_counter")
        app.appScope.launch(block = AppLaunchTask(app, null, 0))

        val prefs = UpdateInfoStore.updateInfoPrefs
        // A pending update counts as done when waiting_update is set and the stored version code
        // is nonzero and below 286. In that case both values are reset, so UPDATE_SUCCESS is
        // tracked only once.
        if (prefs.getBoolean("waiting_update", false)) {
          val currentPrefs = UpdateInfoStore.updateInfoPrefs
          if (currentPrefs.getInt("update_ver_code", 0) != 0) {
            val prefsAgain = UpdateInfoStore.updateInfoPrefs
            if (prefsAgain.getInt("update_ver_code", 0) < 286) {
              val editor = UpdateInfoStore.updateInfoPrefs.edit()
              editor.putInt("update_ver_code", 0)
              editor.apply()
              UpdateInfoStore.updateInfoPrefs.edit().putBoolean("waiting_update", false).apply()
              app.analytics.track(UpdateEvent("UPDATE_SUCCESS"))
            }
          }
        }
        app.appScope.launch(block = AppLaunchTask(app, null, 2))
        AppMonitor.start(app)
        AdbReceiverRegistration.register(app)
        val configLoader = app.configLoader as ConfigSyncer
        configLoader.scope.launch { configLoader.loadConfig() }

        // Image loader with its decoder components
        val imageLoaderBuilder = RegistryHolder(app)
        val list1 = ArrayList<Any>()
        val list2 = ArrayList<Any>()
        val list3 = ArrayList<Any>()
        val list4 = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        decoders.add(BaseDecoderFactory())
        // API 28 and later add PlatformDecoderFactory and earlier versions add
        // LegacyDecoderFactory; BaseDecoderFactory comes first in both cases.
        if (Build.VERSION.SDK_INT >= 28) {
          decoders.add(PlatformDecoderFactory())
        } else {
          decoders.add(LegacyDecoderFactory())
        }
        // Four empty component lists and the decoder list make up the registry that build() uses.
        imageLoaderBuilder.registry = ComponentSet(
          DslUtils.toImmutable(list1),
          DslUtils.toImmutable(list2),
          DslUtils.toImmutable(list3),
          DslUtils.toImmutable(list4),
          DslUtils.toImmutable(decoders),
        )
        val imageLoader = imageLoaderBuilder.build()
        // Writing the loader under the AppLogger class lock orders this write with any other code
        // that locks the same class.
        synchronized(AppLogger::class.java) {
          AppLogger.imageLoader = imageLoader
        }

        (app.preferences() as PreferencesStoreImpl)
          .getAccountFlow()
          .onStart(StartEmission(2, null))
          .distinctUntilChangedBy { it?.user?.login }
          .onEach(AppLaunchTask(app, null, 1))
          .launchIn(app.appScope)
      }
    }
  }
}
