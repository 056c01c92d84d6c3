/*
 * Acts as a shared zero-argument function reference to the WelcomeState constructor, so INSTANCE
 * can serve as a factory.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeState

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * 指向 WelcomeState 构造函数的函数引用，使用默认参数创建实例
 */
class ConfigFactoryReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    AdaptedFunctionReference(arity, owner, name, signature, flags), () -> Any? {

    /**
     * Each call builds a new WelcomeState with the same two integers and both Float arguments
     * null.
     */
    override fun invoke(): Any? = WelcomeState(11532348, 328948, null, null)

    companion object {
        // The descriptor gives the constructor's parameters as two ints and two nullable Floats.
        @JvmField
        val INSTANCE = ConfigFactoryReference(
            0,
            WelcomeState::class.java,
            "<init>",
            "<init>(IILjava/lang/Float;Ljava/lang/Float;)V",
            0
        )
    }
}
