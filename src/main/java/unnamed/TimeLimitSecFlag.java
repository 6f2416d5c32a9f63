/*
 * Counter definition identified by the fixed key string that getTitle returns.
 */
package unnamed;

import unnamed.perf.CounterDefinition;

public final class TimeLimitSecFlag extends CounterDefinition {
    public static TimeLimitSecFlag INSTANCE;

    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
