/*
 * Supplies animation modifiers for items of a lazy staggered grid. Each is a thin call into the
 * item scope's own animateItem or animateItemPlacement with chosen specs. The defaults are
 * non-bouncy springs with medium-low stiffness. Position specs also use the IntOffset visibility
 * threshold, so movement counts as settled within one pixel.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * These extensions are members of the object, so callers need the object in scope, for example
 * through with, before calling them on an item scope. Passing null for a spec to animateItem turns
 * that part of the animation off.
 */
internal object StaggeredGridItemAnimations {

    /**
     * Animates only the placement of the item; fading in and out is turned off.
     */
    @OptIn(ExperimentalFoundationApi::class)
    internal fun LazyStaggeredGridItemScope.animateItem(
        modifier: Modifier,
        placementSpec: FiniteAnimationSpec<IntOffset>?
    ): Modifier = modifier.animateItem(
        fadeInSpec = null,
        placementSpec = placementSpec,
        fadeOutSpec = null,
    )

    /**
     * Convenience overload with default animation specs.
     */
    @OptIn(ExperimentalFoundationApi::class)
    internal fun LazyStaggeredGridItemScope.animateItemWithDefaults(
        modifier: Modifier,
        fadeInSpec: FiniteAnimationSpec<Float>? = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
        ),
        placementSpec: FiniteAnimationSpec<IntOffset>? = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        ),
        fadeOutSpec: FiniteAnimationSpec<Float>? = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
        )
    ): Modifier = modifier.animateItem(
        fadeInSpec = fadeInSpec,
        placementSpec = placementSpec,
        fadeOutSpec = fadeOutSpec,
    )

    /**
     * Convenience overload with default spring specs.
     */
    @OptIn(ExperimentalFoundationApi::class)
    internal fun LazyStaggeredGridItemScope.animateItemPlacementWithDefaults(
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<IntOffset> = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        )
    ): Modifier = modifier.animateItemPlacement(
        animationSpec = animationSpec,
    )
}
