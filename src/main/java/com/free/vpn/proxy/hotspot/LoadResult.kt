package com.free.vpn.proxy.hotspot

import com.bumptech.glide.load.Key

/** What a ResourceDecoder yields for a model it can load: the loading that will fetch its data. */
class LoadResult(val sourceKey: Key, val fetcher: SourceFetcher)
