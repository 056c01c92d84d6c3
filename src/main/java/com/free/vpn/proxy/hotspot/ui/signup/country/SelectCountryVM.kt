package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import com.free.vpn.proxy.hotspot.CountryModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** View model of the country picker of the phone sign-up. */
class SelectCountryVM(
    private val repository: CountryRepository
) : ViewModel() {

    private val search = MutableStateFlow("")

    /** The countries matching the search field's text. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val countries: Flow<List<CountryModel>> = search.flatMapLatest { repository.getCountriesBySearch(it) }

    init {
        // Fills the countries table from the country service while it is still empty.
        viewModelScope.launch { repository.fetchCountries() }
    }

    /** Takes the search field's text on every edit (InputWatcher kind 1). */
    fun changeSearch(search: String) {
        this.search.value = search
    }
}
