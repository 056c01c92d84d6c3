/*
 * Routes each value a flow emits to one of two handlers, chosen by switchId. Id 0 decodes a JSON
 * response into a DecodedFlow for a downstream collector. Any other id applies a VPN connection
 * state to a ConfigDatabase. The constructor takes every dependency as Any, and each branch casts
 * it to the type that branch needs, so a mismatched argument fails only when emit runs.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.text.Charsets

/**
 * switchId is fixed at construction, so an instance always takes the same branch. The Any slots
 * mean different things per branch: for example, viewModel is the downstream collector for id 0
 * but a ConfigDatabase otherwise.
 */
class stateCollector(
    private val viewModel: Any,
    private val stateHandler: Any,
    private val context: Any,
    private val errorHandler: Any,
    private val coroutineScope: Any,
    private val switchId: Int,
) : FlowCollector<Any?> {

    companion object Companion {
        private const val ID_INLINE_EXTENDED = 0
    }

    override suspend fun emit(meshPayload: Any?) {
        when (switchId) {
            ID_INLINE_EXTENDED -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = viewModel as FlowCollector<Any?>
                val content = stateHandler as ContentChannel
                val charset = context as Charset
                val typeInfo = errorHandler as ResponseTypeInfo
                downstream.parseResponse(meshPayload, content, typeInfo, charset, coroutineScope)
            }

            else -> {
                // On this branch meshPayload must be a VpnConnectionState, and any other value
                // throws ClassCastException.
                stopProxyConnection(
                    viewModel as ConfigDatabase,
                    stateHandler,
                    context,
                    errorHandler,
                    coroutineScope,
                    meshPayload as VpnConnectionState
                )
            }
        }
    }
}


/**
 * Emits exactly one value per call, either a DecodedFlow or null.
 */
private suspend fun FlowCollector<Any?>.parseResponse(
    meshPayload: Any?,
    content: ContentChannel,
    typeInfo: ResponseTypeInfo,
    charset: Charset,
    coroutineScope: Any
) {
    val extension = meshPayload as JsonFlowExtension
    // Only UTF-8 content requested as a Flow is decoded here; anything else yields null
    val decoded = if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
        val elementTypeInfo = getProperty(typeInfo)
        // The serializer is built from the format's serializers module and from the type info that
        // getProperty derives from the Flow type.
        val kSerializer = kotlinxSerializationTypeConverter(extension.format.serializersModule, elementTypeInfo)
        // decodeElements sits inside a lambda, so it runs only when the DecodedFlow invokes it and
        // not during this call.
        DecodedFlow(
            { extension.decodeElements(it, coroutineScope, kSerializer, charset) },
            restoreSubstitution(content, charset)
        )
    } else null
    emit(decoded)
}


private suspend fun FlowCollector<Any?>.stopProxyConnection(
    viewModel: ConfigDatabase,
    stateHandler: Any,
    context: Any,
    errorHandler: Any,
    coroutineScope: Any,
    state: VpnConnectionState
) {
    // Connected and Reconnected share one path. The state is emitted, the state handler runs with
    // the connector, reconnecting is switched off and peer discovery is launched.
    when (state) {
        is VpnConnectionState.Connected,
        is VpnConnectionState.Reconnected -> {
            viewModel.emitState(state)
            (stateHandler as StateHandlerCoroutine).invoke(context as VpnConnector)

            viewModel.session.run {
                shouldReconnect.set(false)
                // launch returns at once, so the second emitState below does not wait for
                // discoverPeers to finish.
                scope.launch { discoverPeers() }
            }
            // The state is published again once the session has been updated
            viewModel.emitState(state)
        }

        is VpnConnectionState.Reconnecting -> {
            // Reconnecting is only published, and the session is left unchanged.
            viewModel.emitState(state)
            return
        }

        is VpnConnectionState.Error -> {
            (errorHandler as HandlerCoroutine).invoke(context as VpnConnector, state)
            // The error goes to the error handler and is never passed to emitState. If a
            // connection is still pending, the scope given to the constructor is cancelled as
            // well.
            if (viewModel.session.isPendingConnection.get()) {
                (coroutineScope as CoroutineScope).cancel()
            }
            return
        }

        else -> {
            // While a connection is pending, Disabled and Idle are dropped without being
            // published. Every other remaining state reaches emitState, and so do these two when
            // no connection is pending.
            if (viewModel.session.isPendingConnection.get()) {
                if (state is VpnConnectionState.Disabled) return
                if (state is VpnConnectionState.Idle) return
            }
            viewModel.emitState(state)
        }
    }
}
