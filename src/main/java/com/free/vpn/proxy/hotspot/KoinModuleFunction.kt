/*
 * Provides a one-argument function whose behaviour is chosen by kind over four captured values.
 * Kinds 0 and 2 start a suspend call directly on the continuation passed in. Kind 1 is a
 * navigation callback, and kind 3 performs one channel read into a buffer, reporting the byte
 * count through a shared IntRef. Every other kind registers the captured context, dependencies,
 * settings and subscription into the module passed in. The secondary constructor builds that
 * registration instance, reordering its arguments into the slots the else branch reads.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.ktor.client.network.sockets.SocketTimeoutException as RequestTimeoutException

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import okio.BufferedSource

class KoinModuleFunction(
                val kind: Int,
                val primary: Any?,
                val secondary: Any?,
                val tertiary: Any?,
                val quaternary: Any?,
            ) : Function1<Any?, Any?> {
                /**
                 * Sets kind to 4. The subscription moves to primary, the context to secondary, the
                 * dependencies to tertiary and the settings to quaternary, which is exactly the
                 * layout the else branch casts.
                 */
                constructor(
                    context: Context,
                    dependencies: AttributionDependencies,
                    settings: SettingsHolder,
                    subscription: ShareDialogSubscription,
                ) : this(4, subscription, context, dependencies, settings)

                @OptIn(InternalCoroutinesApi::class)
                override fun invoke(p1: Any?): Any? {
                    // Only kinds 0 to 3 are matched explicitly. Kind 4, and any other value, falls
                    // to the registration branch.
                    return when (kind) {
                        0 -> {
                            val subscription = primary as ShareDialogSubscription
                            val order = secondary as ActionRequest
                            val processing = tertiary as ProcessingModel
                            val appData = quaternary as ActionContext
                            // For this kind p1 is the continuation that receives the registration result.
                            val completion = p1 as Continuation<Any?>
                            val register: suspend () -> Any? = { subscription.registerAndAcknowledge(order, processing, appData) }
                            // startCoroutineUninterceptedOrReturn runs the block on the calling
                            // thread without a dispatcher. It returns the result directly, or
                            // COROUTINE_SUSPENDED, in which case completion is resumed later with
                            // the result.
                            register.startCoroutineUninterceptedOrReturn(completion)
                        }
                        1 -> {
                            // The navigate callback: marks the navigation done and navigates to the
                            // destination with its arguments through the controller's public navigate.
                            p1 as NavBackStackEntry
                            (primary as Ref.BooleanRef).element = true
                            (secondary as NavController).navigate((tertiary as NavDestination).id, quaternary as Bundle)
                        }
                        2 -> {
                            val engine = primary as HttpEngine
                            val url = secondary as String
                            val body = tertiary as String
                            val headers = quaternary as Map<*, *>
                            val completion = p1 as Continuation<Any?>
                            val engineImpl = engine as ClientHolder
                            // The request takes headers before body, the reverse of the
                            // order they are held here.
                            val post: suspend () -> Any? = { sendStringBody(engineImpl, url, headers as Map<String, String>, body) }
                            // As in kind 0, the caller receives either the immediate result or the
                            // suspension marker.
                            post.startCoroutineUninterceptedOrReturn(completion)
                        }
                        3 -> {
                            val bytesRead = primary as Ref.IntRef
                            val channel: ReadableByteChannel = secondary as BufferedSource
                            val request = tertiary as HttpRequestData
                            val context = quaternary as CoroutineContext
                            val buffer = p1 as ByteBuffer
                            val read = try {
                                // BufferedSource is used through its ReadableByteChannel interface
                                // and fills the buffer from its position up to its limit.
                                channel.read(buffer)
                            } catch (cause: Throwable) {
                                var error = cause
                                // Prefer the job's cancellation reason over the read failure
                                val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                                if (cancellation != null) {
                                    error = cancellation
                                }
                                // Only a java.net socket timeout is rewrapped, as the Ktor timeout
                                // type with the request URL in its message. A cancellation or any
                                // other failure is rethrown unchanged.
                                throw if (error is SocketTimeoutException) RequestTimeoutException("Socket timeout has expired [url=${request.url}]", error) else error
                            }
                            // The count is written only after a successful read, so a failed read
                            // leaves the previous value in place. A -1 at end of stream is stored
                            // as is.
                            bytesRead.element = read
                            Unit
                        }
                        else -> {
                            val context = secondary as Context
                            val dependencies = tertiary as AttributionDependencies
                            val settings = quaternary as SettingsHolder
                            val subscription = primary as ShareDialogSubscription
                            val module = p1 as InstanceRegistry
                            // Each definition ignores its scope and parameters and returns the
                            // captured object, so resolution yields exactly the instance given to
                            // the constructor.
                            val contextDefinition = { _: DiScope, _: DefinitionParameters -> context }
                            val rootQualifier = ScopeRegistry.rootScopeQualifier
                            val singleton = Kind.Singleton
                            val noSecondaryTypes = emptyList<KClass<*>>()
                            // Context, dependencies and settings are registered as singletons on
                            // the root qualifier under their declared classes, with no secondary
                            // bound types.
                            val contextFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, Context::class, null, contextDefinition, singleton, noSecondaryTypes))
                            module.register(contextFactory)
                            val dependenciesDefinition = { _: DiScope, _: DefinitionParameters -> dependencies }
                            val dependenciesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AttributionDependencies::class, null, dependenciesDefinition, singleton, noSecondaryTypes))
                            module.register(dependenciesFactory)
                            val settingsDefinition = { _: DiScope, _: DefinitionParameters -> settings }
                            val settingsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, SettingsHolder::class, null, settingsDefinition, singleton, noSecondaryTypes))
                            module.register(settingsFactory)
                            val subscriptionDefinition = { _: DiScope, _: DefinitionParameters -> subscription }
                            // The subscription is registered with Kind.Factory rather than
                            // Singleton, yet its definition returns the same captured object on
                            // every resolution.
                            val factory = Kind.Factory
                            val subscriptionFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, ShareDialogSubscription::class, null, subscriptionDefinition, factory, noSecondaryTypes))
                            module.register(subscriptionFactory)
                            Unit
                        }
                    }
                }
            }
