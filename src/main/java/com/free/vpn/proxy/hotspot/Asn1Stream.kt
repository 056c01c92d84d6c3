/*
 * Multi-purpose holder whose count, data and aux mean different things depending on which
 * constructor built it, and kind records which one that was. In the ASN.1 BER/DER parser form
 * (kind 0), readObject reads a tag and a length from a LimitedStream. It returns an object backed
 * by a nested Asn1Stream over an indefinite- or definite-length substream, and readAll and
 * readConstructed gather those objects into collections or tagged values. Every nested parser
 * shares the same limit and byte-array cache. In the linked-block form (kind 1), append stores
 * items and drainTo replays them to a Reactive Streams subscriber. In the pair-array form (kind
 * 5), putPair and putAll fill a flat key/value array that buildOrThrow turns into a result, and in
 * the kind 6 form data and aux hold path components and indexes that toPath renders.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.bouncycastle.asn1.ASN1Exception
import org.reactivestreams.Subscriber

class Asn1Stream {
    // Role tag; toString() renders a path when it is 6
    val kind: Int
    /**
     * count depends on kind: the semicolon total (7), the length limit (0), the fill offset in the
     * tail block (1), the number of stored key/value pairs (5), or the last position toPath visits
     * (6).
     */
    var count: Int = 0
    /**
     * data is the main file, input stream, head block, pair array, source or path components,
     * depending on kind; aux is the companion file, byte-array cache, tail block, pool or index
     * array.
     */
    var data: Any? = null
    var aux: Any? = null

    /**
     * Only kind is set here and version is ignored, so data and aux stay null until assigned.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") version: Byte) {
        this.kind = kind
    }

    /**
     * File-backed form: stores the sum of the semicolons in fileName and in its ".t" companion
     * inside filesDir, e.g. 3 in the main file and 2 in the companion give count 5.
     */
    constructor(context: Context, fileName: String) {
        kind = 7
        val mainFile = File(context.filesDir, fileName)
        data = mainFile
        val backupFile = File(context.filesDir, MiscUtils.concatStrings(fileName, ".t"))
        aux = backupFile
        count = countSemicolons(mainFile) + countSemicolons(backupFile)
    }

    /**
     * Parser form: limit bounds the lengths readObject accepts, and tmp is the cache handed to
     * Asn1Util.buildPrimitive and to every nested parser.
     */
    constructor(input: LimitedStream, limit: Int, tmp: Array<ByteArray>) {
        kind = 0
        data = input
        count = limit
        aux = tmp
    }

    constructor() {
        kind = 1
        // Head and tail start as the same five-slot block, so the first append writes into the
        // block that drainTo starts from.
        data = arrayOfNulls<Any>(5)
        aux = data
    }

    constructor(initialSize: Int) {
        kind = 5
        // Two slots per pair, with keys at even positions and values at odd ones, so initialSize 3
        // reserves 6 slots.
        val items = initialSize * 2
        data = arrayOfNulls<Any>(items)
        count = 0
    }

    constructor(source: StreamSource) {
        kind = 4
        aux = ResultBoxes.newPool(150, SlotFactory(this, 18))
        data = source
    }

    // Blocks hold four items; slot 4 links to the next block
    fun drainTo(subscriber: Subscriber<in Any>): Boolean {
        // Stops at the first null slot in a block and follows the link in slot 4. Returns true
        // only after delivering a completion or an error, and false if the items run out first.
        var block: Array<Any?>? = data as Array<Any?>?
        while (block != null) {
            var index = 0
            while (index < 4) {
                val value = block[index] ?: break
                when {
                    value === NotificationLite.COMPLETE -> {
                        subscriber.onComplete()
                        return true
                    }
                    value is ErrorNotification -> {
                        subscriber.onError(value.value)
                        return true
                    }
                    value is SubscriptionNotification -> subscriber.onSubscribe(value.value)
                    else -> subscriber.onNext(value)
                }
                index++
            }
            // A null link ends the walk; a block gets a link only when an append finds it full.
            block = block[4] as Array<Any?>?
        }
        return false
    }

    fun append(item: Any?) {
        // count is the fill offset in the tail block aux. For example, the fifth append finds
        // offset 4, links a new block, writes there at slot 0 and leaves count at 1.
        var offset = count
        var block = aux as Array<Any?>

        if (offset == 4) {
            val empty = arrayOfNulls<Any>(5)
            block[4] = empty
            aux = empty
            offset = 0
            block = empty
        }

        block[offset] = item
        count = offset + 1
    }

    fun putPair(key: Any?, value: Any?) {
        // Slots needed once this pair is added; e.g. with 2 pairs stored in a 4-slot array, 6 > 4,
        // so the array is regrown through HotspotUtils.newArrayCapacity before writing.
        val currentSize = (count + 1) * 2
        val array = data as Array<Any?>

        if (currentSize > array.size) {
            data = array.copyOf(HotspotUtils.newArrayCapacity(array.size, currentSize))
        }

        // Key and value go through Dimension.checkPair before anything is stored or count
        // advances.
        Dimension.checkPair(key, value)
        // data is read again because the growth step above may have replaced the array.
        val arr = data as Array<Any?>
        val pos = count * 2
        arr[pos] = key
        arr[pos + 1] = value
        count++
    }

    fun putAll(entries: Collection<Map.Entry<*, *>>) {
        if (entries is Collection<*>) {
            // Grows once for the whole batch so that the individual putPair calls find room; e.g.
            // 2 stored pairs plus 3 entries need 10 slots.
            val targetSize = (count + entries.size) * 2
            val arr = data as Array<Any?>
            if (targetSize > arr.size) {
                data = arr.copyOf(HotspotUtils.newArrayCapacity(arr.size, targetSize))
            }
        }
        for ((key, value) in entries) {
            putPair(key, value)
        }
    }

    fun build(): ParsedEntry {
        var missing = ""
        if (missing.isEmpty()) {
            return ParsedEntry(data as String?, aux as Long?, count)
        }
        throw IllegalStateException("Missing required properties:$missing")
    }

    fun buildOrThrow(): ImmutableMapResult {
        // aux holds any DuplicateKeyErrors. It is checked before building and read again after
        // ImmutableMapResult.create, which receives this stream, so an error present at either
        // point is thrown instead of a result.
        val error = aux as DuplicateKeyErrors?
        if (error != null) {
            throw error.buildDuplicateKeyError()
        }
        val result = ImmutableMapResult.create(count, data as Array<Any?>, this)
        val finalError = aux as DuplicateKeyErrors?
        if (finalError != null) {
            throw finalError.buildDuplicateKeyError()
        }
        return result
    }

    @Throws(IOException::class)
    fun readAll(): Asn1Collection {
        val rawInput = data as LimitedStream
        // Each object's first byte is read here and passed to readObject as its tag octet; a
        // negative value means end of stream, so an empty stream yields a zero-sized collection.
        var nextByte = rawInput.read()
        if (nextByte < 0) {
            return Asn1Collection(0)
        }

        val collection = Asn1Collection()

        do {
            val obj = readObject(nextByte)
            // Lazy objects are loaded through loadPrimitive and the rest through toPrimitive, so
            // each stored item is the converted form.
            val item = if (obj is LazyObject) obj.loadPrimitive() else obj.toPrimitive()
            collection.add(item)
            nextByte = rawInput.read()
        } while (nextByte >= 0)

        return collection
    }

    @Throws(IOException::class)
    fun readConstructed(tagClass: Int, tagNum: Int): Asn1Tagged {
        val fullBlock = readAll()
        val size = fullBlock.size

        // A single child is wrapped directly (first argument 3). No children use
        // SequenceDefaults.EMPTY and several use an Asn1Vector, both with first argument 4.
        val primitiveValue = if (size == 1) {
            TaggedPrimitive(3, tagClass, tagNum, fullBlock[0], 0)
        } else {
            val wrappedVector = if (size < 1) SequenceDefaults.EMPTY else Asn1Vector(fullBlock)
            TaggedPrimitive(4, tagClass, tagNum, wrappedVector, 0)
        }

        // Tag class 64 is the application class, whose result is additionally wrapped in a
        // ContextWrapper.
        return if (tagClass != 64) {
            primitiveValue
        } else {
            ContextWrapper(primitiveValue, 0)
        }
    }

    @Throws(IOException::class)
    fun readObject(tagNum: Int): Asn1Object {
        val cache = aux as Array<ByteArray>
        val streamLimit = count
        val input = data as LimitedStream

        if (input is IndefiniteLengthStream) {
            input.eofDetect = false
            input.enableEofDetect()
        }

        // Reads the full tag number, starting from the first tag octet the caller already took
        // from the stream.
        val octet = Asn1Util.readTag(input, tagNum)

        // Only these tag numbers are passed to readLength as allowing a zero length.
        val allowZeroLen = when (octet) {
            3, 4, 8, 16, 17 -> true
            else -> false
        }

        // len is checked against streamLimit; a negative value denotes the indefinite-length form.
        val len = Asn1Util.readLength(input, streamLimit, allowZeroLen)

        if (len < 0) {
            // Bit 32 is the constructed flag, and indefinite length is accepted only for
            // constructed encodings.
            if ((tagNum and 32) == 0) {
                throw IOException("indefinite-length primitive encoding encountered")
            }

            val subStream = IndefiniteLengthStream(input, streamLimit)
            val asn1 = Asn1Stream(subStream, streamLimit, cache)
            // Bits 192 hold the tag class: zero is universal, 64 is application, and any other
            // class becomes a TaggedObject.
            val tagClass = tagNum and 192

            if (tagClass != 0) {
                return if (64 == tagClass) {
                    ApplicationObject(64, octet, asn1)
                } else {
                    TaggedObject(tagClass, octet, asn1)
                }
            }

            return when (octet) {
                3 -> BitStringValue(asn1)
                4 -> OctetStringValue(asn1)
                8 -> TaggedValue(asn1)
                16 -> TaggedValue(0).apply { parser = asn1 }
                17 -> TaggedValue(1).apply { parser = asn1 }
                else -> throw ASN1Exception("unknown BER object encountered: 0x" + Integer.toHexString(octet))
            }
        }

        // The child stream is bounded to exactly len bytes, still subject to streamLimit.
        val wrapped = DefiniteLengthStream(input, len, streamLimit)

        // Mask 224 covers the class and constructed bits, so this branch handles universal
        // primitive encodings only.
        if ((tagNum and 224) == 0) {
            return when (octet) {
                3 -> DefiniteBitString(wrapped)
                4 -> OctetStringValue().apply { parser = wrapped }
                8 -> throw ASN1Exception("externals must use constructed encoding (see X.690 8.18)")
                16 -> throw ASN1Exception("sets must use constructed encoding (see X.690 8.11.1/8.12.1)")
                17 -> throw ASN1Exception("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)")
                else -> {
                    try {
                        Asn1Util.buildPrimitive(octet, wrapped, cache)
                    } catch (err: IllegalArgumentException) {
                        throw ASN1Exception("corrupted stream detected", err)
                    }
                }
            }
        }

        val dlStream = Asn1Stream(wrapped, wrapped.limit, cache)
        val classBits = tagNum and 192

        // Non-application tagged objects stay lazy over dlStream. The application class reads its
        // content at once: as raw bytes when primitive, or as a parsed collection when
        // constructed.
        if (classBits != 0) {
            val constructed = (tagNum and 32) != 0
            if (64 != classBits) {
                return ConstructedTagged(classBits, octet, constructed, dlStream)
            }

            val taggedForm: Asn1Tagged = if (!constructed) {
                val primitive = TaggedPrimitive(4, classBits, octet, BytesWrapper(wrapped.toByteArray()), 2)
                if (classBits == 64) ExplicitTagged(primitive) else primitive
            } else {
                TaggedPrimitive.fromParts(classBits, octet, dlStream.readAll())
            }

            return taggedForm as ExplicitTagged
        }

        // Universal constructed encodings; here tags 16 and 17 give TaggedValue arguments 3 and 4,
        // where the indefinite-length branch uses 0 and 1.
        return when (octet) {
            3 -> BitStringValue(dlStream)
            4 -> OctetStringValue(dlStream)
            8 -> TaggedValue(dlStream)
            16 -> TaggedValue(3).apply { parser = dlStream }
            17 -> TaggedValue(4).apply { parser = dlStream }
            else -> throw ASN1Exception("unknown DL object encountered: 0x" + Integer.toHexString(octet))
        }
    }

    fun resetIndexes() {
        // Trims data to count * 2 slots and replaces aux with an index array of that length filled
        // with -1. SerializerUtil.copyInts then carries values over from the previous index array.
        val arrayOffset = count * 2
        val sizedData = (data as Array<Any?>).copyOf(arrayOffset)
        data = sizedData

        val updatedIndexes = IntArray(arrayOffset)
        for (i in 0 until arrayOffset) {
            updatedIndexes[i] = -1
        }

        val currentIndexes = aux as IntArray
        SerializerUtil.copyInts(0, 0, currentIndexes, updatedIndexes, 14)
        aux = updatedIndexes
    }

    fun toPath(): String {
        val builder = StringBuilder("$")
        val typedArray = data as Array<Any?>
        val currentIndexes = aux as IntArray

        // Visits positions 0 through count inclusive. E.g. a class descriptor at position 0 with
        // index 1 naming element "b", followed by a list descriptor at position 1 with index 2,
        // renders "$.b[2]".
        for (i in 0..count) {
            when (val component = typedArray[i]) {
                is SerialDescriptor -> {
                    // List descriptors render as [n] and are skipped while their index is still
                    // -1; other descriptors render their element name once the index is
                    // non-negative.
                    if (component.kind == ResponseTypes.LIST) {
                        if (currentIndexes[i] != -1) {
                            builder.append("[").append(currentIndexes[i]).append("]")
                        }
                    } else {
                        val index = currentIndexes[i]
                        if (index >= 0) {
                            builder.append(".").append(component.getElementName(index))
                        }
                    }
                }
                // ConverterHub.ABSENT adds nothing; any other value is rendered as a quoted key,
                // e.g. ['id'].
                ConverterHub.ABSENT -> Unit
                else -> builder.append("['").append(component).append("']")
            }
        }
        return builder.toString()
    }

    override fun toString(): String {
        return if (kind == 6) toPath() else super.toString()
    }

    companion object {
        fun countSemicolons(file: File): Int {
            val content = ViewUtils2.readText(file)
            // position starts at -1, so the first search begins at index 0 and each later search
            // resumes after the last match; e.g. "a;b;" gives 2, and text with no semicolon gives
            // 0.
            var position = -1
            var total = 0
            while ((content.indexOf(";", position + 1).also { position = it }) != -1) {
                total++
            }
            return total
        }
    }
}
