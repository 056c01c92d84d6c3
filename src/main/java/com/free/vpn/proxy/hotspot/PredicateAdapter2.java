/*
 * Adapts one of four delegates to an androidx Predicate, chosen by kind: equality with a
 * ComponentName, null-tolerant equality, the negation of another predicate, or a UriMatcher hit
 * test. Every composition method falls back to the interface default, so only test differs by
 * kind.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class PredicateAdapter2 implements Predicate {

    public final int kind;

    public final Object delegate;

    public PredicateAdapter2(Object delegate, int type) {
        this.kind = type;
        this.delegate = delegate;
    }

    @Override
    public final Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            default:
                break;
        }
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The delegate must be a non-null ComponentName; a null argument simply gives
                // false.
                return ((ComponentName) delegate).equals((ComponentName) obj);
            case 1:
                // Objects.equals treats two nulls as equal, so a null delegate matches a null
                // argument.
                return java.util.Objects.equals(delegate, obj);
            case 2:
                return !((Predicate) delegate).test(obj);
            default:
                // Any match code other than NO_MATCH counts as true, including 0.
                return ((UriMatcher) delegate).match((Uri) obj) != UriMatcher.NO_MATCH;
        }
    }
}
