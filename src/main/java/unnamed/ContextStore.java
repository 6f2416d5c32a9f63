package unnamed;

import android.content.Context;

/** Holds the application context (ValueFactory2 kind 9 builds one over MixinApplication's). */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
