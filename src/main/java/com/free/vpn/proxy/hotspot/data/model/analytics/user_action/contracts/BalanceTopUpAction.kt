package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the cashback and top-up screens (UserActionsAndroid events). */
sealed class BalanceTopUpAction(val actionName: String) {
    val actionGroup: String get() = "BalanceTopUp"

    object CashbackInfo1Show : BalanceTopUpAction("CashbackInfo1Show")

    object CashbackInfo1TopUpClick : BalanceTopUpAction("CashbackInfo1TopUpClick")

    object CashbackInfo1LearnMoreClick : BalanceTopUpAction("CashbackInfo1LearnMoreClick")

    object CashbackInfo2Show : BalanceTopUpAction("CashbackInfo2Show")

    object CashbackInfo2TopUpClick : BalanceTopUpAction("CashbackInfo2TopUpClick")
}
