/*
 * Runs one step of the servers screen, chosen by stage. Stages 0 and 1 wait a second, show a VIP
 * tutorial step and record that the offer was shown. Stage 2 loads the locally stored servers into
 * state. Any other stage sets loading, fetches config and reloads the servers.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import kotlinx.coroutines.delay

class ServersLoadCoroutine(
    private val stage: Int,
    private val viewModel: ServersVM
) {

    suspend fun run() =
        when (stage) {
            0 -> {
                delay(1000L)

                viewModel.updateState { it.copy(tutorialStep = TutorialStep.VipServers) }
                (viewModel.settings as AccountRepository2).saveBoolean("isVipOfferForTrialUsersShown", true)
            }

            1 -> {
                delay(1000L)

                viewModel.updateState { it.copy(tutorialStep = TutorialStep.VipServersForPremiumSbsStep2) }
                (viewModel.settings as AccountRepository2).saveBoolean("isVipOfferForPremiumSubscribersShown", true)
            }

            2 -> loadServers()

            else -> {
                // Loading is set before the fetch, so the flag is on while the config sync runs.
                viewModel.updateState { it.copy(isLoading = true) }
                viewModel.serversSyncInteractor.fetchConfig()
                viewModel.loadServers()
            }
        }

    private suspend fun loadServers() {
        val localServersResult = getLocalServers()

        // An empty local list counts as a failure and only clears the loading flag.
        localServersResult.fold(
            onSuccess = { servers -> viewModel.updateState(ConfigTransform(servers, 1) as (ServersState) -> ServersState) },
            onFailure = { viewModel.updateState { it.copy(isLoading = false) } }
        )
    }

    private suspend fun getLocalServers() = viewModel.run {
        serversLocalRepository.getLocalServers()
            .takeIf { it.isNotEmpty() }
            ?.let(Result.Companion::success)
            ?: Result.failure(IllegalStateException("Failed to load servers list!"))
    }
}
