/*
 * Extension properties whose getters mostly run an action on every read, so reading one works as a
 * call, not a lookup. Every getter but exclApps returns Unit; exclApps builds a fresh list of app
 * labels and package names each time. Several getters start coroutines: DrawerWrapper changes view
 * visibility on the main dispatcher, and ConfigLoader starts loading in its own scope while
 * collecting pending updates in the source's scope. The JournalDiskCache getter does all its work
 * while holding the cache's lock.
 */
package com.free.vpn.proxy.hotspot

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.skydoves.balloon.Balloon
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/* =========  BaseSignUpVM  ========= */

val BaseSignUpVM.disablePlayServices: Unit
   get() {
      _shouldUsePlayServices.value = false
   }

/* =========  StartFlagHolder  ========= */

val StartFlagHolder.markStarted: Unit
   get() {
      started.set(true)
   }

/* =========  StartStateHolder  ========= */

val StartStateHolder.markStartedState: Unit
   get() {
      started.update { true }
   }

/* =========  JournalDiskCache  ========= */

// Trims the cache and rewrites the journal when needed; I/O failures are only recorded.
val JournalDiskCache.cleanup: Unit
   get() {
      // Locking on the cache keeps trimming and journal rewriting from interleaving with other
      // code that synchronizes on the same instance; an uninitialized or closed cache is left
      // untouched.
      synchronized(this) {
         if (!initialized || closed) return
         try {
            trimToSize()
         } catch (e: IOException) {
            // A trim failure is only flagged, so the journal check below still runs.
            trimFailed = true
         }
         try {
            // For example, 1999 operations skip the rewrite and 2000 trigger it.
            if (operationsSinceRewrite >= 2000) {
               writeJournal()
            }
         } catch (e: IOException) {
            rebuildFailed = true
            // Further journal writes go to a sink that discards them.
            journalWriter = DiscardingSink().buffer()
         }
      }
   }

/* =========  DrawerWrapper  ========= */

val DrawerWrapper.launchVisibilityUpdate: Unit
   get() {
      // The provider is read once, before launching, so both views get the same value.
      val isVisible = isVisibleProvider()
      scope.launch(Dispatchers.Main) {
         // Detachment is checked when the coroutine runs, so a wrapper detached after launch
         // leaves the views alone; a view id not found yields null and is skipped.
         if (!isDetached) {
            ctx.findViewById<View>(firstViewId)?.visibility =
               if (isVisible) View.VISIBLE else View.GONE
            ctx.findViewById<View>(secondViewId)?.visibility =
               if (isVisible) View.VISIBLE else View.GONE
         }
      }
   }

/* =========  EmailAutocompleteHelper  ========= */

val EmailAutocompleteHelper.updateEmailAutocompletePopup: Unit
   get() {
      (tooltip as Balloon?)?.contentView?.rootView?.measure(0, 0)
      (tooltip as Balloon?)?.updateAlignBottom(anchorView as View, 0, 0)
   }

val MainActivity.showSubscriptionCheckDialog: Unit
   get() = subscriptionDialog.show(supportFragmentManager, "SubscriptionCheckDialog")

/* =========  MainVM  ========= */

val MainVM.emitMainEvent: Unit
   get() {
      emitEvent(MainVmEvent)
   }

/* =========  NewBaseActivity  ========= */

val NewBaseActivity<*, *, *>.recreateIfCreated: Unit
   get() {
      // Recreating only after creation avoids restarting an activity that has not finished its own
      // setup.
      if (isCreated()) recreate()
   }

/* =========  LifecycleState  ========= */

val LifecycleState.touchLifecycleState: Unit
   get() = Unit

/* =========  ServersVM  ========= */

val ServersVM.refreshServers: Unit
   get() {
      // All three loading flags are set before loadServers() is called.
      updateState {
         copy(
            loading = true,
            premiumServersLoading = true,
            premiumAccessLoading = true
         )
      }
      loadServers()
   }

/* =========  SettingsVM  ========= */

val SettingsVM.exclApps: List<Any?>
   get() {
      // Keeps enabled, launchable packages and drops system apps, except "com.android.vending",
      // which is matched ignoring case. A package whose applicationInfo is null fails the first
      // filter.
      val packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
      return packages.asSequence()
         .filter { it.applicationInfo?.enabled == true }
         .filter { packageManager.getLaunchIntentForPackage(it.packageName) != null }
         .filter {
            // Missing flags count as 0, so such a package is treated as non-system.
            it.packageName.equals("com.android.vending", true) ||
               ((it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) == 0
         }
         .mapNotNull { pkg ->
            pkg.applicationInfo?.let { appInfo ->
               packageManager.getApplicationLabel(appInfo).toString() to pkg.packageName
            }
         }
         .onEach { }
         .toList()
   }

/* =========  ShareQrDialog  ========= */

val ShareQrDialog.dismissQrDialog: Unit
   get() = dismiss()

/* =========  SignUpFragment  ========= */

val SignUpFragment.submitPhoneSignUp: Unit
   get() {
      // Without a phone holder, neither the analytics event nor the sign-up happens.
      val phoneData = adapter.phoneHolder ?: return
      val binding  = phoneData.binding
      val action: CreateAccountAction = CreateAccountAction.ClickPhoneRegistration
      val params = mapOf(
         "actionGroup" to action.actionGroup,
         "action" to action.actionName,
         "screen" to screenName(null, "")
      )
      (vm.analytics as AnalyticsManager).sendEvent(
         AnalyticsEvent(620, "UserActionsAndroid", params),
         true,
         true
      )

      // The analytics event above is sent before this call, so it is recorded whatever the sign-up
      // outcome.
      vm.makePhoneSignup(
         phoneData.fullPhoneNumber,
         phoneData.password,
         binding.phonePasswordConfirmField.text.toString(),
         binding.codeField.text.toString(),
         binding.phonePromoCodeField.text.toString()
      )
   }

/* =========  RequestHolder  ========= */

val RequestHolder.disposeRequest: Unit
   get() {
      currentRequest?.dispose()
      // Clearing the reference makes a second read a no-op instead of disposing twice.
      currentRequest = null
   }

/* =========  ConfigLoader  ========= */

val ConfigLoader.startConfigLoading: Unit
   get() {
      val step = SetupStep.LoadConfig
      scope.launch { loadConfig() }
      val source = configSource
      val updates = source.pendingUpdates
      // With no pending updates, only loadConfig() runs.
      if (updates != null) {
         source.scope.launch { updates.collect { source.onUpdate(it) } }
      }
   }

/* =========  VpnFragment  ========= */

val VpnFragment.showVipOfferTutorial: Unit
   get() {
      // The shown flag is saved right after the tutorial step is shown.
      showButtonTutorialStep(TutorialStep.VipServersForPremiumSbsStep1)
      (settings as PreferencesStorage).saveBoolean("isVipOfferForPremiumSubscribersShown", true)
   }

/* =========  VpnVM  ========= */

val VpnVM.markVpnScreenOpened: Unit
   get() {
      settingsStore.vpnScreenOpened = true
   }

/* =========  WebPageLoader  ========= */

val WebPageLoader.stopWebPageLoading: Unit
   get() = webView.stopLoading()
