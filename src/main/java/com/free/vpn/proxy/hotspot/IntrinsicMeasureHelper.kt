/*
 * Computes min and max intrinsic widths and heights for a Compose MultiContentMeasurePolicy by
 * running its ordinary measure code on wrapped children. Each entry point wraps every child of
 * every content group in a DefaultIntrinsicMeasurable tagged with the requested min or max and
 * width or height. It then bounds the opposite dimension through Constraints and reads the
 * matching side of the result. The file-level suppression is needed because these wrapper and
 * scope types are internal to Compose UI.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasureHelper {
    /**
     * Keeps both the group order and the child order, so the policy sees the same nested structure
     * as in a real measure pass; an empty group becomes an empty list.
     */
    private fun wrap(
        measurables: List<List<IntrinsicMeasurable>>,
        minMax: IntrinsicMinMax,
        widthHeight: IntrinsicWidthHeight
    ): ArrayList<List<DefaultIntrinsicMeasurable>> {
        // Capacities match the input sizes, so neither list has to grow while it is filled.
        val list = ArrayList<List<DefaultIntrinsicMeasurable>>(measurables.size)
        val measurablesSize: Int = measurables.size
        for (i in 0..<measurablesSize) {
            val item = measurables.get(i)
            val list2 = ArrayList<DefaultIntrinsicMeasurable>(item.size)
            val itemSize: Int = item.size
            for (i2 in 0..<itemSize) {
                val item2 = item.get(i2)
                list2.add(
                    DefaultIntrinsicMeasurable(
                        item2,
                        minMax,
                        widthHeight
                    )
                )
            }
            list.add(list2)
        }
        return list
    }

    @JvmStatic
    fun minIntrinsicWidth(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        val list = wrap(measurables, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        // Only maxHeight is set, so height may range from 0 to the given value while width stays 0
        // to Infinity, leaving the policy free to choose its width.
        val constraints = Constraints(maxHeight = height)
        // The scope keeps the caller's density and layout direction, so measure code that reads
        // them behaves as it does in layout, and the layout call returns only a size without
        // placing anything.
        val intrinsicsMeasureScope: IntrinsicsMeasureScope =
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            )
        // Only the width of the result is used; if the policy reports 120 by 40, this returns 120.
        return with(measurePolicy) { intrinsicsMeasureScope.measure(list, constraints) }.width
    }

    @JvmStatic
    fun maxIntrinsicWidth(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        // Same as the min case except that the children answer max intrinsic queries.
        val list = wrap(measurables, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        val constraints = Constraints(maxHeight = height)
        val intrinsicsMeasureScope: IntrinsicsMeasureScope =
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            )
        return with(measurePolicy) { intrinsicsMeasureScope.measure(list, constraints) }.width
    }

    @JvmStatic
    fun minIntrinsicHeight(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        val list = wrap(measurables, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        // Mirrors the width cases: width is capped at the given value and height is left
        // unbounded.
        val constraints = Constraints(maxWidth = width)
        val intrinsicsMeasureScope: IntrinsicsMeasureScope =
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            )
        // Returns the height side, so a 120 by 40 result gives 40.
        return with(measurePolicy) { intrinsicsMeasureScope.measure(list, constraints) }.height
    }

    @JvmStatic
    fun maxIntrinsicHeight(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        // Children answer max-height queries under the same width-only bound.
        val list = wrap(measurables, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        val constraints = Constraints(maxWidth = width)
        val intrinsicsMeasureScope: IntrinsicsMeasureScope =
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            )
        return with(measurePolicy) { intrinsicsMeasureScope.measure(list, constraints) }.height
    }
}
