package com.free.vpn.proxy.hotspot;

import io.reactivex.Observable;

/**
 * The upstream that ObservableAdapter wraps: an Observable of a call's retrofit Responses. No file
 * creates one or reads a member of it beyond subscribe.
 */
public abstract class CallSource extends Observable {
}
