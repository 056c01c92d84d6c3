/*
 * Holds the texts for one tutorial step. Each text is a TextBundle, and only the description is
 * required. The secondary constructor wraps plain strings by passing each string as both bundle
 * arguments.
 */
package com.free.vpn.proxy.hotspot

data class ActionDetails(
    val step: TutorialStep,
    val title: TextBundle?,
    val mainAction: TextBundle?,
    val secondaryAction: TextBundle?,
    val description: TextBundle
) {
    /**
     * The description is always wrapped, while the three optional texts are wrapped only when
     * non-null, so a null string stays a null bundle.
     */
    constructor(
        step: TutorialStep,
        title: String?,
        mainAction: String?,
        secondaryAction: String?,
        description: String
    ) : this(
        step = step,
        title = title?.let { TextBundle(it, it) },
        mainAction = mainAction?.let { TextBundle(it, it) },
        secondaryAction = secondaryAction?.let { TextBundle(it, it) },
        description = TextBundle(description, description)
    )

    override fun toString(): String =
        "TutorialStepModel(step=$step, title=$title, mainAction=$mainAction, secondaryAction=$secondaryAction" +
            ", description=$description)"
}
