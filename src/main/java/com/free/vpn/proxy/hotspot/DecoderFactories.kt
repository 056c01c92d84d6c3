package com.free.vpn.proxy.hotspot

/** Decodes images with BitmapFactory. */
typealias BaseDecoderFactory = coil.decode.BitmapFactoryDecoder.Factory

/** Decodes animated images with ImageDecoder (API 28 and up). */
typealias PlatformDecoderFactory = coil.decode.ImageDecoderDecoder.Factory

/** Decodes GIFs with Movie (below API 28). */
typealias LegacyDecoderFactory = coil.decode.GifDecoder.Factory
