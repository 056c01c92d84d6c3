/*
 * Supplies ViewModel plumbing from a lazily resolved ViewModelStoreOwner and picks the result by
 * an index fixed at construction. Each call reads the Lazy, so the owner is created on the first
 * invoke and reused after that. Even indexes up to 28 return the owner's viewModelStore. Every
 * other index returns the owner's default creation extras, or CreationExtras.Empty when the owner
 * has no default factory.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The index never changes after construction, so an instance always returns the same kind of
 * value, and because the return type is Any, callers must cast it.
 */
class ViewModelLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : () -> Any {
    /**
     * Only 0, 2, 4 and so on up to 28 reach the store branches; negatives, odd numbers and any
     * index above 28, even 30, fall to the else branch and yield creation extras.
     */
    override fun invoke(): Any = when (index) {
        0 -> viewModelLazy.value.viewModelStore
        // An owner that is not a HasDefaultViewModelProviderFactory, or whose extras come back
        // null, gets CreationExtras.Empty, so this branch falls back to Empty rather than null.
        1 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        2 -> viewModelLazy.value.viewModelStore
        3 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
           ?: CreationExtras.Empty
        4 -> viewModelLazy.value.viewModelStore
        5 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        6 -> viewModelLazy.value.viewModelStore
        7 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        8 -> viewModelLazy.value.viewModelStore
        9 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        10 -> viewModelLazy.value.viewModelStore
        11 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        12 -> viewModelLazy.value.viewModelStore
        13 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        14 -> viewModelLazy.value.viewModelStore
        15 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        16 -> viewModelLazy.value.viewModelStore
        17 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        18 -> viewModelLazy.value.viewModelStore
        19 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        20 -> viewModelLazy.value.viewModelStore
        21 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        22 -> viewModelLazy.value.viewModelStore
        23 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        24 -> viewModelLazy.value.viewModelStore
        25 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        26 -> viewModelLazy.value.viewModelStore
        27 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        28 -> viewModelLazy.value.viewModelStore
        else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
