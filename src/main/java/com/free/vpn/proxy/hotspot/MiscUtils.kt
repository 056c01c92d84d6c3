/*
 * Unrelated static helpers: parsing SVG unit and gradient-spread names into numbers, small string
 * and StringBuilder assembly, analytics logging through AnalyticsReporter, and thin glue over
 * Compose, RecyclerView, SharedPreferences and Kotlin reflection. The suppressed visibility checks
 * let the file reach internal Compose declarations such as the text-field selection and
 * scope-canceller types. Only logEventWithSource changes shared state, namely the reporter's
 * stored source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.text.TextStyle
import androidx.recyclerview.widget.RecyclerView
import io.ktor.util.StringValues
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.CoroutineScope
import org.xml.sax.Attributes

object MiscUtils {

    /**
     * Maps unit names to 1 through 9 in the order checked, for example "mm" gives 6 and "percent"
     * gives 9. Null throws NullPointerException, and any other name throws
     * IllegalArgumentException worded like an enum lookup on androidsvg's SVG.Unit.
     */
    fun parseUnit(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        if (name == "px") return 1
        if (name == "em") return 2
        if (name == "ex") return 3
        if (name == "in") return 4
        if (name == "cm") return 5
        if (name == "mm") return 6
        if (name == "pt") return 7
        if (name == "pc") return 8
        if (name != "percent") {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
        }
        return 9
    }

    /**
     * payMethod goes before type in the record, while url, log body and log message come from
     * orderInfo.
     */
    fun createOrderRecord(orderInfo: ClientInfo, orderRef: String, type: String, payMethod: PaymentFlow): CreateOrderResult =
        CreateOrderResult(orderRef, payMethod, type, orderInfo.url, orderInfo.logBody(), orderInfo.logMessage())

    fun forEachEntry(values: StringValues, body: (String, List<*>) -> Unit) {
        for ((key, value) in values.entries()) {
            body(key, value)
        }
    }

    /**
     * Codes 4 and 5 are terminal and 1 to 3 are not. Any other value, such as 0, throws
     * NullPointerException.
     */
    fun isTerminalCode(code: Int): Boolean =
        when (code) {
            5 -> true
            4 -> true
            3 -> false
            2 -> false
            1 -> false
            else -> throw NullPointerException()
        }

    /**
     * Example: x 2, scaleX 3, offsetX 1 and picScale 0.5 give (6 + 1) * 0.5 = 3.5.
     */
    fun scaleAndOffset(x: Float, scaleX: Float, offsetX: Float, picScale: Float): Float =
        (x * scaleX + offsetX) * picScale

    /**
     * Int arithmetic wraps on overflow, so the combined hash may turn negative.
     */
    fun hashStyle(hash: Int, prime: Int, style: TextStyle): Int = (style.hashCode() + hash) * prime

    /**
     * The cached X is reset on before's selection state, but the length is read from after.
     */
    fun resetAndGetLength(before: TextFieldPreparedSelectionState, after: TextFieldPreparedSelection): Int {
        before.resetCachedX()
        return after.initialValue.length
    }

    fun getElementType(attributes: Attributes, i: Int): Int = LinkParser.fromName(attributes.getLocalName(i)).ordinal

    /**
     * Storing the canceller as the composer's remembered value ties the scope to composition,
     * which cancels it once that value is forgotten.
     */
    fun rememberCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val coroutineScope = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(coroutineScope)
        return coroutineScope
    }

    /**
     * Resolves a mutable property by owner class, name and JVM signature, passing descriptor
     * through unchanged as the reference's flags.
     */
    fun mutablePropertyOf(javaClass: Class<*>, name: String, signature: String, descriptor: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(javaClass, name, signature, descriptor))

    fun joinWithLong(value: Long, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
        // RecyclerView's own exception label: the view, its adapter, layout manager and context.
        sb.append(" ").append(view).append(", adapter:").append(view.adapter)
            .append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
        // Returns all of sb, including anything it held before the label.
        return sb.toString()
    }

    fun appendUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

    @JvmStatic
    fun concatStrings(first: String, second: String): String = first + second

    fun appendIntAndChar(sb: StringBuilder, num: Int, ch: Char): String {
        sb.append(num)
        sb.append(ch)
        return sb.toString()
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    fun newBuilderWithInt(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    fun newBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /**
     * Never returns: every call throws IllegalArgumentException naming the key.
     */
    fun keyNotFound(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")

    /**
     * Each null check throws with the given name in its message when that argument is null. Only
     * after both pass is javaClass turned into its KClass.
     */
    fun classOf(
        scope: DiScope?,
        scopeName: String,
        parameters: InjectionParams?,
        parametersName: String,
        javaClass: Class<*>,
    ): KClass<*> {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(parameters, parametersName)
        return Reflection.getOrCreateKotlinClass(javaClass)
    }

    fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    fun appendColor(color: Color, name: String, sb: StringBuilder) {
        sb.append(color.toString())
        sb.append(name)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, reporting
     * no result or failure.
     */
    fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun restoreAndSetSize(context: DrawContext, size: Size) {
        // The restore must match an earlier save on this same canvas.
        context.canvas.restore()
        context.size = size
    }

    /**
     * The fourth tracked argument is always empty, and detail and message default to empty
     * strings.
     */
    fun logEvent(analytics: Tagged2, event: String, detail: String = "", message: String = "") =
        (analytics as AnalyticsReporter).track(event, detail, message, "")

    /**
     * A non-null source overwrites the reporter's stored source for this and all later events,
     * while null keeps the earlier one.
     */
    fun logEventWithSource(analytics: Tagged2, event: String, source: String? = null) {
        val reporter = analytics as AnalyticsReporter
        if (source != null) reporter.source = source
        reporter.track(event, reporter.category, reporter.source, reporter.extra)
    }

    /**
     * Formats 1 to 5 get their names. Any other number yields the text "null", not a null
     * reference.
     */
    fun phoneFormatName(format: Int): String =
        when (format) {
            1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
            2 -> "FROM_NUMBER_WITH_IDD"
            3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
            4 -> "FROM_DEFAULT_COUNTRY"
            5 -> "UNSPECIFIED"
            else -> "null"
        }

    /**
     * Works like parseUnit: "pad" gives 1, "reflect" 2 and "repeat" 3. Null throws
     * NullPointerException and any other name throws IllegalArgumentException.
     */
    fun parseGradientSpread(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        if (name == "pad") return 1
        if (name == "reflect") return 2
        if (name != "repeat") {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + name)
        }
        return 3
    }

}
