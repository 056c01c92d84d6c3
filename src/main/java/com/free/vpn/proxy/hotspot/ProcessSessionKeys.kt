package com.free.vpn.proxy.hotspot

import android.app.Application
import android.os.Build
import android.util.Base64
import com.google.android.gms.common.util.ProcessUtils

/** Key name for session data of the current process */
val FIREBASE_SESSION_DATA_KEY: String =
    "firebase_session_${Base64.encodeToString((if (Build.VERSION.SDK_INT > 33) android.os.Process.myProcessName() else if (Build.VERSION.SDK_INT < 28) ProcessUtils.getMyProcessName() ?: "" else Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: "").toByteArray(), 10)}_data"

/** Key name for session settings of the current process */
val FIREBASE_SESSION_SETTINGS_KEY: String =
    "firebase_session_${Base64.encodeToString((if (Build.VERSION.SDK_INT > 33) android.os.Process.myProcessName() else if (Build.VERSION.SDK_INT < 28) ProcessUtils.getMyProcessName() ?: "" else Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: "").toByteArray(), 10)}_settings"
