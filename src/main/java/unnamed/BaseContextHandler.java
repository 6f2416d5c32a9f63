/*
 * Abstract AbstractHandler subtype whose attach(Context, Options) hook does nothing unless a
 * subclass overrides it.
 */
package unnamed;

import android.content.Context;

public abstract class BaseContextHandler extends AbstractHandler {
    public void attach(Context context, Options options){}

}
