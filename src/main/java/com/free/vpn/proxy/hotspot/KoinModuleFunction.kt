package com.free.vpn.proxy.hotspot

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.job

/**
 * The four constructor values are read positionally, so their meaning depends on kind.
 */
class KoinModuleFunction(
                val kind: Int,
                val primary: Any?,
                val secondary: Any?,
                val tertiary: Any?,
                val quaternary: Any?,
            ) : Function1<Any?, Any?> {
                /**
                 * Puts subscription first and fixes kind at 4, the slot order the registration
                 * branch reads.
                 */
                constructor(
                    context: Context,
                    dependencies: AttributionDependencies,
                    settings: SettingsHolder,
                    subscription: ShareDialogSubscription,
                ) : this(4, subscription, context, dependencies, settings)

                override fun invoke(p1: Any?): Any? {
                    return when (kind) {
                        0 -> {
                            val subscription = primary as ShareDialogSubscription
                            val order = secondary as ActionRequest
                            val processing = tertiary as ProcessingModel
                            val appData = quaternary as ActionContext
                            val completion = p1 as Function1<*, *>
                            CompletionRunner.launchWithCompletion(completion, SubscriptionRequestLambda(subscription, order, processing, appData, null, 2))
                        }
                        1 -> NavControllerImpl.b(primary as Ref.BooleanRef, secondary as NavControllerImpl, tertiary as NavDestination, quaternary as Bundle, p1 as NavBackStackEntry)
                        2 -> {
                            val engine = primary as HttpEngine
                            val url = secondary as String
                            val body = tertiary as String
                            val headers = quaternary as Map<*, *>
                            val completion = p1 as Function1<*, *>
                            val engineImpl = engine as HttpEngineImpl
                            // The engine lambda takes headers before body, the reverse of the
                            // order they are held here.
                            CompletionRunner.launchWithCompletion(completion, EngineRequestLambda(engineImpl, url, headers, body, null, 2))
                        }
                        3 -> {
                            val bytesRead = primary as Ref.IntRef
                            val channel: ReadableByteChannel = secondary as BufferedByteSource
                            val request = tertiary as HttpRequestData
                            val context = quaternary as CoroutineContext
                            val buffer = p1 as ByteBuffer
                            val read = try {
                                channel.read(buffer)
                            } catch (cause: Throwable) {
                                var error = cause
                                // Prefer the job's cancellation reason over the read failure
                                val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                                if (cancellation != null) {
                                    error = cancellation
                                }
                                // A socket timeout is rethrown wrapped with the request; any other
                                // error is thrown unchanged.
                                throw if (error is SocketTimeoutException) TimeoutExceptions.socketTimeoutException(request, error) else error
                            }
                            // The stored count follows ReadableByteChannel.read, so it is -1 at
                            // end of stream.
                            bytesRead.element = read
                            Unit
                        }
                        else -> {
                            val context = secondary as Context
                            val dependencies = tertiary as AttributionDependencies
                            val settings = quaternary as SettingsHolder
                            val subscription = primary as ShareDialogSubscription
                            val module = p1 as DispatchLambda2
                            // Context, dependencies and settings go to the root scope as
                            // singletons, so each one is built at most once.
                            val contextDefinition = DispatchLambda(context, 6)
                            val rootQualifier = ScopeRegistry.rootScopeQualifier
                            val singleton = Kind.Singleton
                            val noSecondaryTypes = EmptyTypeList.INSTANCE
                            val contextFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, Context::class, null, contextDefinition, singleton, noSecondaryTypes))
                            module.register(contextFactory)
                            val dependenciesDefinition = DispatchLambda(dependencies, 7)
                            val dependenciesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AttributionDependencies::class, null, dependenciesDefinition, singleton, noSecondaryTypes))
                            module.register(dependenciesFactory)
                            val settingsDefinition = DispatchLambda(settings, 8)
                            val settingsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, SettingsHolder::class, null, settingsDefinition, singleton, noSecondaryTypes))
                            module.register(settingsFactory)
                            val subscriptionDefinition = DispatchLambda(subscription, 9)
                            // The subscription alone uses the Factory kind, so Koin calls its
                            // definition on every lookup instead of caching the result.
                            val factory = Kind.Factory
                            val subscriptionFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, ShareDialogSubscription::class, null, subscriptionDefinition, factory, noSecondaryTypes))
                            module.register(subscriptionFactory)
                            Unit
                        }
                    }
                }
            }
