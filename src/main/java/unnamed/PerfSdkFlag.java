/*
 * A counter definition whose title is a fixed performance SDK key.
 */
package unnamed;

import unnamed.perf.CounterDefinition;

public final class PerfSdkFlag extends CounterDefinition {

    public static PerfSdkFlag instance;

    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
