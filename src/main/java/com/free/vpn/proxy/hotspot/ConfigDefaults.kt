/*
 * Packs sixteen single-argument callbacks into one class: invoke picks a body by the kind fixed at
 * construction, and the companion holds one shared instance per kind. Callers pass these objects
 * wherever a (Any?) -> Any? function is expected. invoke casts its argument to the type that kind
 * needs, so an argument of the wrong type throws ClassCastException. The bodies capitalise a
 * string, attach ConstrainScope constraints, copy UI state with one flag changed, decode an HTTP
 * result or pass an error on.
 */
package com.free.vpn.proxy.hotspot

import androidx.constraintlayout.compose.ConstrainScope

import java.util.Locale

import kotlin.reflect.typeOf

// Shared single-argument callbacks; kind selects which one runs
class ConfigDefaults(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                var s = p1 as String
                // The length check keeps s[0] from throwing on an empty string, which comes back
                // unchanged.
                if (s.length > 0) {
                    // Uppercases only the first character with the default locale and keeps the
                    // rest, so "germany" becomes "Germany".
                    val first = s[0].toString().uppercase(Locale.getDefault())
                    s = first + s.substring(1)
                }
                s
            }
            1 -> {
                val scope = p1 as ConstrainScope
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                Unit
            }
            2 -> {
                val scope = p1 as ConstrainScope
                // Same links as kind 3, plus a horizontal bias of 0.
                scope.horizontalBias = 0f
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }
            3 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }
            4 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(scope.parent.end)
                Unit
            }
            // Kinds 5 and 6 return a copy with isLoading set to true or false.
            5 -> {
                (p1 as SignUpState).copy(isLoading = true)
            }
            6 -> {
                (p1 as SignUpState).copy(isLoading = false)
            }
            7 -> {
                // A successful result has its body decoded into the type given by typeOf;
                // otherwise it throws, e.g. code 404 gives the message "Http error: 404". Kinds 8
                // to 10 follow the same pattern for other types.
                if (((p1 as HttpResult).isSuccess)) RequestUtils.deserialize(p1.body, typeOf<RemoteResponse>()) else throw IllegalStateException(("Http error: " + p1.code).toString())
            }
            8 -> {
                if (((p1 as HttpResult).isSuccess)) RequestUtils.deserialize(p1.body, typeOf<RemoteConfig>()) else throw IllegalStateException(("Http error: " + p1.code).toString())
            }
            9 -> {
                if (((p1 as HttpResult).isSuccess)) RequestUtils.deserialize(p1.body, typeOf<RemoteStatus>()) else throw IllegalStateException(("Http error: " + p1.code).toString())
            }
            10 -> {
                if (((p1 as HttpResult).isSuccess)) RequestUtils.deserialize(p1.body, typeOf<RemoteInfo>()) else throw IllegalStateException(("Http error: " + p1.code).toString())
            }
            11 -> {
                (p1 as ConnectionInfoState).copy(isEnabled = true)
            }
            12 -> {
                (p1 as ConnectionInfoState).copy(isEnabled = false)
            }
            13 -> {
                // Kinds 13 and 14 run the same body and return Unit.
                Registry.defaultInstance.e(p1 as Throwable)
                Unit
            }
            14 -> {
                Registry.defaultInstance.e(p1 as Throwable)
                Unit
            }
            else -> {
                // Covers kind 15 and any other kind value: the cast only checks the type, so a
                // Throwable is dropped and anything else throws ClassCastException.
                p1 as Throwable
                Unit
            }
        }
    }

    companion object {
        /**
         * Each constant is built with the kind its invoke branch matches; ConfigDefaults(15)
         * reaches the else branch.
         */
        @JvmField val CAPITALIZE_FIRST = ConfigDefaults(0)
        @JvmField val CONSTRAIN_END_TOP = ConfigDefaults(1)
        @JvmField val CONSTRAIN_START_CENTER_BIASED = ConfigDefaults(2)
        @JvmField val CONSTRAIN_START_CENTER = ConfigDefaults(3)
        @JvmField val CONSTRAIN_END_CENTER = ConfigDefaults(4)
        @JvmField val SIGN_UP_LOADING = ConfigDefaults(5)
        @JvmField val SIGN_UP_LOADED = ConfigDefaults(6)
        @JvmField val PARSE_REMOTE_RESPONSE = ConfigDefaults(7)
        @JvmField val PARSE_REMOTE_CONFIG = ConfigDefaults(8)
        @JvmField val PARSE_REMOTE_STATUS = ConfigDefaults(9)
        @JvmField val PARSE_REMOTE_INFO = ConfigDefaults(10)
        @JvmField val CONNECTION_INFO_ENABLED = ConfigDefaults(11)
        @JvmField val CONNECTION_INFO_DISABLED = ConfigDefaults(12)
        @JvmField val LOG_ERROR = ConfigDefaults(13)
        @JvmField val LOG_ERROR_ALT = ConfigDefaults(14)
        @JvmField val IGNORE_ERROR = ConfigDefaults(15)
    }
}
