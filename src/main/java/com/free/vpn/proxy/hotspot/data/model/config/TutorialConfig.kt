package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.ActionDetails
import com.free.vpn.proxy.hotspot.TextBundle
import com.free.vpn.proxy.hotspot.TutorialModel

/** The onboarding tutorial the config server sends: its steps, the stand-alone pop-ups and the last step's action title. */
data class TutorialConfig(
    val endActionTitle: TextBundle?,
    val steps: List<ActionDetails>?,
    val standaloneSteps: List<ActionDetails>?,
) {
    /** The model the tutorial shows; missing lists count as no steps. */
    fun asModel(): TutorialModel = TutorialModel(
        endActionTitle = endActionTitle ?: TextBundle(null, null),
        steps = ArrayList(steps.orEmpty()),
        standaloneSteps = ArrayList(standaloneSteps.orEmpty()),
    )
}
