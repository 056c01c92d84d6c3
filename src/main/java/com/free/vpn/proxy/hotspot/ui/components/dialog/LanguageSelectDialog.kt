package com.free.vpn.proxy.hotspot.ui.components.dialog

import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** The language choice that the toolbar's language button opens (layout dialog_language_select). */
class LanguageSelectDialog : BaseDialogFragment(R.layout.dialog_language_select)
