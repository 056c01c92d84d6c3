package com.free.vpn.proxy.hotspot.data.model.vpn

/** Why a connection failed. */
enum class VpnErrorType {
    NetworkUnavailable,
    VpnPermissionDenied,
    VpnServiceError,
    AuthError,
    ConnectTimeout,
    IpCheckError,
    CascadeConnectionTimeout,
    CascadeServersLimitReached,
}
