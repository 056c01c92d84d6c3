package com.free.vpn.proxy.hotspot;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * Collects text geometry while advancing the x position per string: the glyph outlines as a
 * path (mode 0) or the union of the text bounds (mode 1).
 */
public final class SvgTextRenderer extends Log2 {

	public final SvgRenderer renderer;
	/**
	 * Holds a Path in mode 0 and a RectF in mode 1, and the casts in both methods rely on that
	 * pairing.
	 */
	public final Object bounds;
	public float currentX;
	public final float baselineY;
	public final int mode;

	public SvgTextRenderer(SvgRenderer renderer, float x, float y) {
		super();
		mode = 1;
		this.renderer = renderer;
		this.currentX = x;
		this.baselineY = y;
		this.bounds = new RectF();
	}

	public SvgTextRenderer(SvgRenderer renderer, float x, float y, Path path) {
		super();
		mode = 0;
		this.renderer = renderer;
		this.currentX = x;
		this.baselineY = y;
		this.bounds = path;
	}

	@Override
	public final void processText(String text) {
		switch (mode) {
			case 0: {
				SvgRenderer svgRenderer = this.renderer;
				// Invisible text adds no geometry, but currentX still advances below so that later
				// strings keep their positions.
				if (svgRenderer.isVisible()) {
					Path textPath = new Path();
					((RenderState) svgRenderer.state).fillPaint.getTextPath(text, 0, text.length(), this.currentX, this.baselineY, textPath);
					((Path) this.bounds).addPath(textPath);
				}
				// The advance uses the fill paint's measured width, so strings of width 30 and 20
				// starting at x=5 leave currentX at 55.
				this.currentX = ((RenderState) svgRenderer.state).fillPaint.measureText(text) + this.currentX;
				break;
			}
			default: {
				SvgRenderer svgRenderer = this.renderer;
				if (svgRenderer.isVisible()) {
					Rect textBounds = new Rect();
					((RenderState) svgRenderer.state).fillPaint.getTextBounds(text, 0, text.length(), textBounds);
					RectF bbox = new RectF(textBounds);
					// getTextBounds is relative to an origin on the baseline, so bounds
					// (0,-10,30,2) at x=5 and y=100 become (5,90,35,102).
					bbox.offset(this.currentX, this.baselineY);
					((RectF) this.bounds).union(bbox);
				}
				this.currentX = ((RenderState) svgRenderer.state).fillPaint.measureText(text) + this.currentX;
				break;
			}
		}
	}

	@Override
	public final boolean processClipChild(SvgObject ele) {
		switch (mode) {
			case 0:
				if (ele instanceof TextPathNode) {
					Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
					// Returning false stops this child from being processed, so text inside a
					// textPath adds nothing in mode 0.
					return false;
				}
				// Other children return true and are processed normally.
				return true;
			default:
				if (ele instanceof TextPathNode) {
					TextPathNode tpath = (TextPathNode) ele;
					// The textPath's text value is used as the id of the element it references. A
					// missing id logs a warning and skips the child.
					SvgElement pathRef = ele.document.findElementById(tpath.textValue);
					if (pathRef == null) {
						SvgRenderer.warn("TextPath path reference '%s' not found", tpath.textValue);
						return false;
					}
					// The referenced element must be a PathElement; any other type throws
					// ClassCastException.
					PathElement pathNode = (PathElement) pathRef;
					PathConverter pathConverter = new PathConverter(pathNode.pathData);
					Path textClipPath = pathConverter.path;
					// The element's own transform is applied first, so the bounds describe the
					// path as it is placed.
					if (pathNode.transform != null) {
						textClipPath.transform(pathNode.transform);
					}
					RectF bounds = new RectF();
					textClipPath.computeBounds(bounds, true);
					((RectF) this.bounds).union(bounds);
					// The child itself is not walked; it contributes only the bounds of its
					// referenced path.
					return false;
				}
				return true;
		}
	}
}
