package com.free.vpn.proxy.hotspot;

/**
 * Switch tables that give enum ordinals case numbers starting at 1. A slot left at 0 takes the
 * default branch.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ArrowSide;

    static {
        // Indexes are fixed ordinals, so reordering any of these enums changes which constant gets
        // which case.
        int[] sideMap = new int[ArrowSide.values().length];
        try {
            sideMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Each read touches the enum class. A NoSuchFieldError there is swallowed and leaves
            // the slot at 0.
            ArrowSideCompanion companion = ArrowSide.companion;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowSideCompanion companion = ArrowSide.companion;
            sideMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowSideCompanion companion = ArrowSide.companion;
            sideMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] ruleMap = new int[ArrowPositionRule.values().length];
        try {
            ruleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowPositionRule rule = ArrowPositionRule.ALIGN_BALLOON;
            ruleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] animationMap = new int[PopupAnimation.values().length];
        // Case numbers do not follow ordinal order. Ordinals 1, 3, 2, 4 and 0 get cases 1 to 5.
        try {
            animationMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAnimation animation = PopupAnimation.NONE;
            animationMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAnimation animation = PopupAnimation.NONE;
            animationMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAnimation animation = PopupAnimation.NONE;
            animationMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAnimation animation = PopupAnimation.NONE;
            animationMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        int[] overlayMap = new int[PopupOverlayAnimation.values().length];
        try {
            overlayMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$ArrowSide = overlayMap;
        // HighlightAnimation ordinals 1 to 4 get cases 1 to 4. Ordinal 0 stays 0.
        int[] highlightMap = new int[HighlightAnimation.values().length];
        try {
            highlightMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HighlightAnimation highlight = HighlightAnimation.NONE;
            highlightMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HighlightAnimation highlight = HighlightAnimation.NONE;
            highlightMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HighlightAnimation highlight = HighlightAnimation.NONE;
            highlightMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        // ArrowOrientationRule ordinal 1 gets case 1, 0 gets 2 and 2 gets 3.
        int[] orientationMap = new int[ArrowOrientationRule.values().length];
        try {
            orientationMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowOrientationRule orientation = ArrowOrientationRule.ALIGNMENT;
            orientationMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowOrientationRule orientation = ArrowOrientationRule.ALIGNMENT;
            orientationMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // PopupAlign, and PopupCenterAlign below, map ordinals 2, 3, 0 and 1 to cases 1 to 4.
        int[] alignMap = new int[PopupAlign.values().length];
        try {
            alignMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAlign align = PopupAlign.START;
            alignMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAlign align = PopupAlign.START;
            alignMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PopupAlign align = PopupAlign.START;
            alignMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        int[] centerAlignMap = new int[PopupCenterAlign.values().length];
        try {
            centerAlignMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PopupCenterAlign centerAlign = PopupCenterAlign.TOP;
            centerAlignMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PopupCenterAlign centerAlign = PopupCenterAlign.TOP;
            centerAlignMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PopupCenterAlign centerAlign = PopupCenterAlign.TOP;
            centerAlignMap[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
