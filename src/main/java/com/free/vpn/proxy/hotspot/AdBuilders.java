/*
 * Static factory methods for Android ad services builders: an ad-selection-from-outcomes config
 * builder, an ad filters builder, and a builder for a fetch-and-join custom audience request that
 * starts from a fetch Uri.
 */
package com.free.vpn.proxy.hotspot;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.common.AdFilters;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.net.Uri;

public abstract class AdBuilders {

	/**
	 * The body is empty, so calling this only makes sure the class is loaded and initialized.
	 */
	public static void prepareAdSelection() {
		//Do nothing
	}

	public static AdSelectionFromOutcomesConfig.Builder newOutcomesConfigBuilder() {
		return new AdSelectionFromOutcomesConfig.Builder();
	}


	public static AdFilters.Builder newAdFiltersBuilder() {
		return new AdFilters.Builder();
	}

	public static FetchAndJoinCustomAudienceRequest.Builder newFetchAndJoinBuilder(Uri fetchUri) {
		return new FetchAndJoinCustomAudienceRequest.Builder(fetchUri);
	}
}
