package com.free.vpn.proxy.hotspot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction
import com.free.vpn.proxy.hotspot.ui.components.SlidePager
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM
import com.lanvenor.vpn.oxy.dot.hot.R
import io.reactivex.internal.functions.Functions
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2
import org.jsoup.nodes.Document
import org.jsoup.nodes.Node
import org.jsoup.parser.Parser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Subclasses supply isEnabledFlag and isActiveState; every other member lives in the companion
 * object, so callers reach the helpers through the class name without an instance.
 */
abstract class HotspotUtils : HotspotContract {
    abstract override val isEnabledFlag: Boolean

    abstract override fun isActiveState(): Boolean

    companion object {
        const val ZERO_INT: Int = 0
        val FLAG_NONE = 0
        /**
         * Five separate ConverterHub instances built with the same argument; each exists once for
         * the whole process and is shared by every caller.
         */
        val poolA = ConverterHub(15)
        val poolB = ConverterHub(15)
        val poolC = ConverterHub(15)
        val poolD = ConverterHub(15)
        val poolE = ConverterHub(15)
        val emptyBuffer = PurgeTask(ZERO_INT)
        @JvmField
        val sharedHelper = Functions.EMPTY_ACTION
        /**
         * RxJava's consumer that ignores whatever it is given, typed for Any.
         */
        val sharedBuilder = Functions.emptyConsumer<Any>()
        @JvmField
        val sharedCache = Functions.alwaysTrue<Any>()
        val sharedRetry = RetryPolicy(2)

        /**
         * Each byte is masked with 0xFF before formatting, so negative bytes print as two
         * lowercase digits: -1 gives "ff" and 10 gives "0a". The builder capacity equals the exact
         * output length, and an empty array gives "".
         */
        fun toHexString(bs: ByteArray): String {
            val sb =  StringBuilder(bs.size * 2)
            for (b in bs) {
                sb.append(String.format(Locale.US, "%02x", b.toInt() and 0xFF))
            }
            return sb.toString()
        }

        @JvmStatic
        fun writeIntBigEndian(value: Int, offset: Int, bs: ByteArray) {
            bs[offset] = (value ushr 24).toByte()
            bs[offset + 1] = (value ushr 16).toByte()
            bs[offset + 2] = (value ushr 8).toByte()
            bs[offset + 3] = value.toByte()
        }

        /**
         * Mirror of writeIntBigEndian with the least significant byte first: 0x12345678 becomes 78
         * 56 34 12.
         */
        fun writeIntLittleEndian(value: Int, offset: Int, bs: ByteArray) {
            bs[offset] = value.toByte()
            bs[offset + 1] = (value ushr 8).toByte()
            bs[offset + 2] = (value ushr 16).toByte()
            bs[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Replaces each "%s" in order with the next argument's text. Extra arguments are appended
         * as " [a, b]", and placeholders without an argument stay literal. For example ("a %s b
         * %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]". The vararg array itself is
         * overwritten with the converted strings.
         */
        fun formatTemplate(template: String,  vararg arguments: Any?): String {
            var builder: StringBuilder?
            var templateStart = 0
            var i: Int
            // the arguments are converted in place
            @Suppress("UNCHECKED_CAST")
            val args = arguments as Array<Any?>

            // Converting everything first means a throwing toString becomes text before any output
            // is built.
            for (i in args.indices) {
                args[i] = lenientToString(args[i])
            }

            // start substituting the arguments into the '%s' placeholders
            builder =  StringBuilder(template.length + 16 * args.size)
            i = 0
            while (i < args.size) {
                // The search runs over the template, not the builder, so a "%s" inside an
                // argument's text is never substituted.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                // Skips the two characters of the placeholder just replaced.
                templateStart = placeholderStart + 2
                i++
            }
            // Copies the template tail after the last used placeholder, including any "%s" left
            // without an argument.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * null becomes "null". If toString throws an Exception, a warning is logged and the result
         * looks like "<Class@1a2b threw IllegalStateException>", built from the identity hash, so
         * one bad argument never aborts the whole format.
         */
        private fun lenientToString( o: Any?): String {
            return if (o == null) {
                "null"
            } else {
                try {
                    o.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }

        /**
         * The top byte is not masked because shl 24 pushes its sign-extension bits out of the Int.
         * Bytes 78 56 34 12 give 0x12345678, and FF FF FF FF give -1.
         */
        fun readIntLittleEndian(offset: Int, bs: ByteArray):Int {
            var result = 0
            result = result or (bs[offset].toInt() and 0xFF)
            result = result or ((bs[offset + 1].toInt() and 0xFF) shl 8)
            result = result or ((bs[offset + 2].toInt() and 0xFF) shl 16)
            result = result or ((bs[offset + 3].toInt()) shl 24)
            return result
        }

        fun readLongLittleEndian(offset: Int, bs: ByteArray): Long {
            var result: Long = 0
            // Masking with 0xFFFFFFFFL stops a negative low half from sign-extending into the
            // upper 32 bits; a low int of -1 contributes 0xFFFFFFFF. Eight bytes,
            // offset..offset+7, are read.
            result = result or (readIntLittleEndian(offset, bs).toLong() and 0xFFFFFFFFL)
            result = result or ((readIntLittleEndian(offset + 4, bs).toLong() and 0xFFFFFFFFL) shl 32)
            return result
        }

        fun writeLongBigEndian(value: Long, offset: Int, bs: ByteArray) {
            // The high half goes first at offset and the low half at offset + 4, which gives eight
            // bytes in big-endian order.
            writeIntBigEndian((value ushr 32).toInt(), offset, bs)
            writeIntBigEndian((value and 0xFFFFFFFFL).toInt(), offset + 4, bs)
        }

        /**
         * A SlidePager, checked first, gets outline clipping and keeps its clip flags; ViewPager,
         * ViewPager2 and RecyclerView keep their flags at their own level. All other groups stop
         * clipping children and padding, so children may draw outside their bounds. The recursion
         * still descends into every child ViewGroup, including those inside pagers and lists.
         */
        fun clipChildrenRecursively(root: ViewGroup) {
            if (root is SlidePager) {
                root.setClipToOutline(true)
            } else if (root !is ViewPager && root !is ViewPager2 && root !is RecyclerView) {
                root.clipChildren = false
                root.clipToPadding = false
            }

            // Handle nested ViewGroups
            for (i in 0..<root.childCount) {
                val child = root.getChildAt(i)
                if (child is ViewGroup) {
                    clipChildrenRecursively(child)
                }
            }
        }

        fun findOrCreateContext(node: Node): Parser {
            // Only the immediate parent is examined. A node whose parent is a jsoup Document
            // reuses that document's parser, and any other node, including one with no parent,
            // gets a new HTML parser.
            return (node.parentNode() as? Document)?.parser() ?: Parser.htmlParser()
        }

        fun InputStream.readAllBytes(): ByteArray {
            // The buffer starts at 8192 bytes or at the available() estimate if larger. The stream
            // is read to its end but not closed.
            val stream =  ByteArrayOutputStream(Math.max(8192, this.available()))
            this.copyStream(stream)
            return stream.toByteArray()
        }

        /**
         * Find the index of a 1-based key in the sorted list with logarithmic complexity,
         * or the insertion point when the key is missing.
         */
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")
        fun okio.SegmentedByteString.findIndexBinary(i: Int): Int {
            val f = directory
            // The directory holds running sizes, so index i is looked up as key i + 1. It must be
            // sorted ascending and hold at least segments.size entries.
            val key = i + 1
            var start = 0
            // The upper bound comes from segments.size, not from the directory length, so only the
            // first segments.size directory entries are searched.
            var end: Int = segments.size - 1
            while (start <= end) {
                // ushr 1 keeps the midpoint non-negative even if start + end overflows. With sizes
                // 1, 3, 5 and i = 2 (key 3), the first probe, mid 1, matches and 1 is returned.
                val mid = (start + end) ushr 1
                val midVal = f[mid]
                if (midVal < key) {
                    start = mid + 1
                } else if (midVal > key) {
                    end = mid - 1
                } else {
                    return mid // key found
                }
            }
            // When the key is missing, start is where it would be inserted. For sizes 1, 3, 5
            // and i = 3 (key 4), this returns 2.
            return start // insertion point
        }


        /**
         * Applies [color] as a tint to [drawable]. Takes a [View] object for an optional
         * refresh of the drawable.
         */
        fun applyTint(color: Int,drawable: Drawable?,  view: View?) {
            // A null drawable only logs a warning; nothing is tinted and the view is not
            // invalidated.
            if (drawable == null) {
                AppLog.warn("Drawable is null, cannot apply a tint")
                return
            }
            var wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
            // mutate() gives the drawable its own state, so the tint does not spread to other
            // drawables that share the same loaded resource.
            wrappedDrawable = wrappedDrawable.mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            // Invalidating asks the view to redraw with the new tint; a null view skips the
            // redraw.
            view?.invalidate()
        }

        fun sha1Hex(s: String): String {
            // An empty input returns "" without hashing. Otherwise the UTF-8 bytes are hashed and
            // printed as 40 lowercase hex characters, and an unavailable algorithm yields an empty
            // digest, which also prints as "".
            val sha1: String = if (s.isNotEmpty()) {
                toHexString(digestBytes("SHA-1", s))
            } else {
                ""
            }
            return sha1
        }

        /**
         * Suspends, then throws this throwable after being resumed from the default dispatcher.
         */
        suspend fun Throwable.suspendAndThrow(): Nothing {
            // The block never produces a value, so the only way out of this function is the
            // exception delivered through resumeWithException.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(
                    continuation.context,
                    Runnable { continuation.intercepted().resumeWithException(this@suspendAndThrow) }
                )
                // Returning COROUTINE_SUSPENDED means this call finishes later through the
                // continuation passed to the runnable. The continuation is intercepted, so it
                // resumes on the caller's own dispatcher.
                COROUTINE_SUSPENDED
            }
        }

        fun resolveThemeColor(
            themeAttributeId: Int,
            context: Context?,
            @ColorRes fallbackColorId: Int
        ): Int {
            // Any zero id or a missing context returns Color.BLACK straight away, without
            // consulting the fallback.
            if (themeAttributeId == 0 || context == null || fallbackColorId == 0) {
                AppLog.warn("themeAttributeId, context, and fallbackColorId are required.")
                return Color.BLACK
            }
            val value = TypedValue()
            // resolveRefs = true follows attribute references to their final value. If the theme
            // lacks the attribute, the fallback color resource is returned.
            if (!context.theme.resolveAttribute(themeAttributeId, value, true)) {
                AppLog.warn(
                    "Resource $themeAttributeId not found. Resource is either missing or you are using a non-ui context."
                )
                return ContextCompat.getColor(context, fallbackColorId)
            }
            // A resourceId of 0 means the theme held a literal color, which is already in data.
            // Otherwise the value points at a color resource that ContextCompat.getColor loads.
            if (value.resourceId == 0) {
                return value.data
            }
            return ContextCompat.getColor(context, value.resourceId)
        }

        fun Throwable.unwrapCancellation():  Throwable {
            // Walks the cause chain past CancellationExceptions and returns the first cause of
            // another type. For example, a CancellationException caused by an IOException returns
            // the IOException, while a chain of cancellations ending in a null cause returns the
            // original throwable.
            var cur: Throwable? =  this
            // Keep digging while we hit a CancellationException
            while (cur is CancellationException) {
                // A cancellation that is its own cause keeps the original throwable
                if (cur == cur.cause) {
                    return this
                }
                cur = cur.cause
            }
            // If we ended with a null cause, keep the original throwable.
            return cur ?: this
        }

        /**
         * Auto-renew hint with info icon.
         */
        @Composable
        @JvmStatic
        fun AutoRenewAlertHint(modifier:  Modifier) {
            // Show a hint about auto-renewal
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility. The
                // per-child CenterVertically alignment overrides the Row's Top alignment for both
                // children.
                Icon(
                    imageVector =  ImageVector.vectorResource(R.drawable.info_mobile_outlined),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint =  colorResource(R.color.text_secondary)
                )

                // The text takes the width left after the 24dp icon and a 10dp gap.
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.hint_auto_renew_uncheck),
                    color =  colorResource(R.color.text_tertiary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Start,
                    style = DefaultTextStyle
                )
            }
        }

        /**
         * Auto-renew settings section with control and hint.
         */
        @Composable
        fun AutoRenewSection(autoRenewal: Flow<Boolean>, onAutoRenewChanged: (Boolean) -> Unit) {
            // The switch shows off until the flow emits its first value.
            val autoRenewEnabled by autoRenewal.collectAsState(false)
            ConstraintLayout(modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()) {
                val containerRef = createRef()
                val hint = createRef()
                // The switch keeps no state of its own: checked comes from the flow and each
                // toggle only calls onAutoRenewChanged, so the switch moves only after the flow
                // emits the new value.
                Switch(
                    checked = autoRenewEnabled,
                    onCheckedChange = onAutoRenewChanged,
                    modifier = Modifier.constrainAs(containerRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                // Its start and end are linked to the switch's edges, and fillToConstraints makes
                // the hint exactly as wide as the switch, 16dp below it.
                AutoRenewAlertHint(
                    modifier = Modifier.constrainAs(hint) {
                        top.linkTo(containerRef.bottom, margin = 16.dp)
                        start.linkTo(containerRef.start)
                        end.linkTo(containerRef.end)
                        width = Dimension.fillToConstraints
                    }
                )
            }
        }
        /**
         * Transaction list with auto-renew section as header.
         */
        @Composable
        fun BalanceDetails(
            autoRenewal: Flow<Boolean>,
            transactions: Flow<List<Transaction>>,
            onAutoRenewChanged: (Boolean) -> Unit
        ) {
            // The list starts empty and fills when the flow first emits.
            val transactionList by transactions.collectAsState(emptyList())

            val listState = rememberLazyListState()

            // Background comes before padding in the chain, so the color covers the 16dp side
            // insets as well as the content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background( colorResource(R.color.settings_bg_color))
                    .padding(horizontal = 16.dp),
                state = listState,
                flingBehavior = ScrollableDefaults.flingBehavior()
            ) {
                // The auto-renew section is the first lazy item, so it scrolls away with the list
                // instead of staying pinned.
                item { AutoRenewSection(autoRenewal, onAutoRenewChanged) }
                items(transactionList) { transaction -> TransactionDetailsItem(transaction) }
            }
        }

        @Composable
        @JvmStatic
        fun BalanceDetailsScreen(viewModel: AccountBalanceDetailsVM) {
            // The holder is remembered once for this composition, and each recomposition reads its
            // current value.
            val isLoading = remember { viewModel.showLoading }

            // The toggle callback is a reference to the view model's toggleAutoRenew, so each
            // switch change goes straight to the view model.
            BalanceDetails(
                viewModel.isAutoRenewalEnabled,
                viewModel.transactions,
                viewModel::toggleAutoRenew
            )

            // The loading indicator is emitted after the list, and only while the value is true.
            if (isLoading.value) {
                ViewUtils2.LoadingIndicator()
            }
        }

        /**
         * Reusable transaction item compose.
         */
        @Composable
        @JvmStatic
        fun TransactionDetailsItem(transaction: Transaction) {

            // createdAt is treated as seconds since the epoch; null becomes 0 and shows the epoch
            // date.
            val createdAt = transaction.createdAt?.toLong() ?: 0L
            val millis = TimeUnit.SECONDS.toMillis(createdAt)
            // The pattern is formatted in the device's default time zone, and Locale.US keeps the
            // digits ASCII. For example, 86400 seconds prints as "1970.01.02 00:00" in UTC.
            val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US)
            val date = formatter.format(Date(millis))
            Text(
                text = date,
                modifier = Modifier.padding(bottom = 8.dp),
                color =  colorResource(R.color.text_quaternary),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                style = DefaultTextStyle
            )

            val shape =  RoundedCornerShape(12.dp)
            // Invoking the composable lambda directly passes the card's ColumnScope as receiver,
            // the current composer, and a changed-flags value of 0.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
                colors = CardDefaults.cardColors(),
                // The card body (FragmentClickHandler kind 0): the order row over the amount row.
                content = { FragmentClickHandler(transaction, 0).invoke(this, currentComposer, 0) }
            )
        }

        fun isMeteredNetwork( manager: ConnectivityManager, capabilities: NetworkCapabilities?): ConfigLoaded {
            // Null capabilities count as neither Wi-Fi nor cellular.
            val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            val hasCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            // Without Wi-Fi, or with cellular, the result is metered. Only for Wi-Fi without
            // cellular does the active network's metered flag decide; with null capabilities the
            // result is true.
            val isMetered = !hasWifi || hasCellular || manager.isActiveNetworkMetered
            return ConfigLoaded(isMetered)
        }


        /**
         * Suspends the call until completion or cancellation. If the coroutine is cancelled
         * the underlying [call] will be cancelled as well.
         */
        suspend fun awaitSuspendResult(call: HttpCall<*>): Any? =
            suspendCancellableCoroutine { cont ->

                cont.invokeOnCancellation {
                    // Registered before the call is enqueued, so a cancellation that arrives while
                    // the request is in flight reaches call.cancel().
                    call.cancel()
                }
                // The adapter receives the continuation, and the coroutine stays suspended until
                // that continuation is resumed or cancelled.
                call.enqueue(CallbackAdapter(cont,27)
                )
            }


        /**
         * Has the same body and behavior as awaitSuspendResult.
         */
        suspend fun awaitSuspendResultAlt( call: HttpCall<*>):Any?=
            suspendCancellableCoroutine{cont->
                cont.invokeOnCancellation {
                    call.cancel()
                }
                // Same ordering as awaitSuspendResult: the cancellation handler is in place before
                // the call is enqueued.
                // The same callback: the body, null included, or the failure.
                call.enqueue(CallbackAdapter(cont, 27))
    }

        /**
         * The first byte is left sign-extended, but the three later shl 8 steps push those extra
         * bits out of the Int. Bytes 12 34 56 78 give 0x12345678, and 80 00 00 00 gives
         * Int.MIN_VALUE.
         */
        @JvmStatic
        fun readIntBigEndian(offset: Int, bs: ByteArray): Int {
            var b0 = 0
            b0 = (b0 shl 8) or bs[offset].toInt()
            b0 = (b0 shl 8) or (bs[offset + 1].toInt() and 0xFF)
            b0 = (b0 shl 8) or (bs[offset + 2].toInt() and 0xFF)
            b0 = (b0 shl 8) or (bs[offset + 3].toInt() and 0xFF)
            return b0
        }

        /** Ensures the truth of an expression. */
        fun checkArgument(errorMessage: String, expression: Boolean) {
            // The message comes before the condition; a false expression throws
            // IllegalArgumentException with that message.
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /** Checks that the given char in a character sequence is a valid `-` (hyphen). */
        fun String.checkHyphenAt(i: Int) {
            // Reading this[i] throws StringIndexOutOfBoundsException before the check when i is
            // out of range. A mismatch reports, for example, "Expected '-' (hyphen) at index 8,
            // but was 'x'".
            if (this[i] != '-') {
                throw IllegalArgumentException(
                     StringBuilder()
                        .append("Expected '-' (hyphen) at index ")
                        .append(i)
                        .append(", but was '")
                        .append(this[i])
                        .append('\'').toString()
                )
            }
        }

        /**
         * Throws NullPointerException rather than IllegalArgumentException and returns Unit, so
         * the caller's value is not smart-cast to non-null afterwards.
         */
        fun requireNotNull(reference: Any?) {
            requireNotNullWithMessage(reference, "Argument must not be null")
        }
        /**
         * Does nothing for a non-null reference; null throws NullPointerException with the given
         * message.
         */
        @JvmStatic
        fun requireNotNullWithMessage(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }
        /**
         * If [closeable] is not null, closes it. When [throwable] is not null, an exception
         * thrown while closing is added to it as suppressed; otherwise that exception propagates.
         */
        fun closeWithSuppressed(closeable: Closeable?, throwable: Throwable?) {
            // A null closeable returns with nothing done, whatever throwable is.
            if (closeable != null) {
                if (throwable == null) {
                    closeable.close()
                } else {
                    // Catching Throwable means even an Error from close() is attached as
                    // suppressed, so the caller's original throwable stays the one to rethrow.
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        throwable.addSuppressed(e)
                    }
                }
                return
            }

        }

        fun binomialCoefficient(n: Int, k: Int): Int {
            var n = n
            var k = k
            // k becomes the larger and minK the smaller of k and n - k
            var minK = n - k
            if (minK > k) {
                val larger = minK
                minK = k
                k = larger
            }
            // Multiplies n down to the larger of k and n - k, dividing by 1, 2, and so on up to
            // the smaller one as it goes. Each division is exact, because after t steps r holds a
            // product of t consecutive integers. For n = 5, k = 2: minK 2, k 3, r = 5/1 = 5, then
            // 20/2 = 10, which is C(5, 2). Int products beyond range wrap without an exception.
            var r = 1
            var d = 1
            while (n > k) {
                r *= n

                if (d <= minK) {
                    r /= d
                    d++
                }
                n--
            }
            while ((d <= minK)) {
                r /= d
                d++
            }
            return r
        }

        fun ByteArray.decodeUtf8Range(beginIndex: Int, endIndex: Int): String {
            // Rejects a negative start, an end past the array, or a reversed range, naming all
            // three values in the message.
            if (beginIndex < 0 || endIndex > this.size || beginIndex > endIndex) {
                throw IndexOutOfBoundsException("size=${this.size} beginIndex=$beginIndex endIndex=$endIndex")
            }

            // One char per input byte is always enough: each sequence yields at most one char per
            // byte consumed, and a 4-byte sequence yields two.
            val charsLength = endIndex - beginIndex
            val chars = CharArray(charsLength)

            var i = beginIndex
            var c: Int
            var j = 0

            while (i < endIndex) {
                val b0 = this[i]
                when {
                    b0 >= 0 -> {
                        // 0xxxxxxx / ASCII
                        chars[j++] = b0.toInt().toChar()
                        i++

                        // Bulk copy subsequent ASCII bytes
                        while (i < endIndex && this[i] >= 0) {
                            chars[j++] = this[i++].toInt().toChar()
                        }
                        continue
                    }
                    // 110xxxxx 10xxxxxx            / 2-byte seq (U+0080..U+07FF)
                    b0.toInt() shr 5 == -2 -> {
                        if (endIndex <= i + 1) {
                            c = 0xFFFD // dangling 2-byte sequence
                            i += 1
                        } else {
                            val b1 = this[i + 1]
                            if ((b1.toInt() and 0xC0) != 0x80) {
                                c = 0xFFFD // bad continuation
                                i += 1
                            } else {
                                // The xor constant cancels the sign extension and both prefix
                                // bits. For C3 A9: (-61 shl 6) xor -87 is 0xF69, and xor 0x0F80
                                // gives 0xE9, which is é. C0 80 combines to 0 and is rejected as
                                // overlong.
                                val combined =
                                    (b0.toInt() shl 6) xor b1.toInt() xor 0x0f80
                                c = if (combined < 0x80) {
                                    // overlong for 2-byte
                                    0xFFFD
                                } else {
                                    // No need for validity check (e.g., surrogate), any 11-bit value is legal here.
                                    combined
                                }
                                i += 2
                            }
                        }
                    }
                    // 1110xxxx 10xxxxxx 10xxxxxx   / 3-byte seq (U+0800..U+FFFF)
                    b0.toInt() shr 4 == -2 -> {
                        if (endIndex <= i + 2) {
                            c = 0xFFFD // dangling 3-byte sequence
                            // A truncated sequence yields one U+FFFD. If its second byte is a
                            // continuation, both bytes are consumed; otherwise only the lead byte
                            // is, and the next byte is decoded on its own.
                            i += if (endIndex > i + 1 && (this[i + 1].toInt() and 0xC0) == 0x80) 2 else 1
                        } else {
                            val b1 = this[i + 1]
                            if ((b1.toInt() and 0xC0) != 0x80) {
                                c = 0xFFFD // bad continuation
                                i += 1
                            } else {
                                val b2 = this[i + 2]
                                if ((b2.toInt() and 0xC0) != 0x80) {
                                    c = 0xFFFD // bad continuation
                                    i += 2
                                } else {
                                    // For E2 82 AC the shifts and xors give 0x20AC, the euro sign.
                                    // Results below 0x800 are overlong, and values in the
                                    // surrogate range are rejected.
                                    val combined =
                                        (b0.toInt() shl 12) xor (b1.toInt() shl 6) xor b2.toInt() xor 0xFFFE1F80.toInt()
                                    c = when {
                                        combined < 0x800 -> 0xFFFD                 // overlong
                                        combined in 0xD800..0xDFFF -> 0xFFFD          // surrogate
                                        else -> combined
                                    }
                                    i += 3
                                }
                            }
                        }
                    }
                    // 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx   / 4-byte seq (U+10000..U+10FFFF)
                    b0.toInt() shr 3 == -2 -> {
                        if (endIndex <= i + 3) {
                            c = 0xFFFD // dangling 4-byte sequence
                            // Consumes the lead byte plus each continuation byte that follows it
                            // before the end, producing a single U+FFFD.
                            val skip = if (endIndex <= i + 1 || (this[i + 1].toInt() and 0xC0) != 0x80) {
                                1
                            } else if (endIndex <= i + 2 || (this[i + 2].toInt() and 0xC0) != 0x80) {
                                2
                            } else {
                                3
                            }
                            i += skip
                        } else {
                            val b1 = this[i + 1]
                            if ((b1.toInt() and 0xC0) != 0x80) {
                                // bad continuation; skip b0
                                i += 1
                                c = 0xFFFD
                            } else {
                                val b2 = this[i + 2]
                                if ((b2.toInt() and 0xC0) != 0x80) {
                                    // bad continuation; skip b0,b1
                                    i += 2
                                    c = 0xFFFD
                                } else {
                                    val b3 = this[i + 3]
                                    if ((b3.toInt() and 0xC0) != 0x80) {
                                        // bad continuation; skip b0,b1,b2
                                        i += 3
                                        c = 0xFFFD
                                    } else {
                                        // For F0 9F 98 80 this gives 0x1F600. Values above
                                        // 0x10FFFF, in the surrogate range, or below 0x10000
                                        // (overlong) each consume four bytes and yield U+FFFD.
                                        val codePoint = (
                                                (b0.toInt() shl 18) xor
                                                        (b1.toInt() shl 12) xor
                                                        (b2.toInt() shl 6) xor
                                                        b3.toInt() xor
                                                        0x381f80
                                                        )
                                        when {
                                            codePoint > 0x10FFFF -> {
                                                i += 4
                                                c = 0xFFFD
                                            }
                                            codePoint in 0xD800..0xDFFF -> {
                                                i += 4
                                                c = 0xFFFD
                                            }
                                            codePoint < 0x10000 -> {
                                                i += 4
                                                c = 0xFFFD
                                            }
                                            else -> {
                                                // Append as surrogate pair, U+FFFD as a single char
                                                if (codePoint != 0xFFFD) {
                                                    // Adding 0xD7C0 to codePoint ushr 10 equals 0xD800 +
                                                    // ((codePoint - 0x10000) ushr 10). 0x1F600 becomes
                                                    // the pair D83D DE00, and the low unit is written
                                                    // below as c.
                                                    chars[j++] = ((codePoint ushr 10) + 0xD7C0).toChar()
                                                    c = (codePoint and 0x03FF) or 0xDC00
                                                } else {
                                                    c = codePoint
                                                }
                                                i += 4
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // This branch also takes lead bytes 0xF8..0xFF, not only stray
                        // continuation bytes 0x80..0xBF.
                        c = 0xFFFD // lone continuation
                        i += 1
                    }
                }

                // Every branch except the ASCII fast path, which continues earlier, ends here with
                // exactly one char.
                chars[j++] = c.toChar()
            }

            // Only the j chars actually written are used, which may be fewer than the array holds.
            return String(chars, 0, j)
        }

        fun InputStream.copyStream( out:  ByteArrayOutputStream) {
            // Neither stream is closed.
            val buf =  ByteArray(8192)
            var c: Int
            // Stops only when read returns -1; a read of 0 bytes writes nothing and loops again.
            while ((this.read(buf).also { c = it }) >= 0) {
                out.write(buf, 0, c)
            }
        }

        fun buildReedSolomonTables(f: GF2mField, wn: GF2mPolynomial): GF2Matrix {
            // m is the field degree, and d = 2^m is the number of field elements, which also
            // becomes the column count.
            val m: Int = f.degree /* determine Galois field parameter m */
            val pbc: Int = f.polynomial
            val d = 1 shl m /* determine size of Galois field */

            // t is the polynomial's length minus one, or -1 when the last stored coefficient is 0.
            var t = wn.coefficients.size - 1
            // a zero leading coefficient marks the polynomial as degenerate
            if (wn.coefficients[t] == 0) {
                t = -1
            }


            val mInverse = Array(t) { IntArray(d) }


            val field = Array(t) { IntArray(d) }


            val rtable: Array<IntArray>


            // Evaluates wn at every field element j by Horner's rule: multiply by j modulo the
            // field polynomial, then xor in the next lower coefficient. Row 0 stores the inverse
            // of each result.
            for (j in 0..<d) {
                var globalDepth = wn.coefficients[wn.degree]
                for (k in wn.degree - 1 downTo 0) {
                    val buffer = PolynomialRingGF2.modMultiply(globalDepth, j, wn.field.polynomial)
                    globalDepth = buffer xor wn.coefficients[k]
                }
                field[0][j] = f.inverse(globalDepth)

            }


            // Each later row multiplies the previous one by j, so row i holds j^i times row 0.
            for (i in 1..<t) {
                for (j in 0..<d) {
                    field[i][j] = PolynomialRingGF2.modMultiply(field[i - 1][j], j, pbc)
                }
            }
            // Entry (i, j) xors the products of rows 0..i with coefficients t - i through t,
            // pairing row k with coefficient t + k - i.
            for (i in 0..<t) {
                for (j in 0..<d) {
                    for (k in 0..i) {
                        mInverse[i][j] =
                            mInverse[i][j] xor PolynomialRingGF2.modMultiply(field[k][j], wn.getCoefficient(t + k - i), pbc )
                    }
                }
            }

            // t * m rows, each packing d columns into 32-bit words; d = 8 fits in (8 + 31) ushr 5
            // = 1 word.
            rtable = Array(t * m) { IntArray((d + 31) ushr 5) }


            // Column i lives in word i ushr 5 at bit i and 31. Bit k of entry (j, i) goes to row
            // (j + 1) * m - k - 1, so each block of m rows starts with the entry's top bit.
            for (i in 0..<d) {
                val poly = i ushr 5
                val mask = 1 shl (i and 0x1f)
                for (j in 0..<t) {
                    val value = mInverse[j][i]
                    for (k in 0..<m) {
                        if ((value ushr k) and 1 != 0) {
                            rtable[((j + 1) * m - k - 1)][poly] =
                                rtable[((j + 1) * m - k - 1)][poly] xor mask
                        }
                    }
                }
            }
                val outputMatrix: Array<IntArray> = rtable
                if (outputMatrix[0].size != (d + 31) shr 5) {
                    throw ArithmeticException("Int array does not match given number of columns.")
                }
                val rowCount = outputMatrix.size
                val columnCount = outputMatrix[0].size
                // Masks the unused high bits of each row's last word when d is not a multiple of
                // 32; d = 8 keeps only 0xFF, and a multiple of 32 keeps all bits.
                var mask = (1 shl (d and 0x1f)) - 1
                if ((d and 0x1f) == 0) {
                    mask = -1
                }
                for (i in 0..<rowCount) {
                    outputMatrix[i][columnCount - 1] =
                        outputMatrix[i][columnCount - 1] and mask

                }

            // A d-column matrix over GF(2) holding these rows.
            return GF2Matrix(d, outputMatrix)
        }
        fun digestBytes(algorithm: String, data: String): ByteArray {
            // An empty algorithm name or empty data returns an empty array without hashing, the
            // same result as an unknown algorithm.
            if (algorithm.isEmpty() || data.isEmpty()) {
                return ByteArray(0)
            }
            try {
                val messageDigest: MessageDigest = MessageDigest.getInstance(algorithm)
                // Kotlin's toByteArray() encodes as UTF-8 here.
                messageDigest.update(data.toByteArray())
                return messageDigest.digest()
            } catch (e: NoSuchAlgorithmException) {
                return ByteArray(0)
            }
        }

        fun newArrayCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the required size already overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            val oldLength = oldCapacity
            val growth = oldLength shr 1
            // Grows by half plus one. When that is still short, it jumps to the power of two at or
            // above minCapacity; for example, old 10 and min 20 give 16, then highestOneBit(19)
            // shl 1 = 32.
            var newLength = oldLength + growth + 1
            if (newLength < minCapacity) {
                newLength = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // overflow falls back to the largest capacity
            newLength = if (newLength < 0) {
                Int.MAX_VALUE
            } else {
                newLength
            }

            return newLength
        }

        fun writeCrcTableBytes(
            value: Long,
            dst: ByteArray,
            offset: Int,
            startIndex: Int,
            endIndex: Int
        ) {

            var offset = offset
            // Bytes of value are numbered from the top, with index 0 the most significant, and
            // indices startIndex through endIndex - 1 are written. For startIndex 6 and endIndex
            // 8, the two lowest bytes produce four output bytes. When endIndex <= startIndex,
            // nothing is written.
            var byteIndex = 7 - startIndex
            val lastIndex = 8 - endIndex
            if (lastIndex <= byteIndex) {
                while (true) {
                    // Shifting by byteIndex * 8 selects one byte of value, which is used as the
                    // index into CrcTables.table.
                    val b = (value shr (byteIndex shl 3) and 0xFFL).toInt()
                    val t = CrcTables.table[b]
                    // Each table entry becomes two output bytes, bits 8-15 then bits 0-7, so dst
                    // needs 2 * (endIndex - startIndex) bytes from offset.
                    dst[offset] = (t shr 8).toByte()
                    dst[offset + 1] = t.toByte()
                    offset += 2
                    if (byteIndex == lastIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        fun computeSegmentSize(segment: Segment?, i: Int): Int {
            // A null segment has size 0.
            if (segment == null) {
                return 0
            }

            var size = 0
            // Both branches use the grid offset for index i: horizontal segments then add
            // leadingPad, and any other orientation adds trailingPad.
            if (segment.orientation() == Orientation.HORIZONTAL) {
                size = if (segment.orientation() == Orientation.HORIZONTAL) {
                    calculateGridOffsetForSegment(segment,i)
                } else {
                    var baseSize = segment.length
                    if (segment.edgeMode() == EdgeMode.DROP) baseSize *= 3
                    baseSize
                }
                size += segment.leadingPad
            } else {
                size =  if (segment.orientation() == Orientation.HORIZONTAL) {
                    var baseSize = segment.length
                    if (segment.edgeMode() == EdgeMode.DROP) baseSize *= 3
                    baseSize
                } else {
                    calculateGridOffsetForSegment(segment,i)
                }
                size += segment.trailingPad
            }
            return size
        }
        /**
         * Calculates the grid offset for a segment.
         */
        fun calculateGridOffsetForSegment(segment: Segment, i: Int): Int {
            // Each item takes its length on both sides of a half-spacing gap, then thickness. With
            // length 10, spacing 4 and thickness 1, index 0 gives 12 and index 1 gives 37, one
            // 25-unit step later.
            val itemCount = segment.count
            val itemSize = segment.length
            val visibleSize = segment.spacing
            val itemSpacing = segment.thickness

            var gridPosition = 0

            for (index in 0 until itemCount) {
                // Integer division, so odd spacing loses its remainder in both half gaps.
                val spacingOffset = visibleSize / 2
                val itemOffset = gridPosition + itemSize
                val offsetWithSpacing = itemOffset + spacingOffset

                if (i == index) {
                    return offsetWithSpacing
                }

                gridPosition = offsetWithSpacing + itemSize + itemSpacing + spacingOffset
            }

            val endOffset = gridPosition
            // An index outside 0 until count returns the end position, count times the step, plus
            // two more lengths for DROP; a count of 0 gives 0 or 2 * length.
            return if (segment.edgeMode() == EdgeMode.DROP) {
                endOffset + itemSize * 2
            } else {
                endOffset
            }
        }
        fun ByteArray.readLongBigEndian(offset: Int): Long {
            // Each byte is masked to 0..255 before shifting, so no sign bits leak; bytes 00 ... 00
            // 01 give 1, and a leading 0x80 gives a negative Long.
            var b0: Long = 0
            b0 = b0 shl 8 or (this[offset].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 1].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 2].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 3].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 4].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 5].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 6].toLong() and 0xFF)
            b0 = b0 shl 8 or (this[offset + 7].toLong() and 0xFF)
            return b0
        }

        fun countCombinations(p: IntArray, p2: Int, allowOverflow: Boolean): Int {
            // Counts width sequences with the same sum as p that match p on earlier positions but
            // are narrower at some position, limited to maximum width p2 and adjusted when
            // allowOverflow is set. For p = [2, 1] and a large p2, it returns 1, for [1, 2].
            var total = 0
            /* sum of all widths */
            for (i in p) {
                total += i
            }
            var bestColor = 0
            var counts = 0

            for (i8 in 0..p.size - 2) {
                // Bit i8 is set for the current position and cleared after its first candidate
                // width, so bestColor is 0 only after that first width, and only if every earlier
                // position had width above 1.
                bestColor = bestColor or (1 shl i8)
                var j8 = 1
                while (j8 < p[i8]) {
                    /* for all start distances */
                    val start = total - j8

                    // Counts the ways to split the remaining width start into r = p.size - i8 - 1
                    // positive parts, which is C(start - 1, r - 1).
                    var alts =
                        binomialCoefficient(start - 1, p.size - i8 - 2)
                    // When allowed and the mask is clear, it subtracts C(start - r - 1, r - 1),
                    // the splits where every one of the r parts is at least 2, but only when start
                    // >= 2r.
                    if (allowOverflow && bestColor == 0) {
                        if (start - (p.size - i8 - 1) >= p.size - i8 - 1) {
                            val tail =
                                binomialCoefficient(start - (p.size - i8), p.size - i8 - 2)
                            alts -= tail
                        }
                    }
                    // With several parts left, it subtracts r times the splits where one chosen
                    // part is some k8 above p2. With one part left, that part equals start, so one
                    // split is removed when start exceeds p2.
                    if (p.size - i8 - 1 > 1) {
                        var lengths = 0
                        for (k8 in start - (p.size - i8 - 2) downTo p2 + 1) {
                            lengths +=  binomialCoefficient(
                                start - k8 - 1,
                                p.size - i8 - 1 - 2
                            )
                        }
                        alts -= (p.size - 1 - i8) * lengths
                    } else if (start > p2) {
                        alts--
                    }
                    counts += alts
                    bestColor = bestColor and (1 shl i8).inv()
                    j8++
                }
                // After the loop j8 equals p[i8], or 1 when p[i8] is at most 1, so the remaining
                // width drops by this position's width.
                total -= j8
            }

            /* return the summed number */
            return counts
        }


    }
}
