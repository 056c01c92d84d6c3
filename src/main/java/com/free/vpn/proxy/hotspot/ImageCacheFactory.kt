/*
 * Builds an image cache chosen by the context code. Code 0 returns a new memory cache sized as a
 * share of the app's heap class. Any other code returns the disk cache kept in yc1.s, creating it
 * under the app cache directory on the first call and reusing it afterwards.
 */
package com.free.vpn.proxy.hotspot

import android.app.ActivityManager
import android.content.Context
import android.os.StatFs
import androidx.core.content.ContextCompat
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

public class ImageCacheFactory(
    val source: ed4,
    val context: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (context) {
            0 -> {
                val ctx = source.b
                val ctx2 = ctx as Context
                val validConfigs = k.a

                // Low-RAM devices get 15% of the heap class and others get 20%; any failure here
                // also gives 20%.
                val memoryPercentage = try {
                    val am = ContextCompat.getSystemService(ctx2, ActivityManager::class.java)!!
                    if (am.isLowRamDevice) 0.15 else 0.2
                } catch (_: Exception) {
                    0.2
                }

                val extraBytes = sj1(4)
                val totalMemoryBytes = if (memoryPercentage > 0.0) {
                    val validConfigs2 = k.a
                    // The large heap class is used when bit 1048576 of the application flags is
                    // set, and 256 MB is assumed on failure. Example: 256 × 1024 × 1024 × 0.2 =
                    // 53687091.2, truncated to 53687091 bytes.
                    val memoryClass = try {
                        val am = ContextCompat.getSystemService(ctx2, ActivityManager::class.java)!!
                        val isLargeHeap = (ctx2.getApplicationInfo().flags and 1048576) != 0
                        if (isLargeHeap) am.largeMemoryClass else am.memoryClass
                    } catch (_: Exception) {
                        256
                    }
                    val totalMb = memoryClass * 1024.0 * 1024.0
                    (memoryPercentage * totalMb).toInt()
                } else {
                    0
                }

                // A positive size builds py2 with that byte count; a size of zero builds b81.
                val memoryCache: oo3 = if (totalMemoryBytes > 0) {
                    py2(totalMemoryBytes, extraBytes)
                } else {
                    b81(extraBytes)
                }

                return ly2(memoryCache, extraBytes)
            }
            else -> {
                val imageLoader = yc1.r
                val ctx3 = source.b
                val ctx4 = ctx3 as Context
                // The lock on yc1.r keeps two threads from both seeing yc1.s as null and building
                // two disk caches.
                synchronized(imageLoader) {
                    var instance = yc1.s
                    if (instance == null) {
                        val imageLoader2 = ty0.SYSTEM
                        val dispatcher = Dispatchers.IO

                        val validConfigs3 = k.a
                        val cacheDir = ctx4.getCacheDir()
                            ?: throw IllegalStateException("cacheDir == null")

                        cacheDir.mkdirs()
                        val file = ez0.e(cacheDir)

                        val fileSystem = wj2.b
                        val path2 = vr.g(file)

                        // Starts at 10485760 bytes (10 MiB). If the volume can be measured, 2% of
                        // its total bytes goes to sx2.f with bounds of 10 MiB and 262144000 bytes
                        // (250 MiB). Any exception keeps 10 MiB.
                        var maxBytes = 10485760L
                        try {
                            val file2: File = path2.toFile()
                            file2.mkdir()
                            val statFs = StatFs(file2.getAbsolutePath())
                            val diskBytes = (0.02 * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                            maxBytes = sx2.f(diskBytes, 10485760L, 262144000L)
                        } catch (_: Exception) {
                        }

                        instance = gy2(maxBytes, imageLoader2, path2, dispatcher)
                        yc1.s = instance
                    }
                    return instance
                }
            }
        }
    }
}
