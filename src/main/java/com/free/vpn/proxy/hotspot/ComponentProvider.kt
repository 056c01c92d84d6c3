/*
 * Supplies a dependency chosen by id: id 0 returns a new ActivityRouter on each call, and any
 * other id delegates to source's get().
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.ComponentActivity

class ComponentProvider(
    val source: Any?,
    val id: Int,
) : DependencyProvider {

    override fun get(): Any? {
        when (id) {
            0 -> {
                val activity: ComponentActivity = (source as ActivityServiceContainer).activity
                return ActivityRouter()
            }
            else -> return (source as DependencyProvider).get()
        }
    }
}
