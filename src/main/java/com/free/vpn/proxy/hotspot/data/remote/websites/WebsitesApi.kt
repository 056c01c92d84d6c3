package com.free.vpn.proxy.hotspot.data.remote.websites

/**
 * Remote side of the websites list, created once per WebsitesVM (DependencyFactory VM #23) and
 * handed to WebSitesRepository; no call on it is known yet.
 */
class WebsitesApi
