// Stand-ins for the install-attribution SDK's wake-up data and its failure (the SDK is not served):
// the fields its callers read, nothing more.
package com.free.vpn.proxy.hotspot

/** What a wake-up (an app opened from a link) carries: its channel, bound data and shown texts. */
class WakeUpInfo {
    @JvmField var channelCode: String? = null
    @JvmField var bind: String? = null
    @JvmField var title: String? = null
    @JvmField var body: String? = null

    override fun toString() = "WakeUpInfo(channelCode=$channelCode, bind=$bind, title=$title, body=$body)"
}

/** Why a wake-up could not be read. */
class WakeUpReason
