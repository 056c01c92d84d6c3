package com.free.vpn.proxy.hotspot

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

object PreviewParameters {
	/**
	 * Returns the number of values of this [PreviewParameterProvider].
	 */
	@JvmStatic
	fun count(provider: PreviewParameterProvider<*>): Int {
		return countValues(provider)
	}

	/**
	 * Returns the number of values of this [PreviewParameterProvider].
	 */
	@JvmStatic
	fun countValues(provider: PreviewParameterProvider<*>): Int {
		// values is a Sequence, so every call iterates all the values.
		return provider.values
			.count()
	}
}
