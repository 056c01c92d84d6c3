/*
 * Tutorial content: an end-action title plus two mutable ArrayList step lists.
 */
package com.free.vpn.proxy.hotspot

data class TutorialModel(
    val endActionTitle: TextBundle,
    val steps: ArrayList<ActionDetails>,
    val standaloneSteps: ArrayList<ActionDetails>,
)
