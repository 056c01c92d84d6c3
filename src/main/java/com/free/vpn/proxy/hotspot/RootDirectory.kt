/*
 * Holds a root File as a public field; subclasses supply getRoot.
 */
package com.free.vpn.proxy.hotspot

import java.io.File

public abstract class RootDirectory(@kotlin.jvm.JvmField
    public val root: File,
) {
    public abstract fun getRoot(): File
}
