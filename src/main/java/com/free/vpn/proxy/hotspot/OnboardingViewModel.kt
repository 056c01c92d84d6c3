/*
 * Groups small adapters in one class. Each instance carries an immutable kind number that some
 * methods branch on, while the other methods behave the same for every instance. The companion
 * holds seven ready-made instances with kinds 1 to 7. It also has static helpers that turn base64
 * image data URLs, base64 or hex text, UTF-8 strings and leading array ranges into streams or
 * ByteString values. The instance methods open, wrap, close or convert data sources, register
 * pipeline handlers, trim repeated stack-trace frames, build a resource loader, point media
 * readers at a file descriptor and resolve components from a container. No state is shared between
 * calls beyond kind.
 */
package com.free.vpn.proxy.hotspot

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.ResponseBody

/**
 * kind selects the branch in getDataClass, convert, registerHandler and resolve; the other
 * overrides ignore it.
 */
class OnboardingViewModel(@JvmField val kind: Int) : LoggerAdapter, Encoder2, MainAction2, Hook, SourceAdapter, StreamAdapter, Converter, ResultProvider, ProcessorFactory, TrimmingAdapter, RetrieverAdapter, ByteBufferAdapter {
    companion object {

        @JvmField
        val RESPONSE_BODY_TYPE = OnboardingViewModel(1)

        @JvmField
        val EXECUTOR_TYPE = OnboardingViewModel(2)

        @JvmField
        val FILE_STREAM_TYPE = OnboardingViewModel(3)

        @JvmField
        val BUFFER_TYPE = OnboardingViewModel(4)

        @JvmField
        val HANDLER_TYPE = OnboardingViewModel(5)

        @JvmField
        val LISTENER_TYPE = OnboardingViewModel(6)

        @JvmField
        val STACK_TRACE_TYPE = OnboardingViewModel(7)

        /**
         * Accepts only text that starts with data:image and whose part before the first comma ends
         * in ;base64. The text after that comma is decoded with Base64.DEFAULT and served from
         * memory. Each failed require throws IllegalArgumentException, and Base64.decode throws
         * the same for bad base64.
         */
        @JvmStatic
        fun base64ImageStream(url: String): ByteArrayInputStream {

            require(
                url.startsWith("data:image")
            ) { "Not a valid image data URL." }

            val commaIndex = url.indexOf(',')
            require(commaIndex != -1) { "Missing comma in data URL." }

            // Splits at the first comma, so any later commas stay in the data part.
            val (header, data) = url.substring(0, commaIndex) to
                    url.substring(commaIndex + 1)
            require(header.endsWith(";base64")) { "Not a base64 image data URL." }

            val decodedBytes = Base64.decode(

                data, Base64.DEFAULT
            )

            return ByteArrayInputStream(decodedBytes)

        }

        /**
         * Decodes base64 by hand, taking both the standard alphabet (+ and /) and the URL-safe one
         * (- and _) and skipping whitespace. Trailing padding and whitespace are cut off first, so
         * an = anywhere else, or any other unknown character, returns null.
         */
        @JvmStatic
        fun base64Decode(input: String): ByteString? {
            var limit = input.length
            while (limit > 0) {
                val c = input[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit -= 1
                }
            }


            // Capacity is 6 bits per kept character rounded down, so limit 8 gives 6 bytes.
            // Interior whitespace also counts, which can leave spare room that the final copy
            // trims. Multiplying in Long keeps limit * 6 from overflowing Int.
            var buffer = ByteArray((limit * 6L / 8L).toInt())


            var oi = 0
            var byteCount = 0
            var inWorkIndex = 0
            var inWorkWord = 0


            // inWorkWord is never reset; it just shifts in 6 bits per character. Each flush reads
            // only bits 0 to 23, so older bits pushed higher do no harm.
            while (inWorkIndex < limit) {
                val c = input[inWorkIndex]

                val bits: Int
                if (c in 'A'..'Z') {

                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {

                    inWorkIndex += 1
                    continue
                } else {
                    return null
                }

                inWorkWord = inWorkWord shl 6 or bits
                byteCount += 1
                // Every four characters make three bytes.
                if (byteCount % 4 == 0) {

                    buffer[oi++] = (inWorkWord shr 16).toByte()
                    buffer[oi++] = (inWorkWord shr 8).toByte()
                    buffer[oi++] = inWorkWord.toByte()
                }
                inWorkIndex += 1
            }


            // Handles leftover characters after the last full group: one leftover holds only 6
            // bits and is rejected, two give one byte and three give two bytes. Example: two
            // characters with values 16 and 16 make word 0x410; shl 12 gives 0x410000, and shr 16
            // leaves byte 0x41.
            when (byteCount % 4) {
                1 -> {
                    return null
                }
                2 -> {

                    buffer[oi++] = (inWorkWord shl 12 shr 16).toByte()
                }
                3 -> {

                    buffer[oi++] = (inWorkWord shl 6 shr 16).toByte()
                    buffer[oi++] = (inWorkWord shl 6 shr 8).toByte()
                }
            }


            // Returns the buffer itself when it was filled exactly, otherwise a copy cut to the oi
            // bytes written.
            if (oi == buffer.size){


                return ByteString(buffer)
            }

            buffer = buffer.copyOf(oi)

            return ByteString(buffer)

        }

        /**
         * Turns each character pair into one byte: the first character's digitValue shifted left
         * four bits, plus the second's. For example, digit values 7 and 15 give 112 + 15 = 127. An
         * odd length throws before any character is read.
         */
        @JvmStatic
        fun hexDecode(s:String): ByteString {

            if (s.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $s")


            val result = ByteArray(s.length / 2)

            for (i in result . indices){

                val d1 = HexDigits.digitValue(s[i * 2]) shl 4

                val d2 = HexDigits.digitValue(s[i * 2 + 1])

                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)


        }



        /**
         * Keeps the source string in utf8 beside the encoded bytes, so the ByteString carries the
         * text it was built from.
         */
        @JvmStatic
        fun utf8Encode(input: String): ByteString {
            val encodedBytes  = input.toByteArray(Charsets.UTF_8)



            val byteString = ByteString(encodedBytes)
            byteString.utf8 = input

            return byteString
        }


        /**
         * Copies the first limit bytes of data into a new array. The offset 0 and limit are passed
         * to RangeChecks.checkOffsetAndCount against data.size before ArrayCopies runs.
         */
        @JvmStatic
        fun ofRange(
            byteCount: Int,
            data: ByteArray,
            ): ByteString {

            // -1234567890 stands for the whole array.
            val limit = if (byteCount == -1234567890) {
                data.size
            } else byteCount




            RangeChecks.checkOffsetAndCount(data.size, 0, limit)






            return ByteString(

                ArrayCopies.copyOfRange(0, limit, data)
            )


        }
    }


    /**
     * Kind 9 reports ByteBuffer; every other kind, including all seven companion instances,
     * reports InputStream.
     */
    override fun getDataClass(): Class<*> {
        return when (kind) {
            9 -> ByteBuffer::class.java

            else -> InputStream::class.java
        }
    }

    /**
     * The cast throws if any is null or not an InputStream.
     */
    override fun closeSource(any: Any?) {
        (any as InputStream).close()
    }

    override fun notifyStart(listener: LifecycleListener) {
        listener.onStart()
    }


    /**
     * Kind 1 passes the body through unchanged, null included. Every other kind reads the whole
     * body as text and parses it, so a body of 42 gives 42L. An empty or non-numeric body throws
     * NumberFormatException, and a null body fails the cast.
     */
    override fun convert(obj: Any?): Any? {
        return when (kind) {

            1 -> {
                obj as ResponseBody?
            }
            else -> {
                val body = obj as ResponseBody
                body.string().toLong()
            }
        }
    }

    override fun openFile(file: File): Any {
        return FileInputStream(file)
    }

    override fun wrapBytes(bytes: ByteArray): Any {
        return ByteBuffer.wrap(bytes)
    }

    /**
     * Kind 5 treats the handler as a three-argument function and intercepts it at handlerPhase.
     * Every other kind treats it as a five-argument function at transformPhase. A handler of the
     * wrong arity fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun registerHandler(client: ChannelOwner, handler: HookHandler) {
        when (kind) {
            5 -> {
                val function = handler as Function3<Any?, Any?, Any?, Any?>
                client.pipeline.intercept(HandlerKeys.handlerPhase, HandlerContinuation(function, null, 1))
            }

            else -> {
                val function = handler as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                client.pipeline.intercept(HandlerKeys.transformPhase, RequestTransformContinuation(5, function, null))
            }
        }
    }

    /**
     * Intentionally empty, unlike notifyStart, which forwards to onStart.
     */
    override fun notifyStop(listener: LifecycleListener) {

    }

    /**
     * Drops extra repeats of a block of frames that recurs back to back, and keeps single frames
     * and partial blocks. counts holds each frame's latest start index. Worked example: a
     * two-frame block repeated twelve times (24 frames) is copied once frame by frame, then nine
     * more times as blocks, so 20 frames remain.
     */
    override fun trimRepeatedFrames(stackTrace: Array<StackTraceElement>):
            Array<StackTraceElement> {
        val counts = HashMap<StackTraceElement, Int>()

        val newTrace = stackTrace.copyOf()

        var newIndex = 0

        var skip: Boolean
        var lastSeen: Int

        var count = 1

        var i = 0

        while (i < stackTrace.size) {

            val element = stackTrace[i]
            val seenCount = counts[element]
            // Position of this frame before a repeated block is skipped.
            val current = i
            skip = false

            if (seenCount != null) {
                lastSeen = seenCount
                val distance = i - lastSeen

                // The repeat must fit inside the array, so a tail shorter than the block is copied
                // frame by frame.
                if (i + distance <= stackTrace.size) {
                    skip = true
                    var j = 0
                    while (j < distance) {

                        if (stackTrace[lastSeen + j] != stackTrace[i + j]) {
                            skip = false

                            break
                        }
                        j++
                    }
                    if (skip) {

                        val size = i - lastSeen
                        // Keep at most ten copies of a repeated block.
                        if (count < 10) {


                            System.arraycopy(stackTrace, i, newTrace, newIndex, size)
                            newIndex += size
                            count += 1

                        }
                        // Moves to the block's last frame; the i += 1 below then steps past it, so
                        // only the block's first frame updates counts.
                        i += size - 1

                    }
                }
            }


            if (!skip) {
                newTrace[newIndex++] = stackTrace[i]
                // Any single kept frame resets the count, so a later run of the same block may
                // again keep up to ten copies.
                count = 1


            }


            counts[element] = current
            i += 1

        }


        val reusedBuffer = newTrace.copyOfRange(0, newIndex)


        // Hands back the original array when nothing was dropped, otherwise the trimmed copy.
        return if (newIndex < stackTrace.size) reusedBuffer else stackTrace


    }

    /**
     * Asks the registry for the loader from Uri to AssetFileDescriptor and wraps it in a
     * ResourceLoader.
     */
    override fun createProcessor(registry: LoaderRegistry): Loader {

        return ResourceLoader(
            registry.build(
                Uri::class.java, AssetFileDescriptor::class.java
            ),
            0
        )


    }

    /**
     * source must be a ParcelFileDescriptor; only its underlying file descriptor is passed on.
     * setRetrieverSource below does the same for MediaMetadataRetriever.
     */
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {

        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)

    }

    /**
     * Ignores the bundle; it writes a debug line only when the FirebaseCrashlytics tag is loggable
     * at DEBUG.
     */
    override fun logSkippedEvent(it: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)


        }
    }

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever, source: Any?
    ) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)

    }

    /**
     * Kind 2 fetches the Executor registered under the ClassMarker qualifier and wraps it as a
     * coroutine dispatcher. Every other kind delegates to AnalyticsConnectorRegistrar's component
     * factory.
     */
    override fun resolve(h: ComponentContainer): Any? {
        return when (kind) {
            2 -> {
                val executor = h.get(Qualified (ClassMarker::class.java,
                    Executor::class.java))

                (executor as Executor).asCoroutineDispatcher()
            }

            else -> {
                AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(h)
            }

        }
    }


}
