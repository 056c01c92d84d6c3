package com.free.vpn.proxy.hotspot

import io.ktor.client.HttpClient

/**
 * Only holds the ktor client; all behavior comes from HttpEngine.
 */
public class ClientHolder(override val client: HttpClient) : HttpEngine
