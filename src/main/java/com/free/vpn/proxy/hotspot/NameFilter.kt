/*
 * A FilenameFilter whose behavior depends on kind. Kind 0 accepts names that start with target as
 * a String prefix, and kind 1 defers to target's a method. Any other kind scans for .jpg files.
 */
package com.free.vpn.proxy.hotspot

import java.io.File
import java.io.FilenameFilter

import io.sentry.android.replay.j
import io.sentry.android.replay.k
import io.sentry.w

class NameFilter(
    val target: Any,
    val kind: Int
) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        // target must have the type that kind expects; otherwise the cast throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val prefix = target as String
                name.startsWith(prefix)
            }
            1 -> {
                val filter = target as w
                filter.a(name)
            }
            else -> {
                // Collects .jpg files named by their timestamp into the cache; never accepts a file.
                val cache = target as j
                if (name.endsWith(".jpg")) {
                    val file = File(dir, name)
                    // For example, 123.jpg gives 123. A stem that is not a number gives null, and
                    // that file is skipped.
                    val timestamp = file.nameWithoutExtension.toLongOrNull()
                    if (timestamp != null) {
                        val item = k(file, timestamp, null)
                        cache.r.add(item)
                    }
                }
                false
            }
        }
    }
}
