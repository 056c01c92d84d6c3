/*
 * Adapts a pair of lambdas to ResultCallback: onSuccess and onError each forward their argument to
 * the matching lambda.
 */
package com.free.vpn.proxy.hotspot

class LambdaResultCallback(
        private val onSuccessAction: (Any?) -> Unit,
        private val onErrorAction: (ApiError) -> Unit
) : ResultCallback() {
    override fun onSuccess(value: Any?) {
        onSuccessAction.invoke(value)
    }

    override fun onError(error: ApiError) {
        onErrorAction.invoke(error)
    }
}
