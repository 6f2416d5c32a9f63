/*
 * One-argument predicate whose behavior depends on a kind byte. Kind 0 tests whether any
 * ActivityFilter in the set matches an Intent, and kind 1 whether any matches an Activity. Every
 * other kind tests that a ComponentEntry's name is absent from the set. Results are returned boxed
 * as Boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ResolverMatchPredicate implements Function1 {
    public final byte either;
    public final Set set;

    public ResolverMatchPredicate(Set collection, byte kind) {
        super();
        this.either = (kind);
        this.set = collection;
    }

    @Override
    public Object invoke(Object activityOrIntent) {
        Iterable filters;
        Iterator iterator;
        boolean result;
        switch (this.either) {
            case 0:
                Intent intent = (Intent) activityOrIntent;
                filters = (Iterable) this.set;
                // An empty collection returns false at once, the same answer the loop gives when
                // it runs out of filters.
                if (filters instanceof Collection && ((Collection) filters).isEmpty()) {
                    result = false;

                    return Boolean.valueOf(result);
                } else {
                    iterator = filters.iterator();
                    ActivityFilter activityFilter;

                    // The loop stops at the first matching filter: with filters [A, B, C] where B
                    // matches, C is never checked and the result is true.
                    do {
                        if (!iterator.hasNext()) {
                            result = false;

                            return Boolean.valueOf(result);
                        }

                        activityFilter = (ActivityFilter) iterator.next();

                    } while (!activityFilter.matchesIntent(intent));

                    result = true;

                    return Boolean.valueOf(result);
                }
            case 1:
                Activity activity = (Activity) activityOrIntent;
                filters = (Iterable) this.set;
                if (filters instanceof Collection && ((Collection) filters).isEmpty()) {
                    result = false;

                    return Boolean.valueOf(result);
                } else {
                    iterator = filters.iterator();
                    ActivityFilter activityFilter;

                    do {
                        if (!iterator.hasNext()) {
                            result = false;

                            return Boolean.valueOf(result);
                        }

                        activityFilter = (ActivityFilter) iterator.next();

                    } while (!activityFilter.matchesActivity(activity));

                    result = true;

                    return Boolean.valueOf(result);
                }
            default:
                // Here the set is treated as names rather than filters, so for a set {x} an entry
                // named x yields false and any other name yields true.
                ComponentEntry resolverTypes = (ComponentEntry) activityOrIntent;
                return !this.set.contains(resolverTypes.name);
        }
    }
}
