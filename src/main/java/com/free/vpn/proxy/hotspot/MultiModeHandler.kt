/*
 * A single ContextKey class implements many interfaces, and the integer variant given to its
 * constructor selects the behaviour of the methods that branch on it: converting response bodies,
 * installing client interceptors, building processors and producing toString text. Shared
 * instances with fixed variants are published as companion fields, beside a lazily created
 * variant-0 singleton. Other methods ignore the variant: creating ciphers, reading the
 * elapsed-realtime clock, copying byte ranges, scaling dimensions and turning an executor from a
 * container into a coroutine dispatcher.
 */
package com.free.vpn.proxy.hotspot

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.ResponseBody
import kotlin.coroutines.CoroutineContext

class ContextKey(
    private val variant: Int,
) : Converter, ResultProvider,
    ClientRequestRegistrar, Hook, ProcessorFactory, ElapsedClock, ValueScaler, DependencyFactory,
    CreationExtras.Key<Any?>, CoroutineContext.Key<CoroutineContext.Element>, CipherProvider, DiskStore {

    companion object {
        /**
         * Volatile, so the double-checked locking in getInstance shows every thread a fully
         * constructed object.
         */
        @Volatile
        private var instance: ContextKey? = null

        @JvmField
        val UNIT_CONVERTER = ContextKey(1)

        @JvmField
        val SHORT_CONVERTER = ContextKey(2)

        @JvmField
        val URI_LOADER_FACTORY = ContextKey(3)

        @JvmField
        val NULL_REQUEST_DATA = ContextKey(4)

        @JvmField
        val REQUEST_HANDLER = ContextKey(5)

        @JvmField
        val RESPONSE_HANDLER = ContextKey(6)

        @JvmField
        val EXECUTOR_FACTORY = ContextKey(7)

        @JvmStatic
        fun getInstance(): ContextKey {
            // The outer check skips the lock after creation, and the inner one stops two threads
            // that both saw null from creating two instances.
            if (instance == null) {
                synchronized(ContextKey::class.java) {
                    if (instance == null) {
                        instance = ContextKey(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun findProtocol(protocolName: String): TransportProtocol? {
            // A linear scan in declaration order: the first matching name wins, and an unknown
            // name gives null.
            for (protocol in TransportProtocol.values()) {
                if (protocol.protocolName == protocolName) {
                    return protocol
                }
            }
            return null
        }
    }

    override fun update(value: ByteArray, key: Any?, digest: MessageDigest) {}

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(str: String, provider: Provider?): Cipher? {
        return if (provider == null) Cipher.getInstance(str) else Cipher.getInstance(
            str,
            provider
        )
    }

    override fun now(): Long {
        // Counts from boot, including deep sleep, and is not changed when the wall clock is
        // adjusted.
        return SystemClock.elapsedRealtime()
    }

    override fun convert(param: Any?): Any? {
        // Variant 1 only closes the body and returns Unit; any other variant reads the whole body
        // as text and parses a Short, so "42" gives 42, while text that is not a number or is out
        // of range throws NumberFormatException.
        when (variant) {
            1 -> {
                (param as ResponseBody).close()
                return Unit
            }

            else -> return (param as ResponseBody).string().toShort()
        }
    }

    override fun copyFrom(src: ByteArray, offset: Int, writeBytes: Int): ByteArray {
        // Copies writeBytes bytes starting at offset into a new array: with a 10-byte src, offset
        // 4 and writeBytes 3, indices 4 to 6 are copied, and a range beyond src throws
        // ArrayIndexOutOfBoundsException.
        val dstBytes = ByteArray(writeBytes)
        System.arraycopy(src, offset, dstBytes, 0, writeBytes)
        return dstBytes
    }

    override fun put(key: CacheKey, writer: CacheWriter) {}

    override fun get(key: CacheKey): File? = null

    override fun install(
        client: ChannelOwner,
        handler: SuspendLambdaBase,
    ) {
        // Variant 5 expects a three-argument handler and hooks the request pipeline; any other
        // variant expects a five-argument handler and hooks the response pipeline, and a handler
        // of the wrong arity fails the cast.
        when (variant) {
            5 -> {
                val function = handler as Function3<*, *, *>
                client.requestPipeline.intercept(RequestPhases.INTERCEPT, HandlerInterceptor(function, null, 1))
            }

            else -> {
                val function = handler as Function5<*, *, *, *, *>
                client.responsePipeline.intercept(
                    ResponsePhases.INTERCEPT,
                    ThresholdedProgressObserver(5, function, null)
                )
            }
        }
    }

    override fun build(registry: BreakPointDetector): Processor {
        // Variant 9 does not use the registry; other variants ask it for the
        // Uri-to-ParcelFileDescriptor entry and wrap that.
        return when (variant) {
            9 -> ImageConverter(BitmapConverter(9), 0)
            else -> FileDescriptorLoader(registry.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
        }
    }

    /**
     * Math.round on a Float returns an Int rounded half up, so 2.5 times 3 gives 7.5, which
     * becomes 8.
     */
    override fun scale(value: DimensionValue, factor: Float): Any =
        Math.round(Dimensions.value(value) * factor)

    override fun create(container: ComponentLookup): Any {
        // The Executor is requested under a key that combines ExecutorQualifier with the Executor
        // type, and the dispatcher then runs coroutines on that executor's threads.
        val executor: Executor = container.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return executor.asCoroutineDispatcher()
    }

    override fun toString() = when (variant) {
        // Only variant 4 has fixed text; every other variant uses the default object description.
        4 -> "coil.request.NullRequestData"
        else -> super.toString()
    }
}
