/*
 * Creates a Provider3 from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory {
   Provider3 create(Context context);
}
