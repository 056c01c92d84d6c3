/*
 * Holds app and device details: a caller-given app id and AndroidAppInfo, plus the device model
 * and OS release read from Build at construction, a fixed session SDK version and the production
 * log environment. Equality, hashing and the string form cover all six values.
 */
package com.free.vpn.proxy.hotspot

import android.os.Build

class ApplicationInfo2(val appId: String, val androidAppInfo: AndroidAppInfo) {

    val deviceModel: String = Build.MODEL

    val sessionSdkVersion = "2.1.0"

    val osVersion: String = Build.VERSION.RELEASE

    val logEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    override fun equals(other: Any?) = if (this === other) true else other is ApplicationInfo2 && appId == other.appId && deviceModel == other.deviceModel && sessionSdkVersion == other.sessionSdkVersion && osVersion == other.osVersion && logEnvironment == other.logEnvironment && androidAppInfo == other.androidAppInfo

    /**
     * Folds the six hashes with multiplier 31 in the same field order that equals compares.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * appId.hashCode() + deviceModel.hashCode()) + sessionSdkVersion.hashCode()) + osVersion.hashCode()) + logEnvironment.hashCode()) + androidAppInfo.hashCode()

    override fun toString() = "ApplicationInfo(appId=$appId, deviceModel=${deviceModel}, sessionSdkVersion=${sessionSdkVersion}, osVersion=${osVersion}, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
}

/** Firebase sessions name this class ApplicationInfo. */
typealias ApplicationInfo = ApplicationInfo2
