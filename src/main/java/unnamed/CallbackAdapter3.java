/*
 * Adapts a PanelController's two optional callbacks to a Kotlin one-argument function: kind 0
 * sends the PanelEvent to the primary callback, any other kind to the secondary one, and both
 * paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter3 implements Function1 {
    public final byte kind;

    public final PanelController owner;

    public CallbackAdapter3(PanelController c, byte b) {
        super();
        this.kind = b;
        this.owner = c;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        byte b;
        PanelController c;
        PerpsActionHandler primary;
        CoroutineEffectAction secondary;
        b = this.kind;
        c = this.owner;
        PanelEvent event = (PanelEvent) argument;
        switch(b) {
            case 0: 
                // getClass() acts as a null check, so a null event throws before any hook or
                // callback runs.
                event.getClass();
                // Runs even when primaryCallback is null.
                c.beforePrimaryCallback();
                primary = c.primaryCallback;
                if(primary != null) {
                    primary.invoke(event);
                }
                return Unit.INSTANCE;
            default: 
                event.getClass();
                secondary = c.secondaryCallback;
                if(secondary != null) {
                    secondary.invoke(event);
                }
                return Unit.INSTANCE;
        }
    }
}
