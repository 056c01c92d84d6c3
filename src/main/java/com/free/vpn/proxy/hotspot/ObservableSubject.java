package com.free.vpn.proxy.hotspot;

/** A subject that holds its observers' disposables and drops each one that is disposed (ObserverDisposable). */
public interface ObservableSubject {
    void remove(ObserverDisposable disposable);
}
