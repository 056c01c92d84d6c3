/*
 * Base for Observable operators that keep a reference to their upstream source.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observable;

public abstract class WrappedObservable extends Observable {

    public final Observable source;

    public WrappedObservable(Observable sourceObservable) {
        this.source = sourceObservable;
    }

}
