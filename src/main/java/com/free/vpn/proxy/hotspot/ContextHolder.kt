/*
 * Holds an Android Context as an implementation of PermissionStatusProvider, adding no members of
 * its own.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

class ContextHolder(val context: Context) :
    PermissionStatusProvider
