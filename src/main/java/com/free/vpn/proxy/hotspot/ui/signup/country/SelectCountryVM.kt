package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** View model of the country picker of the phone sign-up. */
class SelectCountryVM(
    private val repository: CountryRepository
) : ViewModel() {

    private val _search = MutableStateFlow("")

    /** The text typed in the picker's search field. */
    val search: StateFlow<String> = _search

    /** Takes the search field's text on every edit (InputWatcher kind 1). */
    fun changeSearch(search: String) {
        _search.value = search
    }
}
