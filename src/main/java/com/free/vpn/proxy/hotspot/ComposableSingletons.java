/*
 * Holds two Compose lambdas, created once when the class loads. Each wraps a ComposableContent of
 * a different kind and is registered under its own fixed key.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
	public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(
			292125998, false, new ComposableContent(0)
	);

	public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(
			423667961, false, new ComposableContent(1)
	);
}
