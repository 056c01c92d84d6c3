package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository

/** View model of the country picker of the phone sign-up. */
class SelectCountryVM(
    private val repository: CountryRepository
) : ViewModel()
