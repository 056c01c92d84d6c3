/*
 * Turns each incoming value by the behaviour that kind selects and sends the result on through
 * scope. In most cases scope is a downstream FlowCollector, but for kind 0 it is a CoroutineScope,
 * and that case launches work instead of emitting. Kinds 2 through 6 pass the value through, or
 * use extra as the default when the value is null. The other kinds decode JSON, filter processing
 * steps, read a typed object from an entry, or compare a server's domain. Each cast of scope,
 * value and extra follows kind, so a mismatched pairing throws ClassCastException at emit time.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.cascade.ErrorCaseRule.IpCheckTimeoutRule
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is chosen by [kind]; [scope] and [extra] are the arguments of that behaviour.
 */
class FlowCollector2(
    val kind: Int,
    val scope: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null entry emits null, and otherwise the entry's object is read as the Class held
            // in extra.
            8 -> {
                (scope as FlowCollector<Any?>).emit(
                    (value as KeyValueEntry?)?.getObject(extra as Class<*>)
                )
            }
            // Keeps the steps whose availability shares at least one tag with the loaded config,
            // then emits the distinct flow ids of enabled steps with positive weight, leaving out
            // Web and Undefined, in ascending order. The config is loaded again for every step.
            7 -> {
                val result = mutableListOf<ProcessingModel>()
                for (step in (value as List<ProcessingModel>)){
                    val config = (extra as ProcessingManager).appDataResolver.loadConfig()
                    if (step.availability.any { it in config.availabilityTags }) {
                        result.add(step)
                    }
                }
                (scope as FlowCollector<Any>).emit(
                    result
                        .filter { it.enabled }
                        .filter { it.weight > 0 }
                        .map { it.flow.id }
                        .distinct()
                        .filter { it !in listOf(PayMethod2.Web, PayMethod2.Undefined) }
                        .sortedBy { it }
                        .toList()
                )
            }
            6 -> {
                (scope as FlowCollector<Any>).emit(
                    (value as Boolean?)
                        ?: (extra as Boolean)
                )
            }
            5 -> {
                (scope as FlowCollector<Any>).emit(
                    (value as Float?)
                        ?: (extra as Float)
                )
            }
            // Nothing is emitted here; a coroutine is launched in scope with the account's
            // devices, leaving out those whose logoutStatus is set. A null account or a null
            // device list falls back to an empty list through orDefault.
            0 -> {
                (scope as CoroutineScope).launch(
                    block = MultiCaseSuspendLambda(
                        extra as DevicesVM,
                        StringUtils2.orDefault(
                            (value as Account?)?.devices
                                ?.filter { !it.logoutStatus },
                            emptyList()
                        ),
                        null,
                        3
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                (scope as FlowCollector<Any>).emit(
                    (value as Long?)
                        ?: (extra as Long)
                )
            }
            1 -> {
                (scope as FlowCollector<Any?>).emit(
                    (value as String?)?.let {
                        // A decode failure becomes a null emission, but CancellationException is
                        // rethrown so that cancellation of the collecting coroutine still goes up.
                        try {
                            JsonConverter.decode(
                                it,
                                (extra as ConfigEntry).type
                            )
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            null
                        }
                    }
                )
            }
            2 -> {
                (scope as FlowCollector<Any>).emit(
                    (value as String?)
                        ?: (extra as String)
                )
            }
            3 -> {
                (scope as FlowCollector<Any>).emit(
                    (value as Int?)
                        ?: (extra as Int)
                )
            }
            else -> {
                val server = extra as VpnConnector
                val result = value as Result<String?>
                val errorRule = server.errorCaseRule
                // Emits true only when the result succeeded with a string equal to the server's
                // domain and the error rule is not an IpCheckTimeoutRule. A failed result or a
                // null string emits false.
                val matches = if (errorRule == null || errorRule !is IpCheckTimeoutRule) {
                    result.getOrNull()?.let { it == server.server.domain } ?: false
                } else {
                    false
                }
                (scope as FlowCollector<Any>).emit(matches)
            }
        }
    }
}
