package com.free.vpn.proxy.hotspot

/** Checks for, downloads and announces a new version of the app (UpdateNotifier). */
interface UpdateChecker
