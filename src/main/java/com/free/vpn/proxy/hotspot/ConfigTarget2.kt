/*
 * Holds one object in `delegate` and acts as many unrelated callbacks and services, most of which
 * cast that object to the type their role needs. The constructors choose the object: an arbitrary
 * value, a function, a rewindable stream, or a built-in object picked by an integer variant.
 * Because each role casts the shared field, calling a method on a holder built for another role
 * fails with a ClassCastException. `registerBreadcrumbHandler` is the only method that replaces
 * the object. The largest routine decodes a Data Matrix symbol: it reads codewords from the module
 * grid, error-corrects them per block with the `ErrorCorrector` delegate, and then decodes the
 * byte stream mode by mode.
 */
package com.free.vpn.proxy.hotspot

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import io.reactivex.functions.Consumer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zendesk.belvedere.ImageStream

/**
 * Multi-purpose holder whose behaviour depends on the object stored in [delegate].
 */
class ConfigTarget2() : ConfigItem, BitmapMemoryCache, StreamRewinder, IntentLauncher, ResponseCallback,
    PermissionResultListener, Consumer<Any?>, SuccessContinuation<Any?, Any?>, ThumbnailQuery, EventReceiver,
    OnCompleteListener<Any?>, BreadcrumbProvider, InstanceFactory, JavaTypeHolder, ReadyCheck {

    /**
     * The only instance state. Its runtime type decides which methods can run, and nothing checks
     * it before the casts in each method.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores any object. The caller must match it to the methods it will use, for example a
     * Fragment for `launch` and `getContext`, or a String URL for `parseSettings`.
     */
    constructor(value: Any?) : this() {
        delegate = value
    }

    /**
     * Used by `accept`, which invokes this function and discards its result.
     */
    constructor(function: Function1<Any?, Any?>) : this() {
        delegate = function
    }

    /**
     * The mark is set before anything is read, so `rewindAndGet` can reset to the start as long as
     * no more than 5 * 1024 * 1024 = 5,242,880 bytes were consumed in between, following the
     * InputStream mark contract.
     */
    constructor(stream: InputStream?, arrayPool: ByteArrayPool?) : this() {
        delegate = RecyclableStream(stream, arrayPool)
        (delegate as RecyclableStream).mark(5 * 1024 * 1024)
    }

    /** Creates the holder for the given variant; unknown variants hold a [HashSet]. */
    constructor(variant: Int) : this() {
        // Variant 10 serves `writeInt`, `write` and `writeEncoded`; 11 serves `type`; 14 serves
        // `decode`; 17 serves `obtain` and `release`. Any other value, including DEFAULT_VARIANT
        // 0, yields the set that `snapshot` expects.
        when (variant) {
            2 -> {
                var factory: InfoFactory
                try {
                    // Looks up the factory class named in the string by reflection. Any failure
                    // (class absent, method missing, cast failing) falls back to EMPTY_FACTORY, so
                    // construction does not throw here.
                    factory = Class.forName(
                        "com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory"
                    )
                        .getDeclaredMethod(
                            "getInstance"
                        ).invoke(null)
                            as
                            InfoFactory
                } catch (e: Exception) {
                    factory = EMPTY_FACTORY
                }
                // SimpleInfoFactory.INSTANCE is listed before the reflected or fallback factory.
                val factories = arrayOf<InfoFactory>(SimpleInfoFactory.INSTANCE, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                @Suppress("UNUSED_VARIABLE")
                val charset: Charset = ProtoInternal.CHARSET
                delegate = composite
            }
            10 -> delegate = ByteArrayOutputStream()
            // The KType returned by `type`. Together with the fixed key and the null default, it
            // describes an EnginesConfig entry.
            11 -> delegate = Reflection.typeOf(
                EnginesConfig::class.java
            )
            14 -> {
                // Builds the Reed-Solomon corrector over the Data Matrix Galois field. `decode`
                // casts the delegate to this type.
                val field = GaloisField.DATA_MATRIX_FIELD
                delegate = ErrorCorrector(field)
            }
            17 -> delegate = ArrayDeque<Any?>()
            else -> delegate = HashSet<Any?>()
        }
    }

    override val defaultValue: Any?
        get() = null

    /**
     * A constant key that is the same for every holder, whatever its delegate.
     */
    override val key: String
        get() = "engines_config"

    /**
     * Throws ClassCastException unless the holder was built with variant 11 or given a KType.
     */
    override val type: KType
        get() = delegate as KType

    /**
     * Writes the value big-endian as four bytes. For example, 0x01020304 produces 01 02 03 04.
     * Each write keeps only the low eight bits of its argument.
     */
    fun writeInt(i: Int) {
        val bAOS: ByteArrayOutputStream = delegate as ByteArrayOutputStream
        bAOS.write((i ushr 24).toByte().toInt())
        bAOS.write((i ushr 16).toByte().toInt())
        bAOS.write((i ushr 8).toByte().toInt())
        bAOS.write(i.toByte().toInt())
    }

    /**
     * Protobuf length-delimited field: a tag with wire type 2, then the byte count as a varint,
     * then the raw bytes. `value` must be a LiteralByteSequence, whose bytes are copied from
     * `offsetIntoBytes()` for `size()` bytes.
     */
    fun writeBytesField(fieldNumber: Int, value: ByteSequence) {
        val output: CodedOutput = delegate as CodedOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(value.size())
        val literal: LiteralByteSequence = value as LiteralByteSequence
        output.write(literal.bytes, literal.offsetIntoBytes(), literal.size())
    }

    /**
     * Group encoding has no length prefix. The body sits between a start-group tag (wire type 3)
     * and an end-group tag (wire type 4) with the same field number.
     */
    fun writeGroup(fieldNumber: Int, message: Any?, schema: ProtoSchema) {
        val output: CodedOutput = delegate as CodedOutput
        val proto = message as ProtoMessage
        output.writeTag(fieldNumber, 3)
        schema.writeTo(proto, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * A length-delimited message needs its size before the body. A memoized size of -1 means "not
     * yet computed". In that case the schema computes it once, say 12, and stores 12 on the
     * message, so later writes skip the sizing pass and emit varint 12 before the body directly.
     */
    fun writeMessage(fieldNumber: Int, message: Any?, schema: ProtoSchema) {
        val output: CodedOutput = delegate as CodedOutput
        val proto = message as ProtoMessage
        output.writeTag(fieldNumber, 2)
        val baseMessage = proto as BaseProtoMessage
        val generated = baseMessage as GeneratedProtoMessage
        var memoizedSerializedSize = generated.memoizedSerializedSize
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = schema.getSerializedSize(baseMessage)
            generated.memoizedSerializedSize = memoizedSerializedSize
        }
        output.writeUInt32NoTag(memoizedSerializedSize)
        schema.writeTo(proto, output.wrapper)
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Requires the Function1 constructor. A different delegate type throws here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (delegate as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * Pairs with the stream constructor and hands the wrapper's buffers back through its
     * `release`.
     */
    override fun cleanup() {
        (delegate as RecyclableStream).release()
    }

    override fun launch(request: MediaRequest) {
        request.open(delegate as Fragment)
    }

    /**
     * Builds the service from the seven components in order first through seventh. Each must have
     * the cast type, or construction fails with ClassCastException.
     */
    override fun create(): Any {
        val components = delegate as ComponentSet
        return CompositeService(
            components.first as ProviderRef,
            components.second as ProviderRef,
            components.third as ProviderRef,
            components.fourth as ProviderRef,
            components.fifth as ProviderSet,
            components.sixth as ProviderSet,
            components.seventh as CrashlyticsSession
        )
    }

    override fun getJavaType(): Type {
        return delegate as Type
    }

    /**
     * Returns the wrapper itself after resetting it to the mark set in the constructor, so every
     * caller shares one read position.
     */
    override fun rewindAndGet(): Any {
        val stream = delegate as RecyclableStream
        stream.reset()
        return stream
    }

    /**
     * Readiness is decided by the node's owner, not by the node.
     */
    override fun isReady(): Boolean {
        val node = delegate as StateNode
        return node.owner.accepts(node)
    }

    /**
     * Fragment.getContext returns null while the fragment is not attached, so callers must handle
     * null.
     */
    override fun getContext(): Context? {
        return (delegate as Fragment).context
    }

    override fun get(key: CacheKey): CachedValue? {
        return null
    }

    /**
     * Resumes the coroutine exactly once per response. A successful raw response resumes with the
     * body, which may be null; any other status resumes with an HttpException built from the
     * response.
     */
    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as CancellableContinuation<Any?>
        if (response.raw.isSuccessful) {
            continuation.resumeWith(Result.success(response.body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    /**
     * Forwards to the store and adds the bitmap's byte size, computed by Bitmaps.byteSize, so the
     * store can account for memory.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        (delegate as EntryStore).set(key, bitmap, extras, Bitmaps.byteSize(bitmap))
    }

    /**
     * Handles each result entry independently. A granted READ_MEDIA_AUDIO entry starts the
     * activity built by intent factory request 1 and skips the snackbar. Every other entry,
     * whether a different permission or a denial, shows a snackbar with a PermissionAction.
     * Several such entries therefore show several snackbars. `host.activity!!` requires the
     * fragment to be attached.
     */
    override fun onPermissionsResult(results: HashMap<*, *>) {
        val pending: PendingMediaRequest = delegate as PendingMediaRequest
        val host: Fragment = pending.host as ImageStream
        for (entry in results.entries) {
            if (Objects.equals(
                    entry.key,
                    android.Manifest.permission.READ_MEDIA_AUDIO
                ) && entry.value as Boolean
            ) {
                val mediaRequest = (pending.intentFactory as MediaIntentFactory).create(1)
                host.startActivityForResult(
                    mediaRequest.intent,
                    mediaRequest.requestCode
                )
                continue
            }
            SnackbarHelper.showWithAction(
                host.activity!!.findViewById<ViewGroup>(android.R.id.content),
                host.getString(2132082878),
                host.getString(
                    2132082876
                ),
                PermissionAction(
                    pending,
                    2
                )
            )
        }
    }

    /**
     * Looks up video thumbnails of kind 1 whose video_id equals the URI's last path segment; for
     * example, a URI ending in /42 binds "42". Only the `_data` column is returned, with no sort
     * order. ContentResolver.query may return null, and the caller owns and must close the cursor.
     */
    override fun queryThumbnail(uri: Uri): Cursor? {
        val selectionArgs = arrayOf(uri.lastPathSegment)
        return (delegate as ContentResolver)
            .query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMBNAIL_PROJECTION,
                "kind = 1 AND video_id = ?",
                selectionArgs,
                null
            )
    }

    /**
     * The failure path for the same continuation as `onResponse`: the throwable resumes it as a
     * failure.
     */
    override fun onFailure(call: RemoteCall, t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as CancellableContinuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * Ignores the delegate. Wraps the source, subscribes an adapter around that wrapper, and
     * returns the wrapper.
     */
    override fun bind(source: EventSource): Any {
        val wrapper = SourceWrapper(source)
        source.subscribe(CallbackAdapter(wrapper, 8))
        return wrapper
    }

    /**
     * With no handler registered, events are dropped silently. Otherwise the event is turned into
     * JSON, stamped with the milliseconds elapsed since the core's start time, and queued on the
     * core's background serial worker. A JSON failure is logged and the event is dropped.
     */
    override fun onEvent(bundle: Bundle, name: String) {
        val handler = delegate as BreadcrumbSink?
        if (handler != null) {
            try {
                val message = "" + serializeEvent(bundle, name)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                (core.workers.background as SerialWorker).submit(BreadcrumbTask(core, elapsed, message, 0))
                return
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    /**
     * Always resumes with a success result carrying the task's Boolean success flag, so a failed
     * task becomes `success(false)` rather than an exception.
     */
    override fun onComplete(task: Task<Any?>) {
        (delegate as ResumeTarget).resumeWith(
            Result.success(
                task.isSuccessful
            )
        )
    }

    /**
     * Replaces the whole delegate. Passing null makes `onEvent` drop every later event. Level 3 is
     * Log.DEBUG.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbSink?) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Requires variant 10. Any exception from the write is rethrown unchecked with the same
     * message and cause.
     */
    fun writeEncoded(value: EncodedValue) {
        try {
            (delegate as ByteArrayOutputStream).write(value.encoded)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * Same contract as `writeEncoded`, but for a raw array.
     */
    fun write(bytes: ByteArray) {
        try {
            (delegate as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /** Reads the codewords of a Data Matrix symbol, corrects errors and decodes its content. */
    @Throws(
        ChecksumException::class,
        FormatException::class
    )
    fun decode(bits: BitGrid): DecodeResult {
        // The parser supplies the symbol version, a matrix recording which modules were already
        // read, and the mapping region whose size bounds the placement walk.
        val parser = CrashlyticsSession(bits)
        val version = parser.version as SymbolVersion
        val readMatrix = parser.readMatrix as BitGrid
        val totalCodewords = version.totalCodewords
        val codewords = ByteArray(totalCodewords)
        val mappingMatrix = parser.mappingMatrix as BitGrid
        val numRows = mappingMatrix.height
        val numColumns = mappingMatrix.width

        // Packs modules MSB-first in the corner cases: each call adds one bit after shifting the
        // previous ones left.
        fun module(row: Int, column: Int): Int =
            if (parser.readModule(row, column, numRows, numColumns)) 1 else 0

        var column = 0
        var corner1Read = false
        var resultOffset = 0
        var corner2Read = false
        var corner3Read = false
        var corner4Read = false
        // The placement walk starts at row 4, column 0 and alternates upward and downward diagonal
        // sweeps. Four corner patterns interrupt it at specific positions, and each is read at
        // most once thanks to its flag.
        var row = 4
        do {
            // Corner 1 applies when the walk reaches row numRows at column 0. Eight modules (three
            // at the bottom-left, five down the right edge) form one codeword, then the walk moves
            // two rows up and two columns right.
            if (row == numRows && column == 0 && !corner1Read) {
                var value = module(numRows - 1, 0)
                value = (value shl 1) or module(numRows - 1, 1)
                value = (value shl 1) or module(numRows - 1, 2)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                value = (value shl 1) or module(2, numColumns - 1)
                value = (value shl 1) or module(3, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner1Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 3) != 0 && !corner2Read) {
                var value = module(numRows - 3, 0)
                value = (value shl 1) or module(numRows - 2, 0)
                value = (value shl 1) or module(numRows - 1, 0)
                value = (value shl 1) or module(0, numColumns - 4)
                value = (value shl 1) or module(0, numColumns - 3)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner2Read = true
            } else if (row == numRows + 4 && column == 2 && (numColumns and 7) == 0 && !corner3Read) {
                var value = module(numRows - 1, 0)
                value = (value shl 1) or module(numRows - 1, numColumns - 1)
                value = (value shl 1) or module(0, numColumns - 3)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 3)
                value = (value shl 1) or module(1, numColumns - 2)
                value = (value shl 1) or module(1, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner3Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 7) == 4 && !corner4Read) {
                var value = module(numRows - 3, 0)
                value = (value shl 1) or module(numRows - 2, 0)
                value = (value shl 1) or module(numRows - 1, 0)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                value = (value shl 1) or module(2, numColumns - 1)
                value = (value shl 1) or module(3, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner4Read = true
            } else {
                // Sweep upward diagonally
                while (true) {
                    // Only positions inside the grid that have not been read yet produce a
                    // codeword. `readUtah` gathers the eight-module shape anchored at (row,
                    // column).
                    if (row < numRows && column >= 0 && !readMatrix.get(column, row)) {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row - 2
                    val nextColumn = column + 2
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Moves to the start of the next downward diagonal: one row up, five columns
                // right.
                row--
                column += 5
                // Sweep downward diagonally
                while (true) {
                    if (row >= 0 && column < numColumns && !readMatrix.get(column, row)) {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row + 2
                    val nextColumn = column - 2
                    if (nextRow >= numRows || nextColumn < 0) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Moves to the start of the next upward diagonal. The outer loop ends only when
                // both row and column have run past the grid.
                row += 5
                column--
            }
        } while (row < numRows || column < numColumns)
        // A count different from the version's total means the grid does not match its version.
        if (resultOffset != version.totalCodewords) {
            throw FormatException.getFormatInstance()
        }

        // Split the codewords into data blocks
        val ecBlocks = version.ecBlocks
        @Suppress("UNCHECKED_CAST")
        val blockSpecs = ecBlocks.blocks as Array<BlockSpec>
        val ecCodewords = ecBlocks.codewordsPerBlock
        var totalBlocks = 0
        for (spec in blockSpecs) {
            totalBlocks += spec.count
        }
        // Each block's buffer holds its data codewords followed by its error-correction codewords.
        val blocks = arrayOfNulls<CodewordBlock>(totalBlocks)
        var numResultBlocks = 0
        for (spec in blockSpecs) {
            var i = 0
            while (i < spec.count) {
                val dataCodewords = spec.dataCodewords
                val blockBytes = ByteArray(ecCodewords + dataCodewords)
                blocks[numResultBlocks] = CodewordBlock(dataCodewords, blockBytes)
                i++
                numResultBlocks++
            }
        }
        // Takes block 0's data count as the longest. Example: two blocks with 5 data and 7 EC
        // codewords each give 5, so the shorter count is 4. Raw codewords 0 through 7 then fill
        // positions 0 to 3 alternately across both blocks, raw 8 and 9 fill position 4, and raw 10
        // onward fill positions 5 to 11 the same way.
        var longerBlocksStartAt = blocks[0]!!.codewords.size - ecCodewords
        val shorterBlocksNumDataCodewords = longerBlocksStartAt - 1
        var rawCodewordsOffset = 0
        for (i in 0 until shorterBlocksNumDataCodewords) {
            var j = 0
            while (j < numResultBlocks) {
                blocks[j]!!.codewords[i] = codewords[rawCodewordsOffset]
                j++
                rawCodewordsOffset++
            }
        }
        // In the version numbered 24, only the first 8 blocks receive the extra data codeword.
        // During the EC interleave the block order is rotated by 8, and blocks above index 7 write
        // one position earlier. With 10 blocks, k = 0 targets block 8 and k = 2 targets block 0.
        val specialVersion = version.versionNumber == 24
        val numLongerBlocks = if (specialVersion) 8 else numResultBlocks
        var j = 0
        while (j < numLongerBlocks) {
            blocks[j]!!.codewords[shorterBlocksNumDataCodewords] = codewords[rawCodewordsOffset]
            j++
            rawCodewordsOffset++
        }
        val max = blocks[0]!!.codewords.size
        while (longerBlocksStartAt < max) {
            var k = 0
            while (k < numResultBlocks) {
                val jOffset = if (specialVersion) (k + 8) % numResultBlocks else k
                val iOffset = if (specialVersion && jOffset > 7) longerBlocksStartAt - 1 else longerBlocksStartAt
                blocks[jOffset]!!.codewords[iOffset] = codewords[rawCodewordsOffset]
                k++
                rawCodewordsOffset++
            }
            longerBlocksStartAt++
        }
        // Every raw codeword must land in exactly one block slot.
        if (rawCodewordsOffset != totalCodewords) {
            throw IllegalArgumentException()
        }

        // Error-correct each block and interleave the data codewords
        var totalBytes = 0
        for (i in 0 until totalBlocks) {
            totalBytes += blocks[i]!!.numDataCodewords
        }
        val resultBytes = ByteArray(totalBytes)
        for (i in 0 until totalBlocks) {
            val block = blocks[i]!!
            val blockCodewords = block.codewords
            val numDataCodewords = block.numDataCodewords
            val length = blockCodewords.size
            val codewordsInts = IntArray(length)
            // Converts signed bytes to 0..255, as the corrector works on unsigned values.
            for (k in 0 until length) {
                codewordsInts[k] = blockCodewords[k].toInt() and 0xff
            }
            // The corrector fixes the values in place using the block's EC codeword count. An
            // uncorrectable block turns into a ChecksumException for the whole symbol.
            try {
                (delegate as ErrorCorrector).decode(codewordsInts, blockCodewords.size - numDataCodewords)
            } catch (e: ReedSolomonException) {
                throw ChecksumException.getChecksumInstance()
            }
            for (k in 0 until numDataCodewords) {
                blockCodewords[k] = codewordsInts[k].toByte()
            }
            // Data codeword k of block i goes to index k * totalBlocks + i. With 2 blocks, block
            // 0's first byte goes to 0, block 1's first byte to 1, and block 0's second byte to 2.
            for (k in 0 until numDataCodewords) {
                resultBytes[k * totalBlocks + i] = blockCodewords[k]
            }
        }

        // Decode the bit stream; mode 1 ends decoding, 2 is ASCII
        val reader = BitReader(resultBytes)
        val result = StringBuilder(100)
        val resultTrailer = StringBuilder(0)
        val byteSegments = ArrayList<ByteArray>(1)
        // Each pass of the outer loop decodes one run in the current mode. Non-ASCII runs always
        // return to mode 2.
        var mode = 2
        do {
            // Stays 6 when code 240 ends the ASCII run, so that code selects mode 6.
            var nextMode = 6
            if (mode == 2) {
                var upperShift = false
                asciiLoop@ while (true) {
                    var oneByte = reader.readBits(8)
                    // Codeword 0 is never valid in ASCII mode.
                    if (oneByte == 0) {
                        throw FormatException.getFormatInstance()
                    }
                    // Values 1 to 128 are characters offset by one. For example, 66 gives 65 'A'.
                    // After an upper shift, 66 gives 66 + 128 - 1 = 193.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128
                        }
                        oneByte--
                        result.append(oneByte.toChar())
                        // Each plain character ends the inner loop, so the outer loop comes back
                        // here for the next codeword while data remains.
                        nextMode = 2
                        break
                    }
                    // Code 129 sets mode 1, which stops decoding. Anything after it is ignored.
                    if (oneByte == 129) {
                        nextMode = 1
                        break
                    }
                    // Codes 130 to 229 encode two digits, padded to two places. For example, 135
                    // gives 5 and is written as "05".
                    if (oneByte <= 229) {
                        oneByte -= 130
                        if (oneByte < 10) {
                            result.append('0')
                        }
                        result.append(oneByte)
                    } else {
                        // Codes 230, 231, 238, 239 and 240 end the ASCII run and choose the next
                        // mode value.
                        when (oneByte) {
                            230 -> {
                                nextMode = 3
                                break@asciiLoop
                            }
                            231 -> {
                                nextMode = 7
                                break@asciiLoop
                            }
                            // Code 232 emits the group separator character.
                            232 -> result.append('\u001d')
                            233, 234, 241 -> {}
                            235 -> upperShift = true
                            236 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            237 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            238 -> {
                                nextMode = 5
                                break@asciiLoop
                            }
                            239 -> {
                                nextMode = 4
                                break@asciiLoop
                            }
                            // Code 254 is accepted only when no data follows. Any other unlisted
                            // code is a format error.
                            240 -> break@asciiLoop
                            else -> if (oneByte != 254 || reader.available() != 0) {
                                throw FormatException.getFormatInstance()
                            }
                        }
                    }
                    // Running out of data inside ASCII ends the run normally.
                    if (reader.available() <= 0) {
                        nextMode = 2
                        break
                    }
                }
                mode = nextMode
            } else {
                // Maps the mode value to the branch below. An index without a branch is a format
                // error.
                val modeIndex = ModeOrdinals.of(mode)
                if (modeIndex == 2) {
                    // C40
                    val cValues = IntArray(3)
                    var upperShift = false
                    var shift = 0
                    do {
                        // Exactly eight bits left is a lone trailing byte and cannot form a pair.
                        // A first byte of 254 returns to ASCII.
                        if (reader.available() == 8) {
                            break
                        }
                        val firstByte = reader.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        // Each pair of bytes unpacks into three values, handled in order with a
                        // shift state carried across pairs.
                        DataMatrixTables.parseTwoBytes(firstByte, reader.readBits(8), cValues)
                        for (k in 0 until 3) {
                            var cValue = cValues[k]
                            // Values 0, 1 and 2 arm shift 1, 2 or 3 for the next value only. Shift
                            // 1 emits the value itself as a character. Shift 2 uses a table, where
                            // 27 emits the group separator and 30 arms upper shift. Shift 3 adds
                            // 96, so 1 gives 'a'.
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw FormatException.getFormatInstance()
                                        }
                                        if (!upperShift) {
                                            cValue += 96
                                            result.append(cValue.toChar())
                                        } else {
                                            cValue += 224
                                            result.append(cValue.toChar())
                                            upperShift = false
                                        }
                                    } else {
                                        val shift2Chars = DataMatrixTables.C40_SHIFT2
                                        if (cValue >= 27) {
                                            if (cValue != 27) {
                                                if (cValue != 30) {
                                                    throw FormatException.getFormatInstance()
                                                }
                                                upperShift = true
                                            } else {
                                                result.append('\u001d')
                                            }
                                        } else {
                                            var c = shift2Chars[cValue].code
                                            if (!upperShift) {
                                                result.append(c.toChar())
                                            } else {
                                                c += 128
                                                result.append(c.toChar())
                                                upperShift = false
                                            }
                                        }
                                    }
                                } else if (!upperShift) {
                                    result.append(cValue.toChar())
                                } else {
                                    cValue += 128
                                    result.append(cValue.toChar())
                                    upperShift = false
                                }
                                shift = 0
                            } else if (cValue < 3) {
                                shift = cValue + 1
                            } else {
                                val basicChars = DataMatrixTables.C40_BASIC
                                // Basic set indices must stay below 40.
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance()
                                }
                                var c = basicChars[cValue].code
                                if (upperShift) {
                                    c += 128
                                    result.append(c.toChar())
                                    upperShift = false
                                } else {
                                    result.append(c.toChar())
                                }
                            }
                        }
                    } while (reader.available() > 0)
                } else if (modeIndex == 3) {
                    // Text
                    val cValues = IntArray(3)
                    var upperShift = false
                    var shift = 0
                    do {
                        if (reader.available() == 8) {
                            break
                        }
                        val firstByte = reader.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        DataMatrixTables.parseTwoBytes(firstByte, reader.readBits(8), cValues)
                        for (k in 0 until 3) {
                            var cValue = cValues[k]
                            if (shift != 0) {
                                if (shift != 1) {
                                    if (shift != 2) {
                                        if (shift != 3) {
                                            throw FormatException.getFormatInstance()
                                        }
                                        // Text mode differs from C40 only here and in its basic
                                        // table: shift 3 looks up a table that has entries below
                                        // 32 only.
                                        val shift3Chars = DataMatrixTables.TEXT_SHIFT3
                                        if (cValue >= 32) {
                                            throw FormatException.getFormatInstance()
                                        }
                                        var c = shift3Chars[cValue].code
                                        if (!upperShift) {
                                            result.append(c.toChar())
                                        } else {
                                            c += 128
                                            result.append(c.toChar())
                                            upperShift = false
                                        }
                                    } else {
                                        val shift2Chars = DataMatrixTables.TEXT_SHIFT2
                                        if (cValue >= 27) {
                                            if (cValue != 27) {
                                                if (cValue != 30) {
                                                    throw FormatException.getFormatInstance()
                                                }
                                                upperShift = true
                                            } else {
                                                result.append('\u001d')
                                            }
                                        } else {
                                            var c = shift2Chars[cValue].code
                                            if (!upperShift) {
                                                result.append(c.toChar())
                                            } else {
                                                c += 128
                                                result.append(c.toChar())
                                                upperShift = false
                                            }
                                        }
                                    }
                                } else if (!upperShift) {
                                    result.append(cValue.toChar())
                                } else {
                                    cValue += 128
                                    result.append(cValue.toChar())
                                    upperShift = false
                                }
                                shift = 0
                            } else if (cValue < 3) {
                                shift = cValue + 1
                            } else {
                                val basicChars = DataMatrixTables.TEXT_BASIC
                                if (cValue >= 40) {
                                    throw FormatException.getFormatInstance()
                                }
                                var c = basicChars[cValue].code
                                if (upperShift) {
                                    c += 128
                                    result.append(c.toChar())
                                    upperShift = false
                                } else {
                                    result.append(c.toChar())
                                }
                            }
                        }
                    } while (reader.available() > 0)
                } else if (modeIndex == 4) {
                    // ANSI X12
                    val cValues = IntArray(3)
                    do {
                        if (reader.available() == 8) {
                            break
                        }
                        val firstByte = reader.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        DataMatrixTables.parseTwoBytes(firstByte, reader.readBits(8), cValues)
                        for (k in 0 until 3) {
                            var cValue = cValues[k]
                            // X12 maps 0 to 3 to CR, '*', '>' and space. Values 4 to 13 plus 44
                            // give '0' to '9', for example 4 + 44 = 48. Values 14 to 39 plus 51
                            // give 'A' to 'Z', for example 14 + 51 = 65. Values of 40 and above
                            // are rejected.
                            when (cValue) {
                                0 -> result.append('\r')
                                1 -> result.append('*')
                                2 -> result.append('>')
                                3 -> result.append(' ')
                                else -> if (cValue < 14) {
                                    cValue += 44
                                    result.append(cValue.toChar())
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatException.getFormatInstance()
                                    }
                                    cValue += 51
                                    result.append(cValue.toChar())
                                }
                            }
                        }
                    } while (reader.available() > 0)
                } else if (modeIndex == 5) {
                    // EDIFACT
                    edifact@ while (reader.available() > 16) {
                        for (k in 0 until 4) {
                            var edifactValue = reader.readBits(6)
                            if (edifactValue == 31) {
                                // Value 31 ends the run. If the reader sits mid-byte, the rest of
                                // that byte is skipped so ASCII resumes on a byte boundary.
                                val bitsLeft = 8 - reader.bitOffset
                                if (bitsLeft != 8) {
                                    reader.readBits(bitsLeft)
                                }
                                break@edifact
                            }
                            // Values with bit 0x20 clear get 0x40 set, so 1 becomes 65 'A'. Values
                            // from 32 to 63 are kept as they are, so 32 stays a space.
                            if ((edifactValue and 0x20) == 0) {
                                edifactValue = edifactValue or 0x40
                            }
                            result.append(edifactValue.toChar())
                        }
                        if (reader.available() <= 0) {
                            break
                        }
                    }
                } else {
                    // Base 256
                    if (modeIndex != 6) {
                        throw FormatException.getFormatInstance()
                    }
                    // Codeword positions are counted from 1 for unrandomizing, hence the +1 for
                    // the length byte and the +2 for the first data byte.
                    var codewordPosition = reader.byteOffset
                    val d1 = reader.readBits(8)
                    var position = codewordPosition + 2
                    var count = DataMatrixTables.unrandomize255(d1, codewordPosition + 1)
                    // A length of 0 means the segment runs to the end of the data. A value of 250
                    // or more starts a two-byte length: an unrandomized 251 then 10 gives (251 -
                    // 249) * 250 + 10 = 510, and data positions shift by one.
                    if (count == 0) {
                        count = reader.available() / 8
                    } else if (count >= 250) {
                        count -= 249
                        val d2 = reader.readBits(8)
                        codewordPosition += 3
                        count = count * 250 + DataMatrixTables.unrandomize255(d2, position)
                        position = codewordPosition
                    }
                    if (count < 0) {
                        throw FormatException.getFormatInstance()
                    }
                    val segment = ByteArray(count)
                    var k = 0
                    while (k < count) {
                        // Every declared byte must be present, or the symbol is rejected.
                        if (reader.available() < 8) {
                            throw FormatException.getFormatInstance()
                        }
                        segment[k] = DataMatrixTables.unrandomize255(reader.readBits(8), position).toByte()
                        k++
                        position++
                    }
                    byteSegments.add(segment)
                    try {
                        // The raw bytes are kept in `byteSegments`, and their ISO-8859-1 reading
                        // is added to the text.
                        result.append(java.lang.String(segment, "ISO8859_1").toString())
                    } catch (e: UnsupportedEncodingException) {
                        throw IllegalStateException("Platform does not support required encoding: $e")
                    }
                }
                mode = 2
            }
        } while (mode != 1 && reader.available() > 0)
        // The trailer is appended after all runs are decoded.
        if (resultTrailer.length > 0) {
            result.append(resultTrailer)
        }
        val text = result.toString()
        // The segment list is null, not empty, when no Base 256 run was seen.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        return DecodeResult(resultBytes, text, segments, null)
    }

    /**
     * The returned task is always already completed with null. With null settings nothing is sent.
     * Otherwise the controller is prepared, cached reports are sent on its background worker, and
     * the unsent-reports signal is completed.
     */
    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val startup = delegate as ReportStartup
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult<Any?>(null)
        }
        val controller = startup.controller as CrashController
        val controller1 = startup.controller as CrashController
        CrashController.prepare(controller)
        controller1.reportManager.sendReports(controller1.workers.background as SerialWorker, null)
        controller1.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult<Any?>(null)
    }

    /**
     * Collections.unmodifiableSet returns a view, not a copy, so later changes to the set show
     * through. The lock covers only creating the view.
     */
    @Suppress("UNCHECKED_CAST")
    fun snapshot(): Set<Any?> {
        synchronized(delegate as HashSet<Any?>) {
            return Collections.unmodifiableSet(
                delegate as HashSet<Any?>
            )
        }
    }

    /**
     * The delegate URL appears only in log messages. Status codes 200 to 203 count as success. Any
     * other status, or a body that is not valid JSON, is logged and yields null. Level 6 is
     * Log.ERROR.
     */
    fun parseSettings(response: HttpResult): JSONObject? {
        val url = delegate as String
        val code = response.code
        val logger = CrashLogger.LOGGER
        logger.debug("Settings response code was: $code")
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val message = "Settings request failed; (status: $code) from $url"
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        val body = response.body
        try {
            return JSONObject(body)
        } catch (e: Exception) {
            logger.error(e, "Failed to parse settings JSON from $url")
            logger.error(null, "Settings response $body")
            return null
        }
    }

    /**
     * Takes a pooled item under the deque's lock, or makes a new one when the pool is empty.
     */
    fun obtain(): PooledItem {
        val item = synchronized(delegate as ArrayDeque<*>) {
            (delegate as ArrayDeque<*>).poll() as PooledItem?
        }
        return if (item != null) item else PooledItem()
    }

    /**
     * Keeps at most 10 items. Any item released while the pool is full is dropped for garbage
     * collection.
     */
    @Suppress("UNCHECKED_CAST")
    fun release(item: PooledItem?) {
        synchronized(delegate as ArrayDeque<*>) {
            if ((delegate as ArrayDeque<*>).size < 10) {
                (delegate as ArrayDeque<PooledItem?>).offer(item)
            }
        }
    }

    /**
     * Posts a message only while the loop is active. Checking the flag and sending happen under
     * the loop's own lock.
     */
    fun sendUpdate() {
        synchronized((delegate as MessageLoop).lock) {
            val loop: MessageLoop = delegate as MessageLoop
            if (loop.active) {
                loop.handler.obtainMessage(2131428974).sendToTarget()
            }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ConfigTarget2? = null

        /**
         * Falls to the `else` branch of the variant constructor, giving a HashSet delegate.
         */
        const val DEFAULT_VARIANT: Int = 0

        /**
         * The fallback used by variant 2 when the reflective lookup fails.
         */
        @JvmField
        val EMPTY_FACTORY: SimpleInfoFactory = SimpleInfoFactory(1)

        /**
         * The only column requested by `queryThumbnail`.
         */
        @JvmField
        val THUMBNAIL_PROJECTION = arrayOf("_data")

        /** Serializes an analytics event as JSON with its name and parameters. */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            // Example output: {"name":"x","parameters":{"k":1}}. Each bundle value is placed
            // as-is, and JSONObject.put may throw JSONException for values it cannot hold.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun queryParams(context: SettingsRequest): HashMap<String?, String?>? {
            // Always returns a non-null map with the build, display and source entries. The source
            // integer is written in decimal. The instance entry is added only when the id is
            // neither null nor empty.
            val hashMap =
                HashMap<String?, String?>()
            hashMap.put(
                "build_version",
                context.buildVersion
            )
            hashMap.put(
                "display_version",
                context.displayVersion
            )
            hashMap.put(
                "source",
                Integer.toString(context.source)
            )
            val str: String? = context.instanceId
            if (!TextUtils.isEmpty(str)) {
                hashMap.put(
                    "instance",
                    str
                )
            }
            return hashMap
        }

        @JvmStatic
        fun applyHeaders(
            request: CrashlyticsSession,
            context: SettingsRequest
        ) {
            // The client type and version and the Accept header are always set. The app id, device
            // model, OS versions and installation id are each added only when non-null. The
            // installation ids are fetched anew on every call.
            val str: String? = context.googleAppId
            if (str != null) {
                request.header(
                    "X-CRASHLYTICS-GOOGLE-APP-ID",
                    str
                )
            }
            request.header(
                "X-CRASHLYTICS-API-CLIENT-TYPE",
                "android"
            )
            request.header(
                "X-CRASHLYTICS-API-CLIENT-VERSION",
                "19.4.2"
            )
            request.header(
                "Accept",
                "application/json"
            )
            val str2: String? = context.deviceModel
            if (str2 != null) {
                request.header(
                    "X-CRASHLYTICS-DEVICE-MODEL",
                    str2
                )
            }
            val str3: String? = context.osBuildVersion
            if (str3 != null) {
                request.header(
                    "X-CRASHLYTICS-OS-BUILD-VERSION",
                    str3
                )
            }
            val str4: String? = context.osDisplayVersion
            if (str4 != null) {
                request.header(
                    "X-CRASHLYTICS-OS-DISPLAY-VERSION",
                    str4
                )
            }
            val str5: String? = context.installIdProvider.getInstallIds().installationId
            if (str5 != null) {
                request.header(
                    "X-CRASHLYTICS-INSTALLATION-ID",
                    str5
                )
            }
        }
    }
}
