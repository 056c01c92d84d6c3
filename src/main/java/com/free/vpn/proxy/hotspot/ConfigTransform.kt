/*
 * Applies one of several fixed changes, picked by kind, using the items list given at construction
 * as the new data and the invoked argument as the state to update. Kinds 1 to 4 return a copy of a
 * typed state with one list replaced. Kind 0 formats a numbered line of models, and any other kind
 * rebuilds the websites list. The casts are unchecked: a wrong argument type fails with a
 * ClassCastException on invoke, while wrong element types only fail once the elements are read.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * items and kind are fixed at construction, so one instance always makes the same change to
 * whatever state it is given.
 */
class ConfigTransform(
    val items: List<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val (i, line) = p as Pair<Int, List<ProcessingModel>>
            // Lines are numbered from the end: with 5 items, i = 1 gives line5 and i = 5 gives
            // line1.
            val idx = items.size + 1 - i
            // joinToString uses its default ", " separator, so ids a and b at i = 1 with 5 items
            // give "line5:a, b".
            val text = line.joinToString { it.id }
            "line$idx:$text"
        }

        1 -> {
            // toList copies the list, so later changes to the source list do not reach the new
            // state; isLoading is cleared in the same copy.
            val list = items as List<BaseServerData>
            (p as ServersState).copy(servers = list.toList(), isLoading = false)
        }

        2 -> {
            (p as SettingsViewState).copy(excludedApps = items as List<String>)
        }

        3 -> {
            (p as PaymentConfig).copy(
                allowedPaymentMethods = items as List<ProcessingPayMethodItem>
            )
        }

        4 -> {
            (p as PaymentConfig).copy(
                servers = items as List<Server>
            )
        }

        else -> {
            val state = p as WebsitesState
            val excluded = items as List<WebsiteModel>
            val entries = mutableListOf<SiteItem>()
            // The hint always comes first, so an empty excluded list still yields a one-entry
            // list.
            entries.add(SiteHint)
            val realItems: List<SiteItem> = excluded.map { site ->
                run {
                    val titleText = site.title?.toTextData() ?: when {
                        site.url.startsWith("https://facebook.com", ignoreCase = false)
                            -> StringResText(R.string.site_facebook)

                        site.url.startsWith("https://youtube.com", ignoreCase = false)
                            -> StringResText(R.string.site_youtube)

                        site.url.startsWith("https://example.com", ignoreCase = false)
                            -> StringResText(R.string.site_browser)

                        site.url.startsWith("https://google.com", ignoreCase = false)
                            -> StringResText(R.string.site_google)

                        site.url.startsWith("https://instagram.com", ignoreCase = false)
                            -> StringResText(R.string.site_instagram)

                        site.url.startsWith(
                            "https://pornhub.com",
                            ignoreCase = false
                        ) -> StringResText(R.string.site_pornhub)

                        // This prefix gets an empty title but still gets its own icon and event
                        // below.
                        site.url.startsWith("https://swag.live", ignoreCase = false)
                            -> "".toTextData()

                        else -> site.url.toTextData()
                    }
                    // A remote icon URL takes priority; otherwise the same prefix order picks a
                    // bundled drawable, and unknown sites get the generic web icon.
                    val icon = site.iconUrl?.let { url -> UrlIcon(url) } ?: ImageRes(
                        when {
                            site.url.startsWith("https://facebook.com", ignoreCase = false)
                                -> R.drawable.ic_facebook

                            site.url.startsWith("https://youtube.com", ignoreCase = false)
                                -> R.drawable.ic_youtube

                            site.url.startsWith("https://example.com", ignoreCase = false)
                                -> R.drawable.ic_web

                            site.url.startsWith("https://google.com", ignoreCase = false)
                                -> R.drawable.ic_google

                            site.url.startsWith("https://instagram.com", ignoreCase = false)
                                -> R.drawable.ic_instagram

                            site.url.startsWith(
                                "https://pornhub.com",
                                ignoreCase = false
                            ) -> R.drawable.ic_pornhub

                            site.url.startsWith("https://swag.live", ignoreCase = false)
                                -> R.drawable.ic_swag_live

                            else -> R.drawable.ic_web
                        }
                    )

                    // The event depends only on the URL, not on title or iconUrl; unknown sites
                    // get an event that carries their full URL.
                    val event = when {
                        site.url.startsWith("https://facebook.com", ignoreCase = false)
                            -> "FacebookClicked"

                        site.url.startsWith("https://youtube.com", ignoreCase = false)
                            -> "YoutubeClicked"

                        site.url.startsWith("https://example.com", ignoreCase = false)
                            -> "BrowserClicked"

                        site.url.startsWith("https://google.com", ignoreCase = false)
                            -> "GoogleClicked"

                        site.url.startsWith("https://instagram.com", ignoreCase = false)
                            -> "InstagramClicked"

                        site.url.startsWith(
                            "https://pornhub.com",
                            ignoreCase = false
                        ) -> "PornHubClicked"

                        site.url.startsWith("https://swag.live", ignoreCase = false)
                            -> "SwagLiveClicked"

                        else -> "UserSiteClicked: ${site.url}"
                    }

                    // The URL doubles as the entry's key, so two sites with the same URL produce
                    // entries with equal urls.
                    SiteEntry(
                        url = site.url,
                        title = titleText,
                        icon = icon,
                        funnelEvent = event,
                    )
                }
            }
            entries.addAll(realItems)
            // Returns a read-only copy, so the mutable builder list never leaks into the state.
            state.copy(sites = entries.toList())
        }
    }
}
