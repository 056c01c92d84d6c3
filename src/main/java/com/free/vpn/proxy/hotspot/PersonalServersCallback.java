/*
 * Kotlin Function1 that passes its argument to one of six static handlers on
 * PersonalServersSubsFragment, picked by the kind code given at construction, and returns that
 * handler's result.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.vpn.Server;
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PersonalServersCallback implements Function1 {
    public final int kind;
    public final PersonalServersSubsFragment fragment;

    public PersonalServersCallback(PersonalServersSubsFragment personalServersSubsFragment, int i) {
        this.kind = i;
        this.fragment = personalServersSubsFragment;
    }

    public final Object invoke(Object obj) {
        // Kind 0 expects a Server, 1 to 3 a List, 4 a SubscriptionEvent, and any other value a
        // ProcessingPayMethodItem; an argument of another type fails its cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PersonalServersSubsFragment.onServerSelected(this.fragment, (Server) obj);
            case 1:
                return PersonalServersSubsFragment.onListChanged(this.fragment, (List) obj);
            case 2:
                return PersonalServersSubsFragment.onItemsChanged(this.fragment, (List) obj);
            case 3:
                return PersonalServersSubsFragment.onEntriesChanged(this.fragment, (List) obj);
            case 4:
                return PersonalServersSubsFragment.onSubscriptionEvent(this.fragment, (SubscriptionEvent) obj);
            default:
                return PersonalServersSubsFragment.onPayMethodItem(this.fragment, (ProcessingPayMethodItem) obj);
        }
    }
}
