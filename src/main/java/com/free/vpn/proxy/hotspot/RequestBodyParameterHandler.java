/*
 * Turns the value of one body parameter of a reflected method into an OkHttp RequestBody and sets
 * it as the builder's body. A null value and a converter IOException both become errors that name
 * the method and the parameter index.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class RequestBodyParameterHandler extends Dimension {
   public final Method method;
   public final int parameterIndex;
   public final ValueConverter converter;

   public RequestBodyParameterHandler(Method method, int parameterIndex, ValueConverter converter) {
      this.method = method;
      this.parameterIndex = parameterIndex;
      this.converter = converter;
   }

   @Override
   public final void apply(HttpRequestBuilder builder, Object value) {
      if (value != null) {
         RequestBody body;
         try {
            // The converter's result is cast to RequestBody, so the converter must produce one.
            body = (RequestBody) this.converter.convert(value);
         } catch (IOException e) {
            throw ContextColors.parameterErrorWithCause(this.method, e, this.parameterIndex, "Unable to convert " + value + " to RequestBody");
         }

         builder.body = body;
      } else {
         throw ContextColors.parameterError(this.method, this.parameterIndex, "Body parameter value must not be null.");
      }
   }
}
