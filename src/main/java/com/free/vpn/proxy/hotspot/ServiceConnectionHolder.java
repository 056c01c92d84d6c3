package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

/**
 * The state of a connection to a bound service: the service interface once connected, how to make
 * it from the binder, its death recipient, and the tasks waiting while it connects.
 */
public final class ServiceConnectionHolder {
    /** Turns the connected binder into the service's interface. */
    public interface InterfaceFactory {
        Object asInterface(IBinder binder);
    }

    public IInterface service;
    public InterfaceFactory interfaceFactory;
    public Logger2 logger;
    public IBinder.DeathRecipient deathRecipient;
    public boolean connecting;
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
}
