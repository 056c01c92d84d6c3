package com.free.vpn.proxy.hotspot;

import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter;
import io.ktor.util.reflect.TypeInfo;
import java.nio.charset.Charset;

public final class SuspendLambdaContinuation extends InterceptedContinuationBase {

   public ContentType input;
   public Charset charset;
   public TypeInfo target;
   public Object value;
   public Object result;
   public int label;
   public final KotlinxSerializationConverter owner;

   public SuspendLambdaContinuation(KotlinxSerializationConverter owner, InterceptedContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks this continuation as being resumed. serialize then takes its state
      // from these fields instead of the null arguments.
      this.label |= 0x80000000;
      return this.owner.serialize(null, null, null, null, this);
   }
}
