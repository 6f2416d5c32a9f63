package unnamed;

import android.content.Context;

/**
 * Base of ContextView: keeps the context and provider it is made with.
 */
public abstract class BaseContextView {
    public final Context context;
    public final BaseContextProvider provider;

    public BaseContextView(Context context, BaseContextProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
