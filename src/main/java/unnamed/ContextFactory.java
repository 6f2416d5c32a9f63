/*
 * Builds a ValueProvider from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory {
    ValueProvider create(Context ctx);
}
