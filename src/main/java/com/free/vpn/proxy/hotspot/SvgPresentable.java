package com.free.vpn.proxy.hotspot;

import java.util.HashSet;
import java.util.Set;

/**
 * An SVG element drawn only when its conditional-processing sets are met; it also carries a label
 * (SvgNode2).
 */
public interface SvgPresentable {
	Set getRequiredFeatures();

	void setRequiredFeatures(HashSet requiredFeatures);

	Set getRequiredExtensions();

	void setRequiredExtensions(HashSet requiredExtensions);

	Set getRequiredFormats();

	void setRequiredFormats(HashSet requiredFormats);

	Set getRequiredFonts();

	void setRequiredFonts(HashSet requiredFonts);

	String getLabel();

	void setLabel(String label);
}
