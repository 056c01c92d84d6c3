/*
 * Abstract RootDirectory subclass that passes its root directory straight to the parent.
 */
package com.free.vpn.proxy.hotspot

import java.io.File

internal abstract class RootDirectoryBase(rootDir: File) : RootDirectory(rootDir) {
}
