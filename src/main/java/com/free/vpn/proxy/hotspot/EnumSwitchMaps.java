/*
 * Builds int tables, once when the class loads, that turn the ordinal of a Balloon library enum
 * constant into a small case number. Each table is sized to its enum's constant count, and a slot
 * that is not set stays 0, outside the 1-based case numbers. Each slot is written in its own try,
 * so a NoSuchFieldError from reading an enum constant skips that slot and the rest of the table
 * still fills. The public field holds the BalloonOverlayAnimation table.
 */
package com.free.vpn.proxy.hotspot;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAlign;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonCenterAlign;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.skydoves.balloon.PlacementType;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

public abstract class EnumSwitchMaps {
    /**
     * Holds the BalloonOverlayAnimation table: ordinal 1 maps to case 1 and every other ordinal
     * stays 0.
     */
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ArrowSide;

    static {
        // ArrowOrientation ordinals 0 to 3 map to cases 1 to 4 in order; the fixed indexes need at
        // least four constants, since an index past the array end is not caught by these try
        // blocks.
        int[] sideMap = new int[ArrowOrientation.values().length];
        try {
            sideMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowOrientation.Companion companion = ArrowOrientation.Companion;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowOrientation.Companion companion = ArrowOrientation.Companion;
            sideMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ArrowOrientation.Companion companion = ArrowOrientation.Companion;
            sideMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // ArrowPositionRules ordinals 0 and 1 map to cases 1 and 2.
        int[] ruleMap = new int[ArrowPositionRules.values().length];
        try {
            ruleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading the constant is the step that can raise NoSuchFieldError when the library at
            // runtime lacks it; the slot index itself is fixed and does not depend on that read.
            ArrowPositionRules rule = ArrowPositionRules.ALIGN_BALLOON;
            ruleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // BalloonAnimation ordinals 1, 3, 2, 4 and 0 map to cases 1 to 5 in that order, so ordinal
        // 0 gets case 5; at least five constants are needed.
        int[] animationMap = new int[BalloonAnimation.values().length];
        try {
            animationMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAnimation animation = BalloonAnimation.NONE;
            animationMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAnimation animation = BalloonAnimation.NONE;
            animationMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAnimation animation = BalloonAnimation.NONE;
            animationMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAnimation animation = BalloonAnimation.NONE;
            animationMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        // BalloonOverlayAnimation ordinal 1 maps to case 1; ordinal 0 and any later ordinals stay
        // 0.
        int[] overlayMap = new int[BalloonOverlayAnimation.values().length];
        try {
            overlayMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$ArrowSide = overlayMap;
        // BalloonHighlightAnimation ordinals 1 to 4 get cases 1 to 4. Ordinal 0 stays 0.
        int[] highlightMap = new int[BalloonHighlightAnimation.values().length];
        try {
            highlightMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonHighlightAnimation highlight = BalloonHighlightAnimation.NONE;
            highlightMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonHighlightAnimation highlight = BalloonHighlightAnimation.NONE;
            highlightMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonHighlightAnimation highlight = BalloonHighlightAnimation.NONE;
            highlightMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        // PlacementType ordinal 1 gets case 1, 0 gets 2 and 2 gets 3.
        int[] orientationMap = new int[PlacementType.values().length];
        try {
            orientationMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlacementType orientation = PlacementType.ALIGNMENT;
            orientationMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlacementType orientation = PlacementType.ALIGNMENT;
            orientationMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // BalloonAlign, and BalloonCenterAlign below, map ordinals 2, 3, 0 and 1 to cases 1 to 4.
        int[] alignMap = new int[BalloonAlign.values().length];
        try {
            alignMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAlign align = BalloonAlign.START;
            alignMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAlign align = BalloonAlign.START;
            alignMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonAlign align = BalloonAlign.START;
            alignMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        int[] centerAlignMap = new int[BalloonCenterAlign.values().length];
        try {
            centerAlignMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonCenterAlign centerAlign = BalloonCenterAlign.TOP;
            centerAlignMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonCenterAlign centerAlign = BalloonCenterAlign.TOP;
            centerAlignMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BalloonCenterAlign centerAlign = BalloonCenterAlign.TOP;
            centerAlignMap[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
