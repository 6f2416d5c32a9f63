/*
 * Pairs a context with a font provider authority. The static CACHE map is one object shared by all
 * instances rather than held per instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FontRequestCache {
    public static final HashMap CACHE = new HashMap();

    public final Context context;
    public final String providerAuthority;

    public FontRequestCache(Context context, String providerAuthority) {
        this.context = context;
        this.providerAuthority = providerAuthority;
    }
}
