/*
 * Holds static no-op lifecycle callbacks, one for each DefaultLifecycleObserver event from create
 * through destroy. Each takes the observer as an explicit first argument, plus the LifecycleOwner,
 * and every body is empty, so sending an event here does nothing.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleObserverDefaults {

    companion object {
        @JvmStatic
        fun onCreate(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }

        @JvmStatic
        fun onStart(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }

        @JvmStatic
        fun onResume(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }

        @JvmStatic
        fun onPause(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }

        @JvmStatic
        fun onStop(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }

        @JvmStatic
        fun onDestroy(
            `$this`: DefaultLifecycleObserver,
            owner: LifecycleOwner
        ) {
        }
    }
}
