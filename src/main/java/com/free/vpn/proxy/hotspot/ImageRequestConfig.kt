/*
 * Collects everything that describes one image load into a single value. That covers the context,
 * source data and target, decoding format, transformations, headers, cache and network
 * permissions, and the three cache policies. It also holds the dispatchers for each stage, the
 * lifecycle, size resolver, scale, default parameters, and the memory and disk caches. equals and
 * hashCode are written by hand so that configs with equal options compare and hash alike.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers

class ImageRequestConfig(
    val context: Context,
    val data: Any,
    val target: Target?,
    val bitmapConfig: Bitmap.Config,
    val precision: Precision,
    val transformations: List<@JvmSuppressWildcards Any>,
    val decoderFactory: @JvmSuppressWildcards FetcherFactory,
    val headers: Headers,
    val cacheOptions: Tags,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val allowDisk: Boolean,
    val allowNetwork: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val interceptorDispatcher: CoroutineDispatcher,
    val fetcherDispatcher: CoroutineDispatcher,
    val decoderDispatcher: CoroutineDispatcher,
    val transformationDispatcher: CoroutineDispatcher,
    val lifecycle: Lifecycle,
    val sizeResolver: SizeResolver,
    val scale: FitMode,
    val defaults: Parameters,
    val memoryCache: MemoryCache,
    val diskCache: DiskCache,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Bitmap config, precision, the three cache policies and scale are compared with ===. Two
        // distinct but equal instances of those types would therefore count as different. Every
        // other field uses equals.
        return other is ImageRequestConfig &&
                this.context == other.context &&
                this.data == other.data &&
                this.target == other.target &&
                this.bitmapConfig === other.bitmapConfig &&
                this.precision === other.precision &&
                this.transformations == other.transformations &&
                this.decoderFactory == other.decoderFactory &&
                this.headers == other.headers &&
                this.cacheOptions == other.cacheOptions &&
                this.allowHardware == other.allowHardware &&
                this.allowRgb565 == other.allowRgb565 &&
                this.allowDisk == other.allowDisk &&
                this.allowNetwork == other.allowNetwork &&
                this.memoryCachePolicy === other.memoryCachePolicy &&
                this.diskCachePolicy === other.diskCachePolicy &&
                this.networkCachePolicy === other.networkCachePolicy &&
                this.interceptorDispatcher == other.interceptorDispatcher &&
                this.fetcherDispatcher == other.fetcherDispatcher &&
                this.decoderDispatcher == other.decoderDispatcher &&
                this.transformationDispatcher == other.transformationDispatcher &&
                this.lifecycle == other.lifecycle &&
                this.sizeResolver == other.sizeResolver &&
                this.scale === other.scale &&
                this.defaults == other.defaults &&
                this.memoryCache == other.memoryCache &&
                this.diskCache == other.diskCache
    }

    // The multipliers other than 31 are powers of 31.
    override fun hashCode(): Int {
        // All steps use Int arithmetic, which wraps silently on overflow. For example, with result
        // 5 and a bitmapConfig hash of 2, the 923521 step gives 4617607.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 923521 * result + bitmapConfig.hashCode()
        result = 961 * result + precision.hashCode()
        // The seed passed to combineList is the running hash already multiplied by 29791, and its
        // return value replaces result.
        result = HashHelper.combineList(transformations, 29791 * result, 31)
        // This adds the hash of the FetcherFactory class, not of decoderFactory itself, and skips
        // the usual multiply by 31. Configs that differ only in decoder factory therefore hash
        // alike, while equals still tells them apart.
        result = result + FetcherFactory::class.java.hashCode()
        result = 31 * result + headers.hashCode()
        // Only the tags of cacheOptions are hashed, although equals compares the whole
        // cacheOptions object.
        result = 31 * result + cacheOptions.tags.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + allowDisk.hashCode()
        result = 31 * result + allowNetwork.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        // defaults contributes the hash of its entries rather than its own hashCode.
        result = 31 * result + defaults.entries.hashCode()
        result = -1807454463 * result + memoryCache.hashCode()
        result = 31 * result + diskCache.hashCode()
        return result
    }
}
