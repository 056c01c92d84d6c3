package com.free.vpn.proxy.hotspot

import okhttp3.OkHttpClient

/** Settings of the OkHttp engine (HttpClientPool): what each new client's builder is given. */
class PoolEngineConfig {
    var configure: (OkHttpClient.Builder) -> Unit = {}
}
