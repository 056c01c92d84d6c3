/*
 * Drives the main screen's state and its tutorial overlay. Accent info pushed from the UI is
 * combined with the tutorial controller's state to fill the bubble highlight. Next and skip
 * presses arrive from the event channel and are handled the same way as the matching actions
 * routed through pushAction. The constructor starts a subscription check and both observers in
 * viewModelScope, so they end when the view model is cleared. Standalone pop-ups are written into
 * state with each callback wrapped so it first applies CloseStepReference.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AccentInfo
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.ActionDetails
import com.free.vpn.proxy.hotspot.AppEventDispatcher
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.AuthSessionResolver
import com.free.vpn.proxy.hotspot.CheckSubscriptionCoroutine
import com.free.vpn.proxy.hotspot.CloseStepReference
import com.free.vpn.proxy.hotspot.DefaultInstance
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.InteropResult
import com.free.vpn.proxy.hotspot.MainAction2
import com.free.vpn.proxy.hotspot.MainEvent
import com.free.vpn.proxy.hotspot.MainState
import com.free.vpn.proxy.hotspot.MainState2
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StandaloneTutorialPopUp
import com.free.vpn.proxy.hotspot.SubscriptionResult2
import com.free.vpn.proxy.hotspot.TutorialController
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.TutorialStepFactory
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenType
import com.free.vpn.proxy.hotspot.ensureSettingsLoaded
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainVM(
    @param:SuppressLint(value = ["StaticFieldLeak"]) private val context: Context,
    val subscriptionChecker: AuthSessionResolver,
    val settings: AppSettings,
    private val settingsStore: SettingsStore3,
    val tutorialController: TutorialController,
    val attributionDataRepository: AttributionDataRepository2,
    val discountController: DiscountController,
    private val libInitializer: AppEventDispatcher,
) : StateAndEventsViewModel<MainState, MainEvent>(initialState = TutorialStepFactory) {

    /**
     * Local override for the bubble accent: when non-null it wins over the controller's
     * accentInfo. nextStep and skipTutorial reset it to null, so a new step falls back to the
     * controller's value.
     */
    val stepAccentInfo = MutableStateFlow<AccentInfo?>(value = null)

    val isTutorialShown: StateFlow<Boolean>

    val tutorialStep: Flow<TutorialStep?>

    init {
        // Eagerly with an initial false keeps the value current for the whole scope even without
        // collectors. It is true while viewState holds a non-null tutorialStep, e.g. after a
        // StandaloneTutorialPopUp, and false again after DefaultInstance.
        this.isTutorialShown = viewState
            .map { it.tutorialStep != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // This is a cold mapping that is not shared, so each collector subscribes to the
        // controller state on its own.
        this.tutorialStep = tutorialController.state
            .map { data ->
                data.step
            }

        // Runs after both flow properties are assigned. Each of the three calls only launches work
        // in viewModelScope and returns at once.
        checkSubscription()
        observeTutorialAccentInfo()
        observeTutorialPressAction()
    }

    /**
     * True only when the welcome-trial variant is enabled, the combined subscription status is
     * trial, and the welcome screen has not been shown. A null variant counts as disabled through
     * orFalse.
     */
    val shouldShowWelcomeScreen: Boolean get() {
        val isWelcomeTrialEnabled = settingsStore.welcomeTrialVariant?.enabled.orFalse()
        val isProactiveUser = settings.getCombinedSubscriptionStatus().isTrial
        ensureSettingsLoaded()
        return isWelcomeTrialEnabled && isProactiveUser && !settingsStore.welcomeScreenShown
    }

    val showPaywallSubscriptionScreen: Boolean
        get() {
            val config = settingsStore.subscriptionConfig
            // A null config or any other screen type gives false.
            if (config?.screenType == SubscriptionScreenType.NewPaywall) {
                return true
            }
            return false
        }

    val isWelcomeTrialEnabled: Boolean
        get() = settingsStore.welcomeTrialVariant?.enabled.orFalse()

    fun pushAction(action: MainAction2) {
        // Two branches match InteropResult constants, so the UI can trigger the same next and skip
        // handlers that the event channel uses.
        when (action) {
            is AccentInfoAction -> {
                pushAccentInfo(accentInfo = action.info)
            }

            is StandaloneTutorialPopUp -> {
                // The fixed Int is passed through unchanged and stored as the position in
                // MainState2.
                standAloneTutorial(
                    step = action.step,
                    info = action.info,
                    position = 2131099673, // resource id
                    model = action.model,
                    secondaryAction = action.secondaryAction,
                    mainAction = action.mainAction,
                    accentAction = action.accentAction,
                    bubbleAction = action.bubbleAction
                )
            }

            is DefaultInstance -> {
                // Clearing tutorialStep makes isTutorialShown turn false.
                updateState {
                    it.copy(tutorialStep = null)
                }
            }

            InteropResult.NEXT -> {
                nextStep()
            }

            InteropResult.BUFFER_TYPE -> {
                skipTutorial()
            }
        }
    }


    @SuppressLint(value = ["CheckResult"])
    private fun checkSubscription() {
        viewModelScope.launch {
            // The coroutine object receives this view model and runs in viewModelScope, so it is
            // cancelled together with the view model.
            CheckSubscriptionCoroutine(this@MainVM).invokeSuspend()
        }
    }


    /*Tutorial*/
    private fun observeTutorialAccentInfo() {
        // The result is the override if one is set, otherwise the controller's accentInfo. For
        // example, with no override and controller accent A it emits A, and after
        // pushAccentInfo(B) it emits B until nextStep or skipTutorial clears it.
        combine(
            flow = stepAccentInfo,
            flow2 = tutorialController.state,
            transform = { info, data -> info ?: data.accentInfo }
        )
            .onEach { info ->
                updateState {
                    it.copy(
                        globalTutorialBubbleAccentInfo = info
                    )
                }
            }
            .launchIn(scope = viewModelScope)
    }

    private fun observeTutorialPressAction() {
        // With receiveAsFlow each channel element reaches only one collector. Values other than
        // the two matched constants fall through and are ignored.
        libInitializer.eventChannel.receiveAsFlow()
            .onEach {
                when (it) {
                    InteropResult.BUFFER_TYPE -> skipTutorial()
                    InteropResult.NEXT -> nextStep()
                }
            }
            .launchIn(scope = viewModelScope)
    }

    fun nextStep() {
        // The check runs before advance, so the event fires when leaving the last step, and
        // advance is still called afterwards.
        if (tutorialController.isLastStep()) {
            emitEvent(event = MainEvent.ExpirationData)
        }

        // The reset happens before advancing so that an override from the previous step does not
        // carry into the new one.
        stepAccentInfo.value = null
        tutorialController.advance()
    }

    private fun pushAccentInfo(accentInfo: AccentInfo) {
        // The write goes through viewModelScope, so nothing is written once the view model is
        // cleared.
        viewModelScope.launch {
            stepAccentInfo.value = accentInfo
        }
    }

    fun skipTutorial() {
        stepAccentInfo.value = null
        tutorialController.skip()
    }

    private fun standAloneTutorial(
        step: TutorialStep,
        info: AccentInfo,
        position: Int,
        model: ActionDetails? = null,
        secondaryAction: (() -> Unit)? = null,
        mainAction: (() -> Unit)? = null,
        accentAction: (() -> Unit)? = mainAction,
        bubbleAction: (() -> Unit)? = null,
    ) {
        // An explicit model takes priority. Otherwise the step is looked up among the controller's
        // standalone steps. If neither yields data, the method returns and state is left
        // unchanged.
        val data = model ?: tutorialController.tutorialData.value?.standaloneSteps
            ?.find { it.step == step }
            ?: return
        updateState {
            it.copy(
                tutorialStep = MainState2(
                    actionDetails = data,
                    info = info,
                    position = position,
                    secondaryAction = secondaryAction
                        ?.let { action ->
                            {
                                // Each non-null callback is replaced by a lambda that first
                                // applies CloseStepReference and then calls the original. A null
                                // callback stays null.
                                updateState(CloseStepReference)
                                action()
                            }
                        },
                    mainAction = mainAction
                        ?.let { action ->
                            {
                                updateState(CloseStepReference)
                                action()
                            }
                        },
                    accentAction = accentAction?.let { action ->
                        {
                            updateState(CloseStepReference)
                            action()
                        }
                    },
                    bubbleAction = bubbleAction?.let { action ->
                        {
                            updateState(CloseStepReference)
                            action()
                        }
                    },
                )
            )
        }
    }
}
