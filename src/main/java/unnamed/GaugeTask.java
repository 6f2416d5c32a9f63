/*
 * Runnable that forwards a session id and an AppProcessState to one of two static GaugeManager
 * entry points, chosen by a type byte. Type 0 calls GaugeManager.d and any other type calls
 * GaugeManager.a. All arguments are fixed at construction, so every run repeats the same call.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask implements Runnable {
    public final byte type;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final AppProcessState processState;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, AppProcessState processState, byte type) {
        this.type = type;
        this.processState = processState;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.processState);
                return;
        }
    }
}
