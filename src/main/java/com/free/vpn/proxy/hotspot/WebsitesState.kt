/*
 * Immutable state for the websites screen that defaults to an empty list, with no error and not
 * loading.
 */
package com.free.vpn.proxy.hotspot

data class WebsitesState(
    val sites: List<*> = emptyList<WebsiteModel>(),
    val error: Boolean = false,
    val isLoading: Boolean = false,
) : ScreenState
