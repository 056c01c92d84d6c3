/*
 * A single function object whose kind, fixed at construction, picks one of thirty branches for its
 * argument. The branches install handlers on a plugin object, format key/value pairs and map
 * entries, mark a trial session active, test a character, register five named JSON element kinds
 * or set builder flags. The rest forward to navigation, login and main-screen helpers. Each branch
 * casts its argument to the type it expects, so a mismatched argument throws ClassCastException.
 * Any kind not listed, including negative values, falls to the last branch.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.activity.compose.LocalActivityKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl

import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

import java.nio.charset.Charset
import kotlin.text.Charsets

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class IndexedFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Builds a comma-separated charset list: charsets without a weight come first, then
        // weighted charsets written with their ";q=" suffix.
        0 -> run {
            val plugin = p1 as s00
            // config.b maps charsets to weights; a42.p turns it into the items read below as
            // charset/weight pairs, and kg4(4) sets their order.
            val byQValue = a42.p((plugin.b as ge1).b)
                .sortedWith(kg4(4))
            val config = plugin.b as ge1

            // Keeps only the charsets in config.a that have no weight in config.b, so a weighted
            // charset is written only by the second loop and never twice.
            val charsetsWithoutQ = config.a
                .filter { !config.b.containsKey(it as Charset) }
                .sortedWith(kg4(3))

            val acceptCharsetHeaderValue = buildString {

                for (charset in charsetsWithoutQ) {
                    // The comma goes before every item except the first, so the value does not
                    // start with a separator.
                    if (isNotEmpty()) {
                        append(",")
                    }

                    append(t71.t(charset as Charset))
                }

                for (item in byQValue) {
                    val (charset, q) = item as Pair<*, *>
                    val qValue = (q as Number).toFloat()
                    if (isNotEmpty()) {
                        append(",")
                    }

                    val d = qValue.toDouble()
                    // A weight outside 0..1 aborts the whole build with IllegalStateException.
                    check(0.0 <= d && d <= 1.0)
                    // For a weight of 0.5, r42.b receives 50.0 and its result is divided by 100.0
                    // before being appended.
                    append(t71.t(charset as Charset) + ";q=" + r42.b(100 * qValue) / 100.0)
                }

                // With no charsets at all, the value falls back to config.c alone.
                if (isEmpty()) {
                    append(t71.t(config.c))
                }
            }

            // The default charset is the first unweighted charset, else the first weighted one,
            // else UTF-8.
            val defaultCharset = charsetsWithoutQ.firstOrNull() as Charset?
                ?: (byQValue.firstOrNull() as Pair<*, *>?)?.first as Charset?
                ?: Charsets.UTF_8

            // The built value and the default charset go into a je1 installed under wd1.f; a ke1
            // built from config.c is installed under ra2.s.
            plugin.a(wd1.f, je1(acceptCharsetHeaderValue, defaultCharset, null))
            val responseHandler = ke1(config.c, null)
            plugin.a(ra2.s, responseHandler)
            Unit
        }

        1 -> run {
            val plugin = p1 as s00
            plugin.b as oe1

            plugin.b as oe1
            plugin.a(
                n10.t,
                l5(3, plugin, null)
            )
            Unit
        }

        2 -> run {
            val plugin = p1 as s00
            plugin.a(
                la1.r,
                sc1(1, plugin, null)
            )
            Unit
        }

        3 -> {
            val plugin = p1 as s00

            // The three timeouts are passed to id1 in the order a, b, c, and it is installed under
            // n10.t, the same key kind 1 uses.
            val config = plugin.b as pf1
            val requestTimeout = config.a
            val connectionTimeout = config.b
            val socketTimeout = config.c

            plugin.a(
                n10.t,
                id1(
                    requestTimeout,
                    connectionTimeout,
                    socketTimeout,
                    null
                )
            )
            Unit
        }

        4 -> {
            // Both parts go through j10.e with true. A null value gives only the encoded key with
            // no '=', so ("a", null) yields the encoded "a".
            val (key, value) = p1 as Pair<*, *>
            j10.e(key as String, true) +
                    value?.let {
                        "=" + j10.e(it.toString(), true)
                    }.orEmpty()
        }

        5 -> run {
            // Returns a copy of the session with status set to Active.
            val session = p1 as TrialSession
            session.copy(status = SessionStatus.Active)
        }

        // Kinds 6 to 11 are character tests: 6 and 7 match '-', 8 matches T in either case, 9 and
        // 10 match ':', and 11 matches a digit 0 to 9.
        6 -> p1 as Char == '-'
        7 -> p1 as Char == '-'
        8 -> (p1 as Char).let { it == 'T' || it == 't' }
        9 -> p1 as Char == ':'
        10 -> p1 as Char == ':'
        11 -> p1 as Char in '0'..'9'

        // Registers the five JSON element names, each with an sp1 wrapping pm0 kinds 21 to 25 and
        // the same rr0.a annotations.
        12 -> run {
            (p1 as i00).also { builder ->
                val annotations = rr0.a
                builder.a(
                    "JsonPrimitive",
                    sp1(pm0(21)),
                    annotations
                )
                builder.a(
                    "JsonNull",
                    sp1(pm0(22)),
                    annotations
                )
                builder.a(
                    "JsonLiteral",
                    sp1(pm0(23)),
                    annotations
                )
                builder.a(
                    "JsonObject",
                    sp1(pm0(24)),
                    annotations
                )
                builder.a(
                    "JsonArray",
                    sp1(pm0(25)),
                    annotations
                )
            }
            Unit
        }

        13 -> run {
            // Renders an entry as key:element. wn3.a writes the key into the builder, and the
            // element is appended through its toString.
            val (key, element) = p1 as Map.Entry<*, *>
            buildString {
                // These casts only check types; a non-String key or a non-op1 element throws
                // ClassCastException.
                key as String; element as op1
                wn3.a(key, this)
                append(':')
                append(element)
            }
        }

        14 -> run {
            (p1 as ep1).also {
                // Sets flags a, d, j and k and clears e on the ep1; the branch returns Unit, not
                // the builder.
                it.a = true
                it.d = true
                it.j = true
                it.k = true
                it.e = false
            }
            Unit
        }

        // From here on, each kind casts its argument and returns whatever its single helper
        // returns.
        15 -> LocalActivityKt.a(p1 as CompositionLocalAccessorScope)

        16 -> LoginFragment.onBackStackEntry(p1 as NavBackStackEntry)

        17 -> LoginFragment.onPopUpTo(p1 as PopUpToBuilder)

        18 -> LoginFragment.onIntValue(p1 as Int)

        19 -> MainVM.onMainState(p1 as MainState)

        20 -> NavBackStackEntryImpl.a(p1 as CreationExtras)

        21 -> NavController.f(p1 as AnimBuilder)

        22 -> NavController.d(p1 as PopUpToBuilder)

        23 -> NavController.a(p1 as Context)

        24 -> NavControllerImpl.d(p1 as NavBackStackEntry)

        25 -> NavControllerImpl.j(p1 as NavDestination)

        26 -> NavControllerImpl.k(p1 as NavDestination)

        27 -> NavControllerImpl.m(p1 as NavDestination)

        28 -> NavControllerImpl.e(p1 as NavBackStackEntry)

        else -> NavControllerImpl.l(p1 as NavOptionsBuilder)
    }
}
