package com.free.vpn.proxy.hotspot;

import java.nio.charset.Charset;

public final class SuspendLambdaContinuation extends InterceptedContinuationBase {

   public ConversionInput input;
   public Charset charset;
   public ConversionTarget target;
   public Object value;
   public Object result;
   public int label;
   public final TextConverter owner;

   public SuspendLambdaContinuation(TextConverter owner, InterceptedContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks this continuation as being resumed. convert then takes its state
      // from these fields instead of the null arguments.
      this.label |= 0x80000000;
      return this.owner.convert(null, null, null, null, this);
   }
}
