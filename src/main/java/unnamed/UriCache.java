/*
 * Holds a static WeakHashMap; class initialization also parses two URI strings.
 */
package unnamed;

import android.net.Uri;

import java.util.WeakHashMap;

public abstract class UriCache {
	public static final WeakHashMap cache;

	static {
		Uri.parse("*");
		Uri.parse("");
		cache = new WeakHashMap();
	}
}
