package com.free.vpn.proxy.hotspot

/** What a ResourceDecoder yields for a model it can load: the loading that will fetch its data. */
class LoadResult
