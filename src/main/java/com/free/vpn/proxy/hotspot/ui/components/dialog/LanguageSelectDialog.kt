package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogLanguageSelectBinding
import com.free.vpn.proxy.hotspot.EmptyLocaleHolder
import com.free.vpn.proxy.hotspot.LangConfig
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * The language choice that the toolbar's language button opens: the system's language or English.
 * The choice becomes the app's locale (empty for the system's), which the profile shows.
 */
class LanguageSelectDialog : BaseDialogFragment(R.layout.dialog_language_select) {

    val vb by viewBinding(DialogLanguageSelectBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.systemLanguage.setOnClickListener { select(EmptyLocaleHolder.EMPTY) }
        vb.englishLanguage.setOnClickListener { select(LangConfig("en", "")) }
    }

    private fun select(language: LangConfig) {
        dismiss()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.langCode))
    }
}
