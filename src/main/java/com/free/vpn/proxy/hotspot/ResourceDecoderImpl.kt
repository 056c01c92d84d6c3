package com.free.vpn.proxy.hotspot

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

/**
 * Loads an app resource, given by its id, through [uriLoader] as an android.resource: Uri; an id
 * that [resources] does not hold yields no result.
 */
class ResourceDecoderImpl(private val resources: Resources, private val uriLoader: ResourceDecoder) : ResourceDecoder {
    override fun canDecode(source: Any?): Boolean = true

    override fun decode(source: Any?, width: Int, height: Int, context: TransformContext?): LoadResult? {
        val id = source as Int
        val uri = try {
            Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + "/" +
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
            )
        } catch (e: Resources.NotFoundException) {
            null
        } ?: return null
        return uriLoader.decode(uri, width, height, context)
    }
}
