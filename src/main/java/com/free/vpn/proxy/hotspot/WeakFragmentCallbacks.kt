package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class WeakFragmentCallbacks(
    private val owner: FragmentOwner,
    fragment: Fragment
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Does not keep the fragment reachable; once collected, get() is null and never matches.
     */
    private val fragmentRef = WeakReference(fragment)

    /**
     * Compared by identity, so destroying any other fragment does nothing.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        // Falls back to a direct call when the handler does not accept the posted callback.
        if (fragmentRef.get() === fragment && !AppStateController.handler.post { owner.onFragmentGone() }) {
            owner.onFragmentGone()
        }
    }
}
