package com.free.vpn.proxy.hotspot;

/** A unit of work that runs later, as a Runnable: run() performs execute() (BinderRelinkTask). */
public abstract class DeferredTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
