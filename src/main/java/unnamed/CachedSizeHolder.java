/*
 * Mutable size holder with a shared EMPTY instance, which the static block sets up with a null
 * size and hasSize false.
 */
package unnamed;

import android.util.Size;

public final class CachedSizeHolder {
    public static final CachedSizeHolder EMPTY;
    public Size size;
    public boolean hasSize;

    static {
        CachedSizeHolder holder = new CachedSizeHolder();
        holder.size = null;
        holder.hasSize = false;
        EMPTY = holder;
    }
}
