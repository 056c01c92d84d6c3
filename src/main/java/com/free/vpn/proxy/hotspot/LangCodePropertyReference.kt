/*
 * Reads langCode from a LangConfig receiver through a Kotlin property reference. A receiver that
 * is not a LangConfig fails the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object LangCodePropertyReference : PropertyReference1Impl(LangConfig::class.java, "langCode", "getLangCode()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LangConfig).langCode
    }
}
