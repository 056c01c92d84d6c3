/*
 * Bundles unrelated roles chosen by the kind fixed in each constructor: a weak bitmap cache, a
 * snapshot list, a char buffer, a digest hasher and a bitmap compressor. storage holds a different
 * object for each role, and length means a counter, a fill level, a byte length or a quality. Each
 * method casts storage to its role's type, so call it only on an instance built for that role.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import java.lang.ref.WeakReference
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Xof
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import java.util.Collections

class BitmapCache : JsonModelFactory {
    val kind: Int
    var storage: Any? = null
    var length: Int = 0

    constructor(i: Int) {
        kind = i
        when (i) {
            4 -> storage = LinkedHashMap<CacheKey, ArrayList<Any>>()
            5 -> {
                storage = ArrayList<Any>()
                length = 128
            }

            // Kind 2 leaves storage null. The char-buffer methods cast it to CharArray, so one
            // must be assigned before append.
            2 -> return
            else -> {
                // Any other value, including 0 and 1, sets JPEG at quality 100 for transform.
                storage = Bitmap.CompressFormat.JPEG
                length = 100
            }
        }
    }

    constructor(i: Int, k: ASN1ObjectIdentifier?) {
        kind = 3
        if (k == null) throw NullPointerException("digest == null")
        storage = DigestFactory.create(k)
        length = i
    }

    constructor(context: Context, quality: Int) {
        kind = 0
        storage = context
        length = quality
    }

    constructor(size: Int, keyList: MutableRange) {
        kind = 7
        length = size
        storage = arrayOf(keyList)
    }

    constructor(a: MutableRange, b: MutableRange) {
        kind = 7
        length = 62
        storage = arrayOf(a, b)
    }

    constructor(size: Int, keyList: Array<MutableRange>) {
        kind = 6
        length = size
        storage = keyList
    }

    fun deriveAddress(key: ByteArray, salt: ByteArray): ByteArray {
        require(key.size == length) { "wrong key length" }
        require(salt.size == 32) { "wrong address length" }
        // With length 32, the digest sees a 32-byte prologue holding 3 in its last byte, then the
        // 32-byte key, then the salt.
        return hash(key, 3, salt)
    }

    fun purgeCleared() {
        length = 0
        val iter = (storage as LinkedHashMap<CacheKey, ArrayList<Any>>).values.iterator()
        while (iter.hasNext()) {
            val dups = iter.next()
            if (dups.size <= 1) {
                val e = dups.firstOrNull() as WeakCacheEntry?
                if (e?.bitmap?.get() == null) iter.remove()
            } else {
                // k counts the removals so far, so i - k is where original index i sits after
                // earlier shifts. For [cleared, live, cleared] it removes index 0, keeps index 0,
                // then removes index 1.
                var k = 0
                val last = dups.size
                var i = 0
                while (i < last) {
                    if ((dups[i - k] as WeakCacheEntry).bitmap.get() == null) {
                        dups.removeAt(i - k)
                        k++
                    }
                    i++
                }
                if (dups.isEmpty()) iter.remove()
            }
        }
    }

    fun hash(k: ByteArray, ch: Int, salt: ByteArray): ByteArray {
        val keyLen = length
        val prologue = XMSSUtil.toBytesBigEndian(ch.toLong(), keyLen)
        val me = storage as Digest
        me.update(prologue, 0, prologue.size)
        me.update(k, 0, k.size)
        me.update(salt, 0, salt.size)
        val ab = ByteArray(keyLen)
        if (me is Xof) {
            // Pads, squeezes keyLen bytes and reinitialises the stream.
            me.doFinal(ab, 0, keyLen)
        } else {
            me.doFinal(ab, 0)
            return ab
        }
        return ab
    }

    /**
     * Grows only when size <= last + increment, to the larger of that sum and twice last. With
     * last 10, increment 3 and size 12 it grows to 20; with last 2 and increment 10 it grows to
     * 12.
     */
    fun ensureCapacity(last: Int, increment: Int) {
        val needed = last + increment
        val arr = storage as CharArray
        if (arr.size <= needed) {
            val doubled = last * 2
            storage = arr.copyOf(if (needed < doubled) doubled else needed)
        }
    }

    @Synchronized
    fun snapshot(): List<Any> =
        Collections.unmodifiableList(ArrayList(storage as ArrayList<Any>))

    /**
     * Keeps each key's entries in descending color order. It skips entries with a larger size,
     * then at the first entry that is not larger it replaces that entry if it holds this same
     * bitmap, or inserts before it; if no entry qualifies, it appends.
     */
    @Synchronized
    fun put(b: CacheKey, key: Bitmap, list: Map<*, *>, color: Int) {
        val map = storage as LinkedHashMap<CacheKey, ArrayList<Any>>
        var dups = map[b]
        if (dups == null) {
            dups = ArrayList()
            map[b] = dups
        }
        val hash = System.identityHashCode(key)
        val value = WeakCacheEntry(hash, WeakReference(key), list, color)
        val last = dups.size
        var i = 0
        while (i < last) {
            val comparison = dups[i] as WeakCacheEntry
            if (color < comparison.size) i++
            else {
                if (comparison.identityHashCode == hash && comparison.bitmap.get() == key) dups[i] = value
                else dups.add(i, value)
                break
            }
        }
        if (i == last) dups.add(value)
        // The post-increment compares the old count, so purging runs on the eleventh put after a
        // purge.
        if (length++ >= 10) purgeCleared()
    }

    /**
     * Pools the array under the pool lock only while the pooled total stays below
     * PoolConfig.maxChars.
     */
    fun releaseBuffer() {
        val pool = BufferPools.charPool
        val array = storage as CharArray
        synchronized(pool) {
            val newSize = pool.count + array.size
            if (newSize < PoolConfig.maxChars) {
                pool.count = newSize
                pool.items.addLast(array)
            }
        }
    }

    override fun transform(
        src: Resource<*>,
        spec: TransformContext,
    ): Resource<*> {
        val sink = ByteArrayOutputStream()
        (src.get() as Bitmap).compress(storage as Bitmap.CompressFormat, length, sink)
        // The source is recycled only after compress has written every byte into sink.
        src.recycle()
        return BytesResource(sink.toByteArray())
    }

    fun append(str: String) {
        val strLen = str.length
        if (strLen == 0) return
        ensureCapacity(length, strLen)
        val s = storage as CharArray
        val start = length
        str.toCharArray(s, start, 0, strLen)
        length += strLen
    }

    /**
     * Only kind 2 prints the first length chars of the buffer.
     */
    override fun toString(): String =
        if (kind == 2) String(storage as CharArray, 0, length) else super.toString()

    companion object {
        @JvmField
        val IMAGE_PROJECTION =
            arrayOf("_id", "_display_name", "_size", "width", "height")
    }
}
