/*
 * Wraps a worker and its update config as a one-argument function, so either of two
 * UpdateSyncWorker steps can be passed where a Function1 is expected; the kind set at construction
 * picks the step.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig;
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class UpdateSyncInvoker implements Function1 {
   public final int kind;
   public final UpdateSyncWorker worker;
   public final UpdateConfig config;

   public UpdateSyncInvoker(UpdateSyncWorker worker, UpdateConfig config, int kind) {
      this.kind = kind;
      this.worker = worker;
      this.config = config;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 expects the download's Response and saves it; every other kind expects a Boolean and
      // verifies the file.
      switch (this.kind)
      {
         case 0:
            UpdateConfig config = this.config;
            // An argument of another type throws ClassCastException; the step's result is returned
            // unchanged as the function's result.
            Response download = (Response)value;
            return UpdateSyncWorker.saveDownloadedFile(this.worker, config, download);
            
         default:
            config = this.config;
            Boolean boolResult = (Boolean)value;
            return UpdateSyncWorker.verifyDownloadedFile(this.worker, config, boolResult);
      }
   }
}
