package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Matches a primary and a secondary activity by component name. Both names go through
 * ActivityMatcher.validateComponentName when the filter is built, so a rejected name fails
 * construction.
 */
public final class SplitPairFilter {
    public final ActivityNameInfo primary;
    public final ActivityNameInfo secondary;

    public SplitPairFilter(final ComponentName primaryActivityName, final ComponentName secondaryActivityName) {
        super();
        this.primary = new ActivityNameInfo(primaryActivityName);
        this.secondary = new ActivityNameInfo(secondaryActivityName);
        final ActivityNameInfo n = this.primary;
        ActivityMatcher.validateComponentName(n.packageName, n.className);
        final ActivityNameInfo n2 = this.secondary;
        ActivityMatcher.validateComponentName(n2.packageName, n2.className);
    }

    /**
     * True only when the activity fits primary and the given intent fits secondary.
     */
    public final boolean matchesPrimaryAndIntent(final Activity activity, final Intent intent) {
        return ActivityMatcher.activityMatches(activity, this.primary) && ActivityMatcher.intentMatches(intent, this.secondary);
    }

    public final boolean matchesPrimaryAndSecondary(final Activity activity, final Activity activity2) {
        return ActivityMatcher.activityMatches(activity, this.primary) && ActivityMatcher.activityMatches(activity2, this.secondary);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class check rather than instanceof. Because the class is final, both give
        // the same result.
        if (SplitPairFilter.class.equals((o != null) ? o.getClass() : null)) {
            final SplitPairFilter splitPairFilter = (SplitPairFilter)o;
            return this.primary.equals(splitPairFilter.primary) && this.secondary.equals(splitPairFilter.secondary);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both names in order, so swapping primary and secondary usually changes the hash.
        // This matches equals, which also depends on order.
        return (this.primary.hashCode() * 31 + this.secondary.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final ActivityNameInfo primary = this.primary;
        final ComponentName componentName = new ComponentName(primary.packageName, primary.className);
        final ActivityNameInfo secondary = this.secondary;
        // The secondary action is always printed as null; this class has no action field.
        return "SplitPairFilter{primaryActivityName=" + componentName + ", secondaryActivityName=" + new ComponentName(secondary.packageName, secondary.className) + ", secondaryActivityAction=null}";
    }
}
