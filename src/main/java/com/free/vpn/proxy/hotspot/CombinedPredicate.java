package com.free.vpn.proxy.hotspot;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Kind 0 requires both predicates to pass and kind 1 requires either. Kind 2 is set only by the
 * Class constructor and tests against that class.
 */
public final class CombinedPredicate implements Predicate {
    public final Predicate first;
    final public Object second;
    final public int kind;

    /**
     * Pass 0 or 1 here. Any other value takes the class branch in test, which casts second to
     * Class and throws ClassCastException.
     */
    public CombinedPredicate(Predicate predicate, Predicate predicate2, int i) {
        this.kind = i;
        this.first = predicate;
        this.second = predicate2;
    }

    @Override
    final public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    final public Predicate negate() {
        // Every kind negates the same way.
        switch (this.kind) {
            case 0:
                return PredicateDefaults.negate(this);
            case 1:
                return PredicateDefaults.negate(this);
            default:
                return PredicateDefaults.negate(this);
        }
    }

    @Override
    final public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    final public boolean test(Object testee) {
        switch (this.kind) {
            case 0:
                return PredicateDefaults.testBoth(this.first, (Predicate) this.second, testee);
            case 1:
                return PredicateDefaults.testEither(this.first, (Predicate) this.second, testee);
            default:
                return IntentSanitizer.Builder.e((Class) this.second, this.first, testee);
        }
    }

    public CombinedPredicate(Class cls, Predicate predicate) {
        this.kind = 2;
        this.second = cls;
        this.first = predicate;
    }
}
