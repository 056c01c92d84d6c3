/*
 * Acts as a StateChangeListener that forwards one boolean state change to every listener
 * registered in a ListenerRegistry.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ListenerDispatcher implements StateChangeListener {
    public final ListenerRegistry owner;

    public ListenerDispatcher(ListenerRegistry registry) {
        this.owner = registry;
    }

    public final void dispatch(boolean z) {
        ThreadUtils.checkThread();
        ArrayList arrayList;
        // Copies the set while holding the registry's lock and calls listeners after releasing it,
        // so a listener may register or unregister during dispatch without disturbing this loop;
        // call order follows HashSet iteration.
        synchronized (owner) {
            arrayList = new ArrayList((HashSet) owner.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((StateChangeListener) it.next()).dispatch(z);
        }
    }
}
