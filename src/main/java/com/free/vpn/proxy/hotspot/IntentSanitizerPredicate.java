/*
 * Implements the androidx Predicate with one class for twelve tests chosen by kind: kinds 0 to 10
 * call static helpers on IntentSanitizer.Builder, each after casting the value to the type that
 * helper takes, and any other kind calls PredicateDefaults.isAllowed. The and, negate and or
 * methods behave alike for every kind, delegating to PredicateDefaults with this predicate as the
 * left side. A value whose runtime type does not match the cast for its kind fails with
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
   /**
    * Fixed at construction and read only to pick the test; values outside 0 to 10, negative ones
    * included, share the default branch.
    */
   public final int kind;

   public IntentSanitizerPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public Predicate and(Predicate other) {
      // Each branch makes the same call, so for every kind the combined predicate comes from
      // PredicateDefaults.and; the parameter is reused to hold that result.
      switch (this.kind) {
         case 0:
            other = PredicateDefaults.and(this, other);
            break;
         case 1:
            other = PredicateDefaults.and(this, other);
            break;
         case 2:
            other = PredicateDefaults.and(this, other);
            break;
         case 3:
            other = PredicateDefaults.and(this, other);
            break;
         case 4:
            other = PredicateDefaults.and(this, other);
            break;
         case 5:
            other = PredicateDefaults.and(this, other);
            break;
         case 6:
            other = PredicateDefaults.and(this, other);
            break;
         case 7:
            other = PredicateDefaults.and(this, other);
            break;
         case 8:
            other = PredicateDefaults.and(this, other);
            break;
         case 9:
            other = PredicateDefaults.and(this, other);
            break;
         case 10:
            other = PredicateDefaults.and(this, other);
            break;
         default:
            other = PredicateDefaults.and(this, other);
      }

      return other;
   }

   @Override
   public Predicate negate() {
      Predicate negated;
      // As in and, all branches are alike, so the negated predicate always comes from
      // PredicateDefaults.negate.
      switch (this.kind) {
         case 0:
            negated = PredicateDefaults.negate(this);
            break;
         case 1:
            negated = PredicateDefaults.negate(this);
            break;
         case 2:
            negated = PredicateDefaults.negate(this);
            break;
         case 3:
            negated = PredicateDefaults.negate(this);
            break;
         case 4:
            negated = PredicateDefaults.negate(this);
            break;
         case 5:
            negated = PredicateDefaults.negate(this);
            break;
         case 6:
            negated = PredicateDefaults.negate(this);
            break;
         case 7:
            negated = PredicateDefaults.negate(this);
            break;
         case 8:
            negated = PredicateDefaults.negate(this);
            break;
         case 9:
            negated = PredicateDefaults.negate(this);
            break;
         case 10:
            negated = PredicateDefaults.negate(this);
            break;
         default:
            negated = PredicateDefaults.negate(this);
      }

      return negated;
   }

   @Override
   public Predicate or(Predicate other) {
      // Same pattern as and, using PredicateDefaults.or; other is overwritten with the combined
      // predicate and returned.
      switch (this.kind) {
         case 0:
            other = PredicateDefaults.or(this, other);
            break;
         case 1:
            other = PredicateDefaults.or(this, other);
            break;
         case 2:
            other = PredicateDefaults.or(this, other);
            break;
         case 3:
            other = PredicateDefaults.or(this, other);
            break;
         case 4:
            other = PredicateDefaults.or(this, other);
            break;
         case 5:
            other = PredicateDefaults.or(this, other);
            break;
         case 6:
            other = PredicateDefaults.or(this, other);
            break;
         case 7:
            other = PredicateDefaults.or(this, other);
            break;
         case 8:
            other = PredicateDefaults.or(this, other);
            break;
         case 9:
            other = PredicateDefaults.or(this, other);
            break;
         case 10:
            other = PredicateDefaults.or(this, other);
            break;
         default:
            other = PredicateDefaults.or(this, other);
      }

      return other;
   }

   @Override
   public boolean test(Object value) {
      // The value must have the type its branch casts to: ComponentName for kinds 0 and 7, String
      // for 2, 4, 5 and 6, Uri for 3 and 8, ClipData for 9, and no cast for 1 and 10.
      switch (this.kind) {
         case 0:
            return IntentSanitizer.Builder.j((ComponentName) value);
         case 1:
            return IntentSanitizer.Builder.i(value);
         case 2:
            return IntentSanitizer.Builder.p((String) value);
         case 3:
            return IntentSanitizer.Builder.l((Uri) value);
         case 4:
            return IntentSanitizer.Builder.b((String) value);
         case 5:
            return IntentSanitizer.Builder.k((String) value);
         case 6:
            return IntentSanitizer.Builder.f((String) value);
         case 7:
            return IntentSanitizer.Builder.a((ComponentName) value);
         case 8:
            return IntentSanitizer.Builder.m((Uri) value);
         case 9:
            return IntentSanitizer.Builder.q((ClipData) value);
         case 10:
            return IntentSanitizer.Builder.o(value);
         default:
            // Kinds outside 0 to 10 fall back to PredicateDefaults.isAllowed with the uncast
            // value.
            return PredicateDefaults.isAllowed(value);
      }
   }
}
