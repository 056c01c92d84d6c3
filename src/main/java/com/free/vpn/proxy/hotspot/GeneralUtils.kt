/*
 * Holds stateless helpers with no link between them. One runs an HTTP request pipeline under its
 * own job, tied to the caller's job. Others mix integers using protobuf varint sizes and bit
 * rotation, build strings of fixed shapes, shortcut Compose vector paths and name JSON token
 * types. Helpers that take a builder, set, sequence or PathBuilder change that argument in place.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.coroutineContext
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

object GeneralUtils {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun runAsyncWithJob(
        engine: HttpClientPool,
        requestData: HttpRequestData
    ): Any? {
        // The call job is a child of the request's job, so cancelling the request also cancels the
        // call.
        val callJob = Job(requestData.executionContext)
        val callContext = engine.coroutineContext + callJob + CoroutineName("call-context")
        // Ties the call job to the job of the calling coroutine
        val currentJob = coroutineContext[Job]
        // The caller's cancellation cancels the call as soon as it starts. The handler is disposed
        // when the call ends, so a long-lived caller job keeps no handlers from finished calls.
        if (currentJob != null) {
            val handle = currentJob.invokeOnCompletion(
                onCancelling = true,
                handler = { callJob.cancel() }
            )
            callJob.invokeOnCompletion { handle.dispose() }
        }
        // await suspends until the pipeline finishes and rethrows any failure it had.
        return engine.async(
            callContext + CallContextElement(callContext),
            block = PipelineCoroutine(engine, requestData, null, 10) as suspend CoroutineScope.() -> Any?
        ).await()
    }

    /**
     * A Dp hashes as its float, and Int overflow wraps.
     */
    fun hashDp(dpValue: Float, baseHash: Int, multiplier: Int): Int = (Dp(dpValue).hashCode() + baseHash) * multiplier

    /**
     * Adds the varint byte count of first, from 1 to 5, with negatives counting as 5. For example,
     * (300, 4, 5) returns 2 + 4 + 5 = 11.
     */
    fun hashInts3(first: Int, second: Int, third: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(first) + second + third

    /**
     * Counts the varint bytes of the field number shifted left by three. Fields 1 to 15 count 1
     * and field 16 counts 2, so (16, 1, 1, 1) returns 5.
     */
    fun hashInts4(first: Int, second: Int, third: Int, fourth: Int): Int =
        CodedOutputStream.computeTagSize(first) + second + third + fourth

    /**
     * Rotates the wrapped sum left, then adds addend: a sum of 1 with shift 5 gives 32 + addend.
     * The JVM keeps only five shift bits, so shift 0 leaves the sum as it is.
     */
    fun rotateHash(first: Int, second: Int, third: Int, shift: Int, addend: Int): Int =
        (first + second + third).let { ((it ushr (32 - shift)) or (it shl shift)) + addend }

    /**
     * The low 64 bits of the product are the same whether a and b are read as signed or unsigned.
     */
    fun multiplyULong(a: Long, b: Long): Long = a * b

    /**
     * Writes into sequence but returns info.properties instead of the sequence passed in.
     */
    fun addInspectorValue(
        dpValue: Float,
        sequence: ValueElementSequence,
        name: String,
        info: InspectorInfo
    ): ValueElementSequence {
        sequence.set(name, Dp(dpValue))
        return info.properties
    }

    /**
     * Uses up one element and returns a ClassCastException with no message, without throwing it.
     * An exhausted iterator throws NoSuchElementException.
     */
    fun throwClassCast(nextElement: Iterator<*>): ClassCastException {
        // Fails with a NullPointerException for a null element
        nextElement.next()!!.javaClass
        return ClassCastException()
    }

    // getFromEnd in collection
    fun getFromEnd(
        receiver: ArrayList<*>,
        index: Int,
    ): Any? =
        receiver[receiver.size - index]

    /**
     * For example, (3, 4, "x=", ", y=") returns "x=3, y=4".
     */
    fun concat(first: Int, second: Int, prefix: String, middle: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).toString()

    fun concat(value: Int, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    fun concat(value: Int, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    fun concat(value: Long, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * The caller's builder keeps the appended text, and the result includes whatever it held
     * before.
     */
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun concat(s1: String, s2: String, s3: String, s4: String): String =
        StringBuilder(s1).append(s2).append(s3).append(s4).toString()

    fun concat(s1: String, s2: String, s3: String, s4: String, s5: String): String =
        StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()

    fun appendAndBuild(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /**
     * Returns the builder unfinished so more can be appended.
     */
    fun concatBuilder(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    fun appendFourStrings(
        receiver: StringBuilder,
        s1: String,
        s2: String,
        s3: String,
        s4: String
    ) {
        receiver.append(s1)
        receiver.append(s2)
        receiver.append(s3)
        receiver.append(s4)
    }

    /**
     * HashSet ignores duplicates, so the set grows by zero to four entries.
     */
    fun addAllStrings(
        set: HashSet<String>,
        first: String,
        second: String,
        third: String,
        fourth: String
    ) {
        set.add(first); set.add(second); set.add(third); set.add(fourth)
    }

    fun isNotNull(value: Any?): Boolean {
        return value != null
    }

    /**
     * nodes includes any nodes added before this call, followed by two lines and a close.
     */
    fun lineToNodes(
        receiver: PathBuilder,
        v1: Float,
        v2: Float,
        v3: Float,
        v4: Float
    ): List<PathNode> {
        return receiver.lineTo(v1, v2).lineTo(v3, v4).close().nodes
    }

    fun unsupportedNothing(): Nothing = throw UnsupportedOperationException()

    /**
     * v3 is a vertical offset from (v1, v2), and close returns to the start of the subpath.
     */
    fun closeAfterVerticalLine(
        receiver: PathBuilder,
        v1: Float,
        v2: Float,
        v3: Float
    ) {
        receiver
            .lineTo(v1, v2)
            .verticalLineToRelative(v3)
            .close()
    }

    /**
     * Shared helper: move + horizontal + vertical relative lines.
     */
    fun moveHorizontalVertical(
        receiver: PathBuilder,
        mv1: Float,
        mv2: Float,
        h: Float,
        v: Float
    ) {
        receiver
            .moveTo(mv1, mv2)
            .horizontalLineToRelative(h)
            .verticalLineToRelative(v)
    }

    /**
     * Each line is an offset: from (0, 0), the offsets (1, 0) and then (0, 1) end at (1, 1).
     */
    fun relativeLineNodes(
        receiver: PathBuilder,
        l1: Float,
        l2: Float,
        l3: Float,
        l4: Float
    ): List<PathNode> {
        return receiver
            .lineToRelative(l1, l2)
            .lineToRelative(l3, l4)
            .close()
            .nodes
    }

    /**
     * Values outside 1 to 10 return the text "null", not a null reference.
     */
    fun tokenName(tokenType: Int): String = when (tokenType) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

}
