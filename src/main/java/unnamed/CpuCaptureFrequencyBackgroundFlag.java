/*
 * Counter definition whose title and subtitle are fixed key strings, the first in dotted form and
 * the second in snake case.
 */
package unnamed;

import unnamed.perf.CounterDefinition;

public final class CpuCaptureFrequencyBackgroundFlag extends CounterDefinition {
    public static CpuCaptureFrequencyBackgroundFlag INSTANCE;

    @Override // unnamed.CounterDefinition
    public final String getTitle() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override // unnamed.CounterDefinition
    public final String getSubtitle() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
