/*
 * Wraps an ActivityRule as a predicate that is true when any of the rule's filters matches, with
 * kind choosing whether the tested object is an Activity or an Intent.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.ActivityFilter;
import androidx.window.extensions.core.util.function.Predicate;

public final class ActivityRulePredicate implements Predicate {

    final public int kind;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int i) {
        this.kind = i;
        this.rule = activityRule;
    }

    @Override
    final public boolean test(Object obj) {
        // Kind 0 casts the argument to Activity and uses matchesActivity; any other kind casts it
        // to Intent and uses matchesIntent. A rule with no filters gives false, and an argument of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                for (ActivityFilter filter : this.rule.getFilters()) {
                    if (filter.matchesActivity((Activity) obj)) return true;
                }
                return false;
            default:
                for (ActivityFilter filter : this.rule.getFilters()) {
                    if (filter.matchesIntent((Intent) obj)) return true;
                }
                return false;
        }
    }
}
