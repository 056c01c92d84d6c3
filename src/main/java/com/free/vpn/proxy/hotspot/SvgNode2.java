/*
 * Abstract SVG node that stores the conditional-processing sets (required features, extensions,
 * formats and fonts), a label and a transform Matrix. It implements the Transformable and
 * SvgPresentable accessors as plain field reads and writes. The sets and the label start null, and
 * the getters return null until a setter runs.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SvgNode2 extends SvgNode3 implements Transformable, SvgPresentable {
	/**
	 * The setters store the caller's HashSet itself, and the getters hand back that same object,
	 * so changes made by either side are seen by both.
	 */
	public HashSet requiredFeatures = null;
	public HashSet requiredExtensions = null;
	public HashSet requiredFormats = null;
	public HashSet requiredFonts = null;
	public String label = null;
	public Matrix transform;

	@Override
	public final Set getRequiredFeatures() {
		return this.requiredFeatures;
	}

	@Override
	public final void setRequiredFeatures(HashSet requiredFeatures) {
		this.requiredFeatures = requiredFeatures;
	}

	@Override
	public final Set getRequiredExtensions() {
		return this.requiredExtensions;
	}

	@Override
	public final void setRequiredExtensions(HashSet requiredExtensions) {
		this.requiredExtensions = requiredExtensions;
	}

	@Override
	public final Set getRequiredFormats() {
		return this.requiredFormats;
	}

	@Override
	public final void setRequiredFormats(HashSet requiredFormats) {
		this.requiredFormats = requiredFormats;
	}

	@Override
	public final Set getRequiredFonts() {
		return this.requiredFonts;
	}

	@Override
	public final void setRequiredFonts(HashSet requiredFonts) {
		this.requiredFonts = requiredFonts;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

	@Override
	public final void setLabel(String label) {
		this.label = label;
	}

	@Override
	public final void setMatrix(Matrix transforms) {
		// Stores the given Matrix reference as is, so later changes to that Matrix show up in this
		// node's transform.
		this.transform = transforms;
	}
}
