/*
 * Base for connection event callbacks: subclasses implement the three abstract events, and the
 * constructor wraps this instance in an adapter held in mConnectionCallbackObj.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Callbacks for connection related events.
 */
public abstract class ConnectionCallbacks {

    final Object mConnectionCallbackObj;
    /**
     * Null until setInternalConnectionCallback assigns it.
     */
    InternalConnectionCallback mConnectionCallbackInternal;

    public ConnectionCallbacks() {
        mConnectionCallbackObj = new ConnectionCallbackWrapper(new ConnectionCallbackAdapter(this));
    }

    public void setInternalConnectionCallback(InternalConnectionCallback callback) {
        mConnectionCallbackInternal = callback;
    }

    public abstract void onConnected();

    public abstract void onConnectionSuspended();

    public abstract void onConnectionFailed();

}
