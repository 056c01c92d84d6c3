package com.free.vpn.proxy.hotspot

/** An order request sent as a POST form: [params] are its fields. */
data class QueryRequest(
    val url: String,
    val params: Map<String, String>,
    val headers: Map<String, String>,
)
