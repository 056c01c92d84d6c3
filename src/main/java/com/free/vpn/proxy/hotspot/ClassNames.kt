package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass

/** The JVM name of a class, the type part of the container's definition keys. */
fun getClassName(kClass: KClass<*>): String = kClass.java.name
