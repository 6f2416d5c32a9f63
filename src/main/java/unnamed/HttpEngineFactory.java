/*
 * Creates an Android HttpEngine builder from a context; the other method does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.http.HttpEngine;

public abstract class HttpEngineFactory {
    public static HttpEngine.Builder
    createBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }

    public static void noOp() {}
}
