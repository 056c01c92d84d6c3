/*
 * RxJava Observable that, on each subscription, wraps the downstream observer and subscribes that
 * wrapper to the CallSource given at construction. For kind 0 the wrapper is a JsonStreamObserver
 * whose target is set to the observer before subscribing. Every other kind uses a
 * ForwardingObserver.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObservableAdapter extends Observable {

    public ObservableAdapter(CallSource source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int kind = this.kind;
        CallSource flowable = this.source;
        switch (kind) {
            case 0:
                JsonStreamObserver listener = new JsonStreamObserver();
                listener.setTarget(observer);
                flowable.subscribe(listener);
                break;
            default:
                ForwardingObserver wrapper = new ForwardingObserver(observer);
                flowable.subscribe(wrapper);
                break;
        }
    }

    public final int kind;
    public final CallSource source;
}
