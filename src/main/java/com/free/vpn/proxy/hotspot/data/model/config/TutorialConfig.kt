package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.ActionDetails
import com.free.vpn.proxy.hotspot.TextBundle

/** The onboarding tutorial the config server sends: its steps, the stand-alone pop-ups and the last step's action title. */
data class TutorialConfig(
    val endActionTitle: TextBundle?,
    val steps: List<ActionDetails>?,
    val standaloneSteps: List<ActionDetails>?,
)
