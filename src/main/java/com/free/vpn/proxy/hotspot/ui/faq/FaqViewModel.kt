/*
 * Builds the FAQ entries once, at construction, from the FAQ config in SettingsStore3, fills in
 * the account web address where a placeholder appears, and publishes them as collapsed items
 * through a StateFlow. changeStatus then swaps in a new list with one item's expanded flag
 * flipped, and later config changes are not reloaded.
 */
package com.free.vpn.proxy.hotspot.ui.faq

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.FaqItem
import com.free.vpn.proxy.hotspot.FaqModel
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.data.model.config.asModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class FaqViewModel(
    private val settingsStore: SettingsStore3,
) : ViewModel() {
    private val _items: MutableStateFlow<List<FaqItem>> = MutableStateFlow(
        loadItems()
    )
    val items: StateFlow<List<FaqItem>> = _items.asStateFlow()

    /**
     * Toggles only the first item whose model id matches, and an unknown id leaves the flow
     * untouched. A fresh list is assigned, so the StateFlow sees an unequal value and emits.
     */
    fun changeStatus(id: String) {
        val list = _items.value.toMutableList()
        val index = list.indexOfFirst { it.model.id == id }
        if (index != -1) {
            val item = list[index]
            list[index] = item.copy(expanded = !item.expanded)
            _items.value = list
        }
    }

    /**
     * Read from AppPrefs on every access rather than cached.
     */
    val locale: Locale
        get() {
            return AppPrefs.getLocale()
        }

    /**
     * A missing config or item list yields an empty list, and items whose asModel returns null are
     * dropped.
     */
    private fun loadItems(): List<FaqItem> =
        settingsStore.faqConfig?.items.orEmpty().mapNotNull { configItem ->
            configItem.asModel()?.resolvePlaceHolders()?.let { model ->
                FaqItem(model = model, expanded = false)
            }
        }

    // Both options are resolved only when the main option contains the placeholder.
    private fun FaqModel.resolvePlaceHolders(): FaqModel {
        // With no main option the text is empty, so the model is returned unchanged.
        val mainText = mainOption?.text ?: ""
        if (mainText.contains("{ACCOUNT_WEB_SITE}")) {
            return copy(
                mainOption = mainOption?.copy(
                    text = mainText.replace(
                        "{ACCOUNT_WEB_SITE}",
                        AppPrefs.getAccountWebUrl()
                    )
                ),
                secondaryOption = secondaryOption?.let { textSrc ->
                    textSrc.copy(
                        text = textSrc.text.replace(
                            "{ACCOUNT_WEB_SITE}",
                            AppPrefs.getAccountWebUrl()
                        )
                    )
                }
            )
        }
        return this
    }
}
