/*
 * Runs a step-by-step tutorial. The step list is read once from the settings store. Each advance
 * call moves an index forward, sends analytics events and publishes either the matching step or
 * Hidden through the state flow. Skip sends its own event, sets a preference flag and hides the
 * tutorial. The state starts as Hidden, and the index starts before the first step.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TutorialUserAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TutorialPresenter(
    private val settingsStore: SettingsStore3,
    private val analytics: AnalyticsTracker,
) : TutorialController {
    /**
     * Lazy, so the settings store is read only on first access; the flow is exposed read-only and
     * this class never changes its value.
     */
    override val tutorialData: StateFlow<TutorialModel?> by lazy {
        MutableStateFlow(settingsStore.tutorialConfig?.asModel())
    }

    /**
     * -1 means no step has been shown yet, so the first advance lands on index 0.
     */
    private var currentStep = -1

    private val mutableState = MutableStateFlow<TutorialState>(TutorialState.Hidden)

    override val state = mutableState.asStateFlow()

    /**
     * With 3 steps this is true once currentStep is 2 or more; with no data or no steps the
     * threshold is -1, so it is true even before any advance.
     */
    override fun isLastStep(): Boolean = currentStep >= (tutorialData.value?.steps?.size ?: 0) - 1

    override fun advance() {
        mutableState.update {
            // The index moves first so both last-step checks and the step lookup below see the new
            // position.
            currentStep++

            if (isLastStep()) {
                // Sent whenever the new index is at or past the last step, before the step event,
                // so the final step reports both completion and the step itself.
                val completedAction: TutorialUserAction = TutorialUserAction.TutorialCompleted
                analytics.sendEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        mapOf(
                            "actionGroup" to completedAction.actionGroup,
                            "action" to completedAction.actionName,
                            "screen" to StringUtils2.orDefault(null, "")
                        )
                    ),
                    true,
                    true
                )
            }

            // An index past the end yields null, which makes the resulting state Hidden.
            val step = tutorialData.value?.steps.orEmpty().getOrNull(currentStep)
            step?.let { actionDetails ->
                val stepAction: TutorialUserAction = TutorialUserAction.TutorialStepAction(actionDetails.step)
                analytics.sendEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        mapOf(
                            "actionGroup" to stepAction.actionGroup,
                            "action" to stepAction.actionName,
                            "screen" to StringUtils2.orDefault(null, "")
                        )
                    ),
                    true,
                    true
                )

                // On the last step the main action is replaced by the tutorial's end-action title,
                // and the other fields are kept from the step.
                if (isLastStep()) {
                    val last = tutorialData.value?.endActionTitle
                    TutorialState.Shown(
                        ActionDetails(
                            actionDetails.step,
                            actionDetails.title,
                            mainAction = last,
                            secondaryAction = actionDetails.secondaryAction,
                            description = actionDetails.description
                        )
                    )
                } else {
                    TutorialState.Shown(step)
                }
            } ?: TutorialState.Hidden
        }
    }

    override fun skip() {
        val skipAction: TutorialUserAction = TutorialUserAction.SkipClicked
        analytics.sendEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to skipAction.actionGroup,
                    "action" to skipAction.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        // Skipping sets the splash_showed flag in the app preferences, and the state then becomes
        // Hidden.
        AppPrefs.prefs.edit().putBoolean("splash_showed", true).apply()
        mutableState.update { TutorialState.Hidden }
    }
}
