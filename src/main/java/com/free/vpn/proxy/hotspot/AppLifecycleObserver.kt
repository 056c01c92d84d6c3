package com.free.vpn.proxy.hotspot

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On destroy, posts the release of [property] to the controller's handler,
 * or releases it directly if the post fails.
 */
class AppLifecycleObserver(
    val property: AppStateController,
) : DefaultLifecycleObserver {

    /**
     * Only destroy needs work here. The other lifecycle callbacks do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        with(property) {
            // post returns false when the handler cannot queue the task. In that case release
            // still runs, but synchronously on the calling thread.
            if (!AppStateController.handler.post { release() }) release()
        }
    }
}
