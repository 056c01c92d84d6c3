/*
 * Holds the websites screen state and keeps its site list in step with the repository's webSites
 * flow, which it collects for as long as viewModelScope lives. Add, edit and delete each launch a
 * coroutine that calls the repository and return its Job, and the resulting list change reaches
 * the state through the flow.
 */
package com.free.vpn.proxy.hotspot.ui.websites

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.WebSitesRepository
import com.free.vpn.proxy.hotspot.WebsitesState
import com.free.vpn.proxy.hotspot.DefaultListFactory
import com.free.vpn.proxy.hotspot.ui.base.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class WebsitesVM @Inject constructor(
    val repository: WebSitesRepository,
) : StateViewModel<WebsitesState>(DefaultListFactory) {

    /**
     * Each emission replaces the whole sites field and leaves error as it was.
     */
    init {
        repository.webSites.onEach { sites ->
            updateState { it.copy(sites = sites as List<*>) }
        }.launchIn(viewModelScope)
    }

    fun addWebSite(url: String) = viewModelScope.launch {
        repository.addNewSite(url)
    }

    fun editItem(url: String, title: String) = viewModelScope.launch {
        repository.editSite(url, title)
    }

    fun deleteItem(url: String) = viewModelScope.launch {
        repository.deleteSite(url)
    }

    fun errorShown() = updateState { it.copy(error = false) }

    companion object {
        /** The part of the state the list shows. */
        fun mapState(state: WebsitesState): List<*> = state.sites
    }
}
