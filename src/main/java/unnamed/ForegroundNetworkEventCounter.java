/*
 * A counter definition whose title is a fixed Firebase Performance counter name for network events
 * counted in the foreground.
 */
package unnamed;

import unnamed.perf.CounterDefinition;

public final class ForegroundNetworkEventCounter extends CounterDefinition {
    public static ForegroundNetworkEventCounter INSTANCE;

    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
