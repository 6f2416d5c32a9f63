/*
 * Wraps one StateEvent delivery to the Bugsnag native bridge as a no-argument function. The
 * variant byte chooses between a session-start call and a low-memory update.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import com.bugsnag.android.StateEvent;
import com.bugsnag.android.ndk.NativeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeBridgeCallback extends Lambda implements Function0 {

    public final byte variant;
    public final NativeBridge bridge;
    public final StateEvent event;

    public NativeBridgeCallback(NativeBridge nativeBridge, StateEvent event, byte b) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        variant = b;
        bridge = nativeBridge;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 expects a StartSession, and any other variant casts to UpdateMemoryTrimEvent. A
        // mismatched event throws ClassCastException.
        switch (variant) {
            case 0:
                StateEvent.StartSession startEvent = (StateEvent.StartSession) event;
                // The unhandled count comes from a getter while the other three values are read as
                // fields; both branches return Unit.
                bridge.startedSession(startEvent.id, startEvent.startedAt, startEvent.handledCount, startEvent.getUnhandledCount());
                return unit;
            default:
                StateEvent.UpdateMemoryTrimEvent memoryEvent = (StateEvent.UpdateMemoryTrimEvent) event;
                bridge.updateLowMemory(memoryEvent.isLowMemory, memoryEvent.memoryTrimLevelDescription);
                return unit;
        }
    }
}
