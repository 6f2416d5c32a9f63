/*
 * Tests a Pair against every ActivityPairFilter held in a SplitRules object and returns true as
 * soon as one filter accepts it. The kind byte picks the pair's shape. Kind 0 treats both elements
 * as Activity objects and asks each filter to match primary and secondary. Any other kind treats
 * the pair as an Activity and an Intent. An empty filter collection returns false without reading
 * the pair's elements.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import androidx.window.reflection.Predicate2;

import java.util.Collection;
import java.util.Iterator;

public final class ActivityPairPredicate implements Predicate2 {
    /**
     * 0 selects the Activity-to-Activity check; every other value selects the Activity-to-Intent
     * check.
     */
    public final byte kind;
    public final SplitRules rules;

    public ActivityPairPredicate(SplitRules splitRules, byte b) {
        this.kind = b;
        this.rules = splitRules;
    }

    @Override
    public final boolean test(Object obj) {
        byte b = this.kind;
        boolean z = true;
        SplitRules splitRules = this.rules;
        Pair pair = (Pair) obj;
        switch (b) {
            case 0: {
                // Calling getClass() on a null pair throws NullPointerException, so null input
                // fails here instead of returning false.
                pair.getClass();
                Iterable iterable = (Iterable) splitRules.filters;
                // Iteration is skipped only for an empty Collection; an Iterable that is not a
                // Collection is always iterated, even if it yields nothing.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    ActivityPairFilter filter;
                    Activity activity;
                    Object second;
                    do {
                        if (!it.hasNext()) {
                            return false;
                        }
                        filter = (ActivityPairFilter) it.next();
                        Object first = pair.first;
                        // Both elements are null-checked on every pass before the casts, so a null
                        // element throws rather than being skipped.
                        first.getClass();
                        activity = (Activity) first;
                        second = pair.second;
                        second.getClass();
                    } while (!filter.matchesPrimaryAndSecondary(activity, (Activity) second));
                    return z;
                }
                return false;
            }
            default: {
                pair.getClass();
                Iterable iterable2 = (Iterable) splitRules.filters;
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    ActivityPairFilter filter2;
                    Activity activity2;
                    Object second2;
                    do {
                        if (!it2.hasNext()) {
                            return false;
                        }
                        filter2 = (ActivityPairFilter) it2.next();
                        Object first2 = pair.first;
                        first2.getClass();
                        activity2 = (Activity) first2;
                        second2 = pair.second;
                        second2.getClass();
                    } while (!filter2.matchesPrimaryAndIntent(activity2, (Intent) second2));
                    return z;
                }
                return false;
            }
        }
    }
}
