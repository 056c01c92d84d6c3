/*
 * Two-argument function bound to a PersonalServersSubsFragment, where kind picks the static
 * fragment method that receives the arguments. Kinds 0 and 1 take a String request key and a
 * Bundle and pass them to m and q respectively. Any other kind takes an Integer position and a
 * PersonalServersSubscriptionItemVM and passes them to o. Every branch returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment;

import kotlin.jvm.functions.Function2;

public final class PersonalServersFunction implements Function2 {
    public final int kind;
    public final PersonalServersSubsFragment fragment;

    public PersonalServersFunction(PersonalServersSubsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String requestKey = (String) p1;
                Bundle result = (Bundle) p2;
                PersonalServersSubsFragment.m(fragment, requestKey, result);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String requestKey = (String) p1;
                Bundle result = (Bundle) p2;
                PersonalServersSubsFragment.q(fragment, requestKey, result);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The Integer is unboxed here, so a null p1 throws NullPointerException. An
                // argument of the wrong type throws ClassCastException in any branch.
                int position = (Integer) p1;
                PersonalServersSubscriptionItemVM item = (PersonalServersSubscriptionItemVM) p2;
                PersonalServersSubsFragment.o(fragment, position, item);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
