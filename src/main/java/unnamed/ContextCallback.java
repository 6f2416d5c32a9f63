/*
 * A Function1 that dispatches on kind. Kinds 0 and 1 pass the Context argument to
 * ContextInitializer's static init or update method and return its result. Any other kind expects
 * a Long and returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextCallback implements Function1 {
    public final byte kind;
    public final ContextInitializer owner;

    public ContextCallback(ContextInitializer owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ContextInitializer owner = this.owner;
        switch (b) {
            case 0:
                return ContextInitializer.initWithContext(owner, (Context) obj);
            case 1:
                return ContextInitializer.updateWithContext(owner, (Context) obj);
            default:
                Long l = (Long) obj;
                Context context = AppContext.current;
                // owner.sync() runs only when both the navigator check and the debug flag are
                // true.
                if (ActivityNavigator.isAvailable(AppContextProvider.get()) && DebugFlags.isEnabled()) {
                    owner.sync();
                }
                return Unit.INSTANCE;
        }
    }
}
