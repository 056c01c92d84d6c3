/*
 * call passes its five arguments unchanged to the wrapped handler and returns the handler's
 * result. Equality and hash code follow the wrapped function, so two adapters around the same
 * handler compare equal and hash alike.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter

// Adapts a SuspendHandler function to the SuspendCallable interface.
class SuspendFunctionAdapter(
	val function: SuspendHandler
) : SuspendCallable, FunctionAdapter {
	override suspend fun call(
		callContext: ActionRequest,
		module: ProcessingModel,
		component: ClientInfo,
		self: ActionContext,
		request: Boolean
	): ProcessingResult {
		return function.invoke(callContext, module, component, self, request)
	}

	override fun equals(other: Any?): Boolean {
		if (other is SuspendCallable && other is FunctionAdapter) {
			return function == other.functionDelegate
		}
		return false
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
