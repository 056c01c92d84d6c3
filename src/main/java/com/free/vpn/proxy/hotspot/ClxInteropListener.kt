/*
 * Routes unrelated jobs through one object whose delegate field is cast to whatever each method
 * needs: a Galois field for decode, a pattern cache for getCachedPattern, a byte pool for encode,
 * SharedPreferences for readKeyset, Resources for createProcessor, an activity host for the two
 * flow launchers, a four-byte buffer for updateDigest and a token-refresh holder for onFailure.
 * The methods share no other state, so an instance only works for the methods whose type matches
 * its delegate. The int constructor prepares the buffer or the pattern cache; every other role
 * needs its delegate passed in or assigned.
 */
package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseNetworkException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import io.reactivex.functions.Function
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.regex.Pattern

class ClxInteropListener(
    // Backing object; its type depends on the role this instance plays.
    @JvmField var delegate: Any?
): ProcessingResultRegistry, DataEncoder, CacheKeyUpdater, Function<Any, Any>, OnFailureListener, ProcessorFactory {

    /**
     * Kind 8 gives the four-byte buffer that updateDigest rewrites for each Int; any other kind,
     * including 0, gives a pattern cache.
     */
    constructor(kind: Int) : this(null) {
        when (kind) {
            8 -> delegate = ByteBuffer.allocate(4)
            else -> {
                val patternCache = PatternCache()
                // The map must be set before the first getCachedPattern call, which casts it to
                // LruLinkedHashMap and reads it under the cache's lock.
                patternCache.map = LruLinkedHashMap(134, 0.75f, true)
                delegate = patternCache
            }
        }
    }

    constructor() : this(null)

    /** As a request's parameters builder (ImageRequestBuilder): the entries its Parameters are built from. */
    @JvmField
    var entries: Map<*, *>? = null

    /**
     * Corrects [received] in place using [twoS] error-correction symbols.
     */
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, twoS: Int) {
        // Only this local is swapped for a trimmed copy; received keeps its full length, which the
        // position math at the end relies on.
        var coefficients = received
        val galoisField = delegate as GaloisField
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        var errorIndex = 0
        // Leading zero coefficients are dropped before the syndromes are evaluated
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            // An all-zero word becomes the single coefficient 0, which makes every syndrome 0 and
            // skips correction.
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                coefficients = IntArray(newLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength)
            }
        }
        // Syndrome i is stored at index twoS - 1 - i, highest first; with twoS = 4 the first
        // syndrome lands at index 3.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            val point = galoisField.expTable[galoisField.generatorBase + i]
            var evaluation: Int
            // Coefficients are held highest degree first, so at point 0 the value is the last
            // entry; at point 1 it is the plain sum, which in this field is the XOR of all
            // entries; any other point uses Horner's rule, e.g. [a, b, c] gives ((a·p) xor b)·p
            // xor c.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    evaluation = evaluation xor coefficient
                }
            } else {
                evaluation = coefficients[0]
                for (j in 1 until coefficients.size) {
                    evaluation = galoisField.multiply(point, evaluation) xor coefficients[j]
                }
            }
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        if (!noError) {
            var rLast = FieldPolynomial(galoisField, syndromeCoefficients)
            var r = galoisField.buildMonomial(twoS, 1)
            val zero = galoisField.zero
            // After the swap rLast holds the polynomial of higher or equal degree, so it is the
            // dividend of the first division.
            if (r.degree() >= rLast.degree()) {
                val temp = r
                r = rLast
                rLast = temp
            }
            // t and tLast track the Euclidean cofactor that becomes the error locator, starting at
            // one and zero.
            var t = galoisField.one
            var tLast = zero
            // Euclidean algorithm yielding the error locator and evaluator polynomials
            while (r.degree() >= twoS / 2) {
                // A zero remainder before the degree bound is reached leaves the syndromes
                // irreducible, so the word is reported as uncorrectable.
                if (r.isZero()) {
                    throw ReedSolomonException("r_{i-1} was zero")
                }
                val dltInverse = galoisField.inverse(r.getCoefficient(r.degree()))
                var q = zero
                // Each pass cancels rLast's leading term by subtracting a scaled, shifted r and
                // adds the same monomial to the quotient q.
                while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                    val degreeDiff = rLast.degree() - r.degree()
                    val scale = galoisField.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                    q = q.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
                    rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
                }
                val newT = q.multiply(t).addOrSubtract(tLast)
                if (rLast.degree() >= r.degree()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }
                // Rotating the pair lets the outer loop stop once r's degree falls below twoS / 2,
                // e.g. below 5 for twoS = 10.
                val remainder = rLast
                rLast = r
                r = remainder
                tLast = t
                t = newT
            }
            val sigmaTildeAtZero = t.getCoefficient(0)
            if (sigmaTildeAtZero == 0) {
                throw ReedSolomonException("sigmaTilde(0) was zero")
            }
            val inverse = galoisField.inverse(sigmaTildeAtZero)
            // Dividing t and r by t(0) gives the error locator sigma with constant term 1 and the
            // error evaluator omega.
            val sigmaOmega = arrayOf(t.multiplyByScalar(inverse), r.multiplyByScalar(inverse))
            val sigma = sigmaOmega[0]
            val omega = sigmaOmega[1]
            val numErrors = sigma.degree()
            val errorLocations: IntArray
            // For degree 1, sigma(x) = 1 + c·x has its root at c⁻¹, so the error location is c
            // itself and no search is needed.
            if (numErrors == 1) {
                errorLocations = intArrayOf(sigma.getCoefficient(1))
            } else {
                errorLocations = IntArray(numErrors)
                var found = 0
                var i = 1
                // Each nonzero element from 1 to size − 1 is tried as a root, stopping once
                // numErrors are found; a root i gives the location inverse(i).
                while (i < galoisField.size && found < numErrors) {
                    if (sigma.evaluateAt(i) == 0) {
                        errorLocations[found] = galoisField.inverse(i)
                        found++
                    }
                    i++
                }
                if (found != numErrors) {
                    throw ReedSolomonException("Error locator degree does not match number of roots")
                }
            }
            val errorCount = errorLocations.size
            val errorMagnitudes = IntArray(errorCount)
            // Forney's formula: each magnitude is omega(Xi⁻¹) divided by the product of (1 +
            // Xj·Xi⁻¹) over the other locations.
            for (i in 0 until errorCount) {
                val xiInverse = galoisField.inverse(errorLocations[i])
                var denominator = 1
                for (j in 0 until errorCount) {
                    if (i != j) {
                        val term = galoisField.multiply(errorLocations[j], xiInverse)
                        // Flipping the lowest bit is XOR with 1, i.e. 1 + term in this field; e.g.
                        // term 6 becomes 7 and 7 becomes 6.
                        denominator = galoisField.multiply(
                            denominator,
                            if ((term and 1) == 0) term or 1 else term and 1.inv()
                        )
                    }
                }
                val magnitude = galoisField.multiply(omega.evaluateAt(xiInverse), galoisField.inverse(denominator))
                errorMagnitudes[i] = magnitude
                if (galoisField.generatorBase != 0) {
                    errorMagnitudes[i] = galoisField.multiply(magnitude, xiInverse)
                }
            }
            while (errorIndex < errorLocations.size) {
                val lastIndex = received.size - 1
                val location = errorLocations[errorIndex]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // Location α^k marks the coefficient k places from the end of the full-length
                // received array; e.g. with 10 entries and k = 2 the position is 7.
                val position = lastIndex - galoisField.logTable[location]
                if (position < 0) {
                    throw ReedSolomonException("Bad error location")
                }
                // XOR both adds and subtracts in this field, so applying the magnitude restores
                // the original value.
                received[position] = received[position] xor errorMagnitudes[errorIndex]
                errorIndex++
            }
        }
    }

    /**
     * Only the map lookup is synchronized; on a miss the pattern is compiled outside the lock and
     * stored through PatternCache.put, so two threads missing the same string may each compile it
     * and each gets its own result.
     */
    fun getCachedPattern(s: String): Pattern {
        val patternCache = delegate as PatternCache
        var lookup: Any?
        synchronized(patternCache) {
            lookup = (patternCache.map as LruLinkedHashMap).get(s)
        }
        val localPattern = lookup as Pattern?
        if (localPattern == null) {
            val pattern = Pattern.compile(s)
            (delegate as PatternCache).put(s, pattern)
            return pattern
        }
        return localPattern
    }

    /**
     * Copies the whole input stream into file through a pooled 64 KiB buffer, returning true on
     * success and false after any IOException, which is logged only when debug logging is enabled
     * for the StreamEncoder tag.
     */
    override fun encode(obj: Any?, file: File, options: TransformContext): Boolean {
        val resource = obj as InputStream
        val arrayPool = delegate as BytePool
        val buffer = arrayPool.requestRefCountedByteArray(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null

        return try {
            fos = FileOutputStream(file)
            while (true) {
                val read = resource.read(buffer)
                if (read == -1) break

                fos.write(buffer, 0, read)
            }
            // Closing inside try makes a failing close return false; the second close in finally
            // covers early exits, ignores its error, and the buffer is released on every path.
            fos.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
            arrayPool.release(buffer)
        }
    }

    /**
     * A missing preference raises FileNotFoundException, while a ClassCastException (a non-string
     * value under the key, or a delegate that is not SharedPreferences) or an
     * IllegalArgumentException raised inside the try becomes CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        try {
            val prefString = (delegate as SharedPreferences).getString("core-google-shortcuts.TINK_KEYSET", null)
            if (prefString == null) {
                throw FileNotFoundException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET does not exist")
            }
            return ContextColors.hexToBytes(prefString)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET is not a valid hex string")
        }
    }

    override fun createProcessor(helper: LoaderRegistry): ResourceDecoder {
        val com = ResourceDecoderImpl(delegate as Resources, helper.build(Uri::class.java, AssetFileDescriptor::class.java));
        return com;
    }

    /**
     * The callback is stored on the host, not in the returned launcher, so the last callback set
     * by either launcher method is the one the host keeps.
     */
    @Suppress("UNCHECKED_CAST")
    override fun retrieveImmediateFlowLauncher(
        resultCallback: Function1<in Bundle, Unit>
    ): Function1<String, Unit> {
        val activityHost = delegate as ActivityHost
        activityHost.resultCallback = resultCallback
        return OrderStepFunction(activityHost, 1) as Function1<String, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun retrieveTrampolineFlowLauncher(
        method: PayMethod,
        resultCallback: Function1<in Bundle, Unit>
    ): Function1<CreateOrderResult, Unit> {
        val activityHost = delegate as ActivityHost
        activityHost.resultCallback = resultCallback
        // Wechat selects variant 9 of PaywallCallbackRef and every other pay method variant 10;
        // both use the same host.
        return when (method) {
            PayMethod.Wechat -> PaywallCallbackRef(activityHost, 9)
            else -> PaywallCallbackRef(activityHost, 10)
        } as Function1<CreateOrderResult, Unit>
    }

    override fun apply(obj: Any): Any {
        return SourceItemWrapper(this, obj as SourceItem)
    }

    /**
     * A null value leaves the digest untouched, bArr included; otherwise bArr is hashed, then the
     * Int as four bytes, e.g. 1 gives 00 00 00 01 with the kind-8 buffer's default big-endian
     * order.
     */
    override fun updateDigest(bArr: ByteArray, obj: Any?, messageDigest: MessageDigest) {
        val num = obj as Int? ?: return
        messageDigest.update(bArr)
        val buffer = delegate as ByteBuffer
        // The one buffer is shared by every caller, so the reset and write are locked; without
        // resetting the position, a second putInt on the four-byte buffer would overflow.
        synchronized(buffer) {
            buffer.position(0)
            messageDigest.update(buffer.putInt(num).array())
        }
    }

    override fun onFailure(exc: Exception) {
        val isLoggable = exc is FirebaseNetworkException
        if (isLoggable) {
            val logger = TokenRefresher.logger
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val tokenRefreshHolder = delegate as TokenRefreshHolder
            val refreshRequest = tokenRefreshHolder.specificRefreshRequest as TokenRefresher
            // Only network failures reach this point. The delay doubles through 30, 60, 120, 240
            // and 480 up to 960 seconds and then stays at 960; any other value, such as 0,
            // restarts at 30, e.g. 240 becomes 480.
            refreshRequest.refreshDelaySeconds = when (refreshRequest.refreshDelaySeconds.toInt()) {
                30, 60, 120, 240, 480 -> 2L * refreshRequest.refreshDelaySeconds
                960 -> 960L
                else -> 30L
            }
            val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()

            refreshRequest.nextRefreshTimeMillis = refreshRequest.refreshDelaySeconds * 1000L + currentTimeMillis
            val sb = StringBuilder()
            sb.append("Scheduling refresh for ")
            sb.append(refreshRequest.nextRefreshTimeMillis)
            logger.v(sb.toString())

            val delayMillis = refreshRequest.refreshDelaySeconds * 1000L
            refreshRequest.handler.postDelayed(refreshRequest.refreshRunnable, delayMillis)
        }
    }
}
