/*
 * Callback that resolves an object from a Firebase ComponentContainer.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.components.ComponentContainer;

public interface ResultProvider {

    Object resolve(ComponentContainer container);
}
