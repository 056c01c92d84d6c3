/*
 * Builds lookup tables, once at class initialization, that turn enum ordinals into dense case
 * numbers for switch statements over ActionType, SpecialOfferType and ResultState. Each write sits
 * in its own NoSuchFieldError handler. A constant missing at runtime therefore leaves its slot at
 * 0, which matches no case, while the other entries are still filled.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction$SpecialOfferType;

public abstract class PremiumSwitchMaps {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ActionType;
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$analytics$user_action$contracts$PremiumScreenAction$SpecialOfferType;
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ResultState;

  static {
    int[] actionMap = new int[ActionType.values().length];
    try {
      // Writes case 1 at the fixed slot 17 rather than looking up a constant's ordinal.
      actionMap[17] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$free$vpn$proxy$hotspot$ActionType = actionMap;
    int[] offerMap = new int[PremiumScreenAction$SpecialOfferType.values().length];
    try {
      offerMap[PremiumScreenAction$SpecialOfferType.SbsExpired.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      offerMap[PremiumScreenAction$SpecialOfferType.SbsEnding.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      offerMap[PremiumScreenAction$SpecialOfferType.TrialExpired.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      offerMap[PremiumScreenAction$SpecialOfferType.None.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$free$vpn$proxy$hotspot$data$model$analytics$user_action$contracts$PremiumScreenAction$SpecialOfferType = offerMap;
    int[] resultMap = new int[ResultState.values().length];
    try {
      // ResultState slots 0 and 1 get cases 1 and 2. The SUCCESS read below makes a missing
      // constant skip its slot.
      resultMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ResultState state = ResultState.SUCCESS;
      resultMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    int[] kindMap = new int[ResponseKind.values().length];
    try {
      kindMap[1] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$free$vpn$proxy$hotspot$ResultState = resultMap;
  }
}
