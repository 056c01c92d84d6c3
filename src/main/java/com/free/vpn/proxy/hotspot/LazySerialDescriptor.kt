/*
 * b, getAnnotations and isInline answer with constants, so they never build the wrapped
 * descriptor; every other member forwards to it.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.descriptors.SerialKind

/**
 * Descriptor that delegates to one created lazily on first access.
 */
class LazySerialDescriptor(serialNameProvider: () -> rc3) : rc3 {
	/**
	 * The default lazy is synchronized, so the provider runs once across threads. If it throws,
	 * the next access tries again.
	 */
	private val descriptor: rc3 by lazy(serialNameProvider)

	override fun b(): Boolean = false

	override fun c(name: String): Int = descriptor.c(name)

	override fun d(): Int = descriptor.d()

	override fun e(index: Int): String = descriptor.e(index)

	override fun f(index: Int): List<Annotation> = descriptor.f(index)

	override fun g(index: Int): rc3 = descriptor.g(index)

	override fun getAnnotations(): List<Annotation> = emptyList()

	override fun getKind(): SerialKind = descriptor.getKind()

	override fun h(): String = descriptor.h()

	override fun i(index: Int): Boolean = descriptor.i(index)

	override fun isInline(): Boolean = false
}
