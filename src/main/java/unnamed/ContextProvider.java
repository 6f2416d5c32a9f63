/*
 * Produces a new context wrapper on each call: kind 0 wraps the base context found from the
 * AppContext, and any other kind wraps the AppContext itself in a MutableContextWrapper.
 */
package unnamed;

import android.content.MutableContextWrapper;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {

    public final AppContext context;
    public final byte kind;

    public ContextProvider(AppContext appContext, byte b) {
        this.kind = b;
        this.context = appContext;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        AppContext context = this.context;
        switch (b) {
            case 0:
                // requireNonNull throws NullPointerException when no base context is found.
                return new ContextWrapper2(Objects.requireNonNull(AndroidUtils.findBaseContext(context)));
            default:
                return new MutableContextWrapper(context);
        }
    }
}
