package com.free.vpn.proxy.hotspot;

public interface ChannelEndpoint {
   /**
    * Shared singleton companion, reachable through the interface.
    */
   ChannelEndpointCompanion Companion = ChannelEndpointCompanion.INSTANCE;

   ByteBuffer3 getChannel();

   Throwable getFailure();

   Object receiveOrClosed(int count, InterceptedContinuationBase continuation);

   void cancel(Throwable cause);

   boolean isClosedForReceive();
}
