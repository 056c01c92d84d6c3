package com.free.vpn.proxy.hotspot

/** A row of the sandbox screen's list (SandboxAdapter picks its view type by the row's class). */
sealed interface ListItem

/** A row with a title and an optional description under it. */
sealed interface InputItemContract : ListItem {
    val title: TextString
    val description: TextData?
}

/** A section title row. */
data class HeaderItem(val title: TextData) : ListItem

/** A row with a switch showing [checked]; toggling it hands the row to the adapter's onAction. */
data class SwitchItem(
    override val title: TextString,
    override val description: TextData?,
    val checked: Boolean,
) : InputItemContract

/** An option row that takes a value (the sandbox's input rows). */
typealias OptionItem = InputItem

/** A row that toggles a setting when tapped. */
data class ToggleItem(
    override val title: TextString,
    override val description: TextData?,
) : InputItemContract

/** A row that runs [action] when tapped (ClickRouter kind 15 hands it to ActionRunner). */
data class ActionItem(
    override val title: TextString,
    override val description: TextData?,
    val action: () -> Unit,
) : InputItemContract
