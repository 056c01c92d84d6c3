/*
 * Provides one single-argument function object whose behaviour is chosen by kind. It casts the
 * target fixed at construction, and the argument it is invoked with, to the types that kind
 * expects, so a mismatch throws ClassCastException. Kinds 0 and 1 render collection elements and
 * map entries while guarding against self-reference. Several kinds react to a completion cause by
 * cancelling, closing, disposing or cancelling a job. The rest forward the pair to methods on
 * other classes, configure and start an animator, add request headers or install a client plugin.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.view.View

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavGraphImpl
import androidx.room.CoroutinesRoom
import androidx.room.support.AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.base.BaseViewModel
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.skydoves.balloon.Balloon

import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

import okhttp3.internal.cache.DiskLruCache

/**
 * Each instance serves exactly one kind, and callers must pass the p1 type that kind casts to.
 */
class DispatchFunction2(
                val target: Any?,
                val kind: Int,
            ) : (Any?) -> Any? {
                override fun invoke(p1: Any?): Any? {
                    // Kinds 0 to 28 are matched explicitly. Any other value, negative or above 28,
                    // reaches the else branch, which expects a NewBaseActivity target and a
                    // Boolean.
                    return when (kind) {
                        // The identity check against the owning collection prints a placeholder
                        // instead of calling the collection's own toString again, which would
                        // recurse without end. A null element prints as "null".
                        0 -> if (p1 === (target as BaseCollection<*>)) "(this Collection)" else p1.toString()
                        1 -> {
                            val map = target as BaseMap<*, *>
                            val entry = p1 as Map.Entry<*, *>
                            buildString {
                                val key = entry.key
                                // Key and value are each compared by identity with the map itself.
                                // A map holding itself as a key with value 1 therefore renders
                                // "(this Map)=1" rather than recursing.
                                append(if (key === map) "(this Map)" else key.toString())
                                append('=')
                                val value = entry.value
                                append(if (value !== map) value.toString() else "(this Map)")
                            }
                        }
                        2 -> AccountBalanceDetailsVM.onLoadError(target as AccountBalanceDetailsVM, p1 as Throwable)
                        3 -> AccountRepository.applyEndpointType(target as AccountApiEndpointType, p1 as Account)
                        4 -> AccountRepository.onAuthSubscribed(target as AuthRequest, p1 as Disposable)
                        5 -> AutoClosingSupportSQLiteDatabase.D(target as Locale, p1 as SupportSQLiteDatabase)
                        6 -> BaseSubscriptionFragment.onSubscriptionEvent(target as BaseSubscriptionFragment, p1 as SubscriptionEvent)
                        7 -> BaseViewModel.addDisposable(target as BaseViewModel, p1 as Disposable)
                        8 -> kotlinx.coroutines.channels.a(target as ReceiveChannel<*>, p1 as Throwable?)
                        // Cancels the task with the cause only when a cause is present and the
                        // task has not finished yet. A null cause leaves the task untouched, and a
                        // finished task is never cancelled twice.
                        9 -> {
                            val task = target as CancellableTask
                            val cause = p1 as Throwable?
                            if (cause != null && !task.isFinished()) {
                                task.cancel(cause)
                            }
                            Unit
                        }
                        10 -> ChangePasswordVM.onChangePasswordError(target as ChangePasswordVM, p1 as Throwable)
                        11 -> CoroutinesRoom.Companion.a(target as Callable<*>, p1 as SQLiteConnection)
                        12 -> {
                            val view = target as CustomBrandView
                            val animator = p1 as ValueAnimator
                            // The duration and update listener are set before start, so every
                            // frame from the first one reaches the view through the listener.
                            animator.duration = 300L
                            animator.addUpdateListener(UpdateListenerDispatch(view, 2))
                            animator.start()
                            Unit
                        }
                        13 -> {
                            val headers = target as Map<*, *>
                            val builder = p1 as Builder
                            // Standard defaults are applied before the captured headers. The
                            // headers are then added one by one, and any key or value that is not
                            // a String throws on its cast.
                            RequestUtils.configure(builder, RequestDefaults.standard)
                            for ((key, value) in headers) {
                                RequestUtils.header(builder, key as String, value as String)
                            }
                            Unit
                        }
                        14 -> DevicesFragment.handleItem(target as DevicesFragment, p1 as KeyframeAnimatable)
                        15 -> DevicesVM.onDevicesError(target as DevicesVM, p1 as Throwable)
                        16 -> DiskLruCache.i(target as DiskLruCache, p1 as IOException)
                        17 -> {
                            val menu = target as BalloonMenu
                            val text = p1 as String
                            (menu.onSelected as TextSelectedListener).invoke(text)
                            (menu.balloon as Balloon?)?.dismiss()
                            Unit
                        }
                        18 -> FaqFragment.onViewClicked(target as FaqFragment, p1 as View)
                        // Passes the path on to the store together with the fixed operation name
                        // "listRecursively".
                        19 -> (target as ForwardingFileStore).onPathResult(p1 as StoragePath, "listRecursively")
                        20 -> FragmentNavigator.i(target as FragmentNavigator, p1 as NavBackStackEntry)
                        21 -> kotlinx.coroutines.future.a(target as CompletableFuture<*>, p1 as Throwable?)
                        22 -> {
                            val plugin = target as ClientPlugin
                            val scope = p1 as Scope
                            // Looks up the scope's map of installed plugins and creates it on
                            // first use, so every plugin installed into the same scope records
                            // itself in one shared map.
                            val installed = scope.attributes.computeIfAbsent(PluginKeys.installedPlugins, ProviderDispatch(16)) as AttributeMap
                            // The !! throws when the scope's configuration holds no entry under
                            // this plugin's key, so a plugin must be configured before this runs.
                            val config = scope.config.pluginConfigurations.get(plugin.key)!!
                            val prepared = plugin.prepare(config as Function1<*, *>)
                            // Install runs before the plugin is recorded, so an install that
                            // throws leaves no entry for the key in the installed map.
                            plugin.install(prepared, scope)
                            installed.put(plugin.key, prepared)
                            Unit
                        }
                        // Kinds 23 to 25 cast the cause but do not otherwise use it. Any
                        // completion, failed or not, closes, disposes or cancels the captured
                        // target.
                        23 -> {
                            val closeable = target as CloseableHandle
                            p1 as Throwable?
                            closeable.close()
                            Unit
                        }
                        24 -> {
                            val handle = target as DisposableHandle
                            p1 as Throwable?
                            handle.dispose()
                            Unit
                        }
                        25 -> {
                            val job = target as Job
                            p1 as Throwable?
                            job.cancel()
                            Unit
                        }
                        26 -> {
                            val update = target as StateUpdate
                            // The incoming state is passed first and the captured update second,
                            // and the value applyUpdate returns becomes the function's result.
                            MainState.applyUpdate(p1 as MainState, update)
                        }
                        // The integer argument is used as the lookup position, and the value found
                        // there is returned unchanged.
                        27 -> (target as IndexLookup).valueAt(p1 as Int)
                        28 -> NavGraphImpl.b(target, p1 as NavDestination)
                        else -> NewBaseActivity.onStateChanged(target as NewBaseActivity, p1 as Boolean)
                    }
                }
            }
