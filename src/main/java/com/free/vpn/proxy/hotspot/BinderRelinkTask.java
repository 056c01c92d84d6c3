/*
 * Completes a service binding once its binder is available: it wraps the binder through the
 * holder's interface factory, registers the holder's death recipient on it, clears the connecting
 * flag, then runs and empties the queued tasks, so those tasks run only after the service field is
 * set.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderRelinkTask extends DeferredTask {
    public final ServiceOwner owner;
    public final IBinder binder;

    public BinderRelinkTask(ServiceOwner owner, IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceConnectionHolder holder = (ServiceConnectionHolder) owner.holder;
        holder.service = (IInterface) holder.interfaceFactory.asInterface(binder);
        Logger2 logger = holder.logger;
        logger.debug("linkToDeath");
        try {
            holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed linkToDeath is only logged; the service stays set and the queued tasks
            // still run.
            logger.error(e, "linkToDeath failed");
        }
        holder.connecting = false;
        for (Runnable runnable : (ArrayList<Runnable>) holder.pendingTasks) {
            runnable.run();
        }
        holder.pendingTasks.clear();
    }
}
