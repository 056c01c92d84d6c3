package com.free.vpn.proxy.hotspot

/**
 * The SVG attributes that the SVG parser knows, in its order (MiscUtils.getElementType stores the
 * ordinal). A constant's attribute name is its own name with '_' read as '-', "class" is CLASS, and
 * any other name is UNSUPPORTED.
 */
@Suppress("EnumEntryName")
enum class LinkParser {
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d,
    display, fill, fill_rule, fill_opacity, font, font_family, font_size, font_weight, font_style,
    gradientTransform, gradientUnits, height, href, image_rendering, marker, marker_start,
    marker_mid, marker_end, markerHeight, markerUnits, markerWidth, mask, maskContentUnits,
    maskUnits, media, offset, opacity, orient, overflow, pathLength, patternContentUnits,
    patternTransform, patternUnits, points, preserveAspectRatio, r, refX, refY, requiredFeatures,
    requiredExtensions, requiredFormats, requiredFonts, rx, ry, solid_color, solid_opacity,
    spreadMethod, startOffset, stop_color, stop_opacity, stroke, stroke_dasharray,
    stroke_dashoffset, stroke_linecap, stroke_linejoin, stroke_miterlimit, stroke_opacity,
    stroke_width, style, systemLanguage, text_anchor, text_decoration, transform, type,
    vector_effect, version, viewBox, width, x, y, viewport_fill, viewport_fill_opacity, visibility,
    UNSUPPORTED;

    companion object {
        private val byName = HashMap<String, LinkParser>().apply {
            for (attr in LinkParser.entries) {
                when (attr) {
                    CLASS -> put("class", attr)
                    UNSUPPORTED -> {}
                    else -> put(attr.name.replace('_', '-'), attr)
                }
            }
        }

        fun fromName(name: String?): LinkParser = byName[name] ?: UNSUPPORTED
    }
}
