package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignupError

object EmailErrorProperty : (SignupUiState) -> SignupError? {
        /**
         * Selector returning the state's emailError, which may be null.
         */
        override fun invoke(state: SignupUiState): SignupError? = state.emailError
    }
