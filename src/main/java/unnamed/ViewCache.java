/*
 * Keeps a resolver and a HashMap that starts empty; the context argument is not kept.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ViewCache {
	public final HashMap cache = new HashMap();
	public final ValueProvider2 resolver;

	public ViewCache(Context context, ValueProvider2 resolver) {
		this.resolver = resolver;
	}
}
