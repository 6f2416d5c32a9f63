/*
 * Pairs two activity component names and, through MatcherUtils, checks whether a running activity
 * plus either a second activity or a launch intent fit them. A match requires both the primary
 * side and the secondary side to match. Equality and hashing use only the two names, and toString
 * rebuilds ComponentName objects and always reports a null secondary action.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.window.core.ActivityComponentInfo;
import androidx.window.embedding.MatcherUtils;

/**
 * Matches a primary and a secondary activity by component name. Both names go through
 * MatcherUtils.validateComponentName when the filter is built, so a rejected name fails
 * construction.
 */
public final class SplitPairFilter {
    public final ActivityComponentInfo primary;
    public final ActivityComponentInfo secondary;

    public SplitPairFilter(final ComponentName primaryActivityName, final ComponentName secondaryActivityName) {
        super();
        this.primary = new ActivityComponentInfo(primaryActivityName);
        this.secondary = new ActivityComponentInfo(secondaryActivityName);
        // Validation runs after both fields are set, so a failure for the secondary name happens
        // only after the primary name has passed.
        final ActivityComponentInfo n = this.primary;
        MatcherUtils.INSTANCE.validateComponentName$window_release(n.getPackageName(), n.getClassName());
        final ActivityComponentInfo n2 = this.secondary;
        MatcherUtils.INSTANCE.validateComponentName$window_release(n2.getPackageName(), n2.getClassName());
    }

    public final boolean matchesPrimaryAndIntent(final Activity activity, final Intent intent) {
        // Short-circuits: the intent is not examined when the activity fails the primary match.
        return MatcherUtils.INSTANCE.isActivityMatching$window_release(activity, this.primary) && MatcherUtils.INSTANCE.isIntentMatching$window_release(intent, this.secondary);
    }

    public final boolean matchesPrimaryAndSecondary(final Activity activity, final Activity activity2) {
        return MatcherUtils.INSTANCE.isActivityMatching$window_release(activity, this.primary) && MatcherUtils.INSTANCE.isActivityMatching$window_release(activity2, this.secondary);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so only another SplitPairFilter can
        // be equal.
        if (SplitPairFilter.class.equals((o != null) ? o.getClass() : null)) {
            final SplitPairFilter splitPairFilter = (SplitPairFilter)o;
            return this.primary.equals(splitPairFilter.primary) && this.secondary.equals(splitPairFilter.secondary);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: primary hash 1 and secondary hash 2 give (1 * 31 + 2) * 31 = 1023.
        return (this.primary.hashCode() * 31 + this.secondary.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final ActivityComponentInfo primary = this.primary;
        final ComponentName componentName = new ComponentName(primary.getPackageName(), primary.getClassName());
        final ActivityComponentInfo secondary = this.secondary;
        return "SplitPairFilter{primaryActivityName=" + componentName + ", secondaryActivityName=" + new ComponentName(secondary.getPackageName(), secondary.getClassName()) + ", secondaryActivityAction=null}";
    }
}
