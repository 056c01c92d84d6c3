package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * User actions on the subscription screens (UserActionsAndroid events). The action name carries
 * the screen, the special offer when the screen shows a discount, the action's own detail and
 * whether the screen was opened from a discount promo, joined by "_".
 */
sealed class PremiumScreenAction(
    action: String,
    isDiscount: Boolean,
    premiumScreenType: PremiumScreenType,
    discountScreenType: SpecialOfferType,
    detail: Any?,
    isFromDiscountPromoClick: Boolean,
) {
    val actionGroup: String get() = "PremiumScreen"

    val actionName: String = listOfNotNull(
        action,
        premiumScreenType.name,
        discountScreenType.name.takeIf { isDiscount },
        detail?.toString(),
        "PromoClick".takeIf { isFromDiscountPromoClick },
    ).joinToString("_")

    enum class PremiumScreenType { Subscriptions, Paywall, UpdateVip, PersonalServers }

    enum class SpecialOfferType { SbsExpired, SbsEnding, TrialExpired, None }

    class PaymentMethodSelected(
        isDiscount: Boolean,
        premiumScreenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        payMethod: Any?,
        isFromDiscountPromoClick: Boolean,
    ) : PremiumScreenAction("PaymentMethodSelected", isDiscount, premiumScreenType, discountScreenType, payMethod, isFromDiscountPromoClick)

    class BuyClicked(
        isDiscount: Boolean,
        premiumScreenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        isFromDiscountPromoClick: Boolean,
    ) : PremiumScreenAction("BuyClicked", isDiscount, premiumScreenType, discountScreenType, null, isFromDiscountPromoClick)

    class OrderSelected(
        isDiscount: Boolean,
        premiumScreenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        discountOfferIndex: Int,
        isFromDiscountPromoClick: Boolean,
    ) : PremiumScreenAction("OrderSelected", isDiscount, premiumScreenType, discountScreenType, discountOfferIndex, isFromDiscountPromoClick)

    class TopUpBalanceBannerClick(
        isDiscount: Boolean,
        premiumScreenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        isFromDiscountPromoClick: Boolean,
    ) : PremiumScreenAction("TopUpBalanceBannerClick", isDiscount, premiumScreenType, discountScreenType, null, isFromDiscountPromoClick)

    class InsufficientBalanceTopUpClick(
        isDiscount: Boolean,
        premiumScreenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        isFromDiscountPromoClick: Boolean,
    ) : PremiumScreenAction("InsufficientBalanceTopUpClick", isDiscount, premiumScreenType, discountScreenType, null, isFromDiscountPromoClick)

    class SuccessPaymentPopupDisplayed(
        isDiscount: Boolean,
        screenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        specialPromo: Boolean,
    ) : PremiumScreenAction("SuccessPaymentPopupDisplayed", isDiscount, screenType, discountScreenType, "SpecialPromo".takeIf { specialPromo }, false)

    class SuccessPaymentPopupOk(
        isDiscount: Boolean,
        screenType: PremiumScreenType,
        discountScreenType: SpecialOfferType,
        specialPromo: Boolean,
    ) : PremiumScreenAction("SuccessPaymentPopupOk", isDiscount, screenType, discountScreenType, "SpecialPromo".takeIf { specialPromo }, false)
}
