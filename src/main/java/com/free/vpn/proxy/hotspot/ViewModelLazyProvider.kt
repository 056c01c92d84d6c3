/*
 * Lazily supplies view-model plumbing from a ViewModelStoreOwner. Even kinds from 0 to 28 return
 * its ViewModelStore, and every other kind returns its default CreationExtras.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLazyProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Both branches read the lazy value, so invoking forces the owner to be created.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> viewModelLazy.value.viewModelStore
            else -> {
                val owner = viewModelLazy.value
                val factory = owner as? HasDefaultViewModelProviderFactory
                // Owners that do not implement HasDefaultViewModelProviderFactory fall back to
                // CreationExtras.Empty.
                factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
