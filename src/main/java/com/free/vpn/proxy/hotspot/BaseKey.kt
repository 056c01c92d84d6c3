package com.free.vpn.proxy.hotspot

/**
 * What a fetcher hands back: a drawable (DrawableKey) or a source to decode (ExtraKeyPair).
 * Coil's own FetchResult is sealed, so the copies extend this base.
 */
abstract class BaseKey

typealias ExtraEntry = BaseKey

/** Where an image came from (memory, disk, network): coil's DataSource. */
typealias ExtraStatus = coil.decode.DataSource

/** The source a fetched image is decoded from: coil's ImageSource. */
typealias ExtraKey = coil.decode.ImageSource
