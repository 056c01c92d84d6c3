/*
 * Combines predicates by kind. Kind 0 is the AND of first and second, kind 1 is their OR, and kind
 * 2, set by the Class constructor, runs first only on objects that are instances of the stored
 * class.
 */
package com.free.vpn.proxy.hotspot;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final Predicate first;
    final public Object second;
    final public int kind;

    /**
     * Kind 2 or higher makes test treat second as a Class, so this constructor is suited to kinds
     * 0 and 1.
     */
    public CombinedPredicate(Predicate predicate, Predicate predicate2, int i) {
        this.kind = i;
        this.first = predicate;
        this.second = predicate2;
    }

    @Override
    final public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    final public Predicate negate() {
        // All three branches delegate to the same default negate.
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    final public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    final public boolean test(Object testee) {
        switch (this.kind) {
            case 0:
                // Because && and || short-circuit, second is not evaluated when first alone
                // decides the result.
                return this.first.test(testee) && ((Predicate) this.second).test(testee);
            case 1:
                return this.first.test(testee) || ((Predicate) this.second).test(testee);
            default:
                // A non-instance returns false without calling first. Otherwise the cast hands
                // first a value of the stored type.
                return ((Class) this.second).isInstance(testee) && this.first.test(((Class) this.second).cast(testee));
        }
    }

    public CombinedPredicate(Class cls, Predicate predicate) {
        this.kind = 2;
        this.second = cls;
        this.first = predicate;
    }
}
