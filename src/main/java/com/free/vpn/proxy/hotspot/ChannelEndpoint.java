/*
 * Declares a receiving endpoint over a kotlinx-io Source, with a stored failure, a suspending
 * receive, cancellation and a closed check.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlinx.io.Source;

public interface ChannelEndpoint {
   ChannelEndpointCompanion Companion = ChannelEndpointCompanion.INSTANCE;

   Source getChannel();

   Throwable getFailure();

   Object receiveOrClosed(int count, Continuation<? super Boolean> continuation);

   void cancel(Throwable cause);

   boolean isClosedForReceive();
}
