package com.free.vpn.proxy.hotspot

// The bundled copy of the HTTP client names these ktor client classes under other names; they hand
// on to the served ktor client, which does that work.
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
typealias ClientCall = io.ktor.client.call.HttpClientCall
typealias ChannelOwner = io.ktor.client.HttpClient
typealias TypedBody = io.ktor.client.statement.HttpResponseContainer
typealias TypeAttr = io.ktor.util.reflect.TypeInfo
typealias OutgoingContent = io.ktor.http.content.OutgoingContent
typealias RequestData = io.ktor.client.request.HttpRequest
typealias ChildJobHandle = io.ktor.client.statement.HttpResponse
