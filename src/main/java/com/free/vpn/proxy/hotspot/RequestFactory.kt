package com.free.vpn.proxy.hotspot

/** A service method's request factory, as ServiceMethod holds it; no file reads its members. */
class RequestFactory
