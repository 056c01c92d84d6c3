package com.free.vpn.proxy.hotspot.data.model.config

/**
 * A section of the app config (MainAppConfig): the error the app shows in ErrorDialog, with an
 * optional link and the label of the button that opens it.
 */
class UiError(val message: String? = null, val link: String? = null, val linkButton: String? = null)
