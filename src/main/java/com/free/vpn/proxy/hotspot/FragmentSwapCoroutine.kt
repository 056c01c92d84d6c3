/*
 * Suspends until the activity is at least STARTED, then hides the keyboard and replaces the world
 * container with a fragment; also builds a suspending callback that saves a toggle's value under
 * its setting key.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast

import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.lanvenor.vpn.oxy.dot.hot.R

suspend fun NewBaseActivity.swapFragment(targetFragment: Fragment?, addToBackStack: Boolean) {
    lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        hideKeyboard()
        if (targetFragment != null) {
            // A null target or a false needSwapFragment ends the call without a transaction, but
            // the keyboard has already been hidden.
            if (!needSwapFragment(targetFragment)) {
                return@withStateAtLeast
            }
            val fragmentName = targetFragment.javaClass.canonicalName
            supportFragmentManager.apply {
                with(beginTransaction()) {
                    replace(R.id.world, targetFragment, fragmentName)
                    if (addToBackStack) {
                        addToBackStack(fragmentName)
                    }
                    commit()
                }
            }
        }
    }
}

/**
 * Returns a suspending handler that stores a toggled value under the item's key.
 */
fun SettingsController.toggleHandler(item: SettingItem): suspend (Boolean) -> Unit = { checked ->
    (store as SettingsStoreImpl).putBoolean(item.key, checked)
}
