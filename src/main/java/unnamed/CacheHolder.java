/*
 * Pairs an empty insertion-ordered map with a ClientOptions built from an ArrayHolder2. That is
 * either the one passed in or ArrayHolderDefaults.DEFAULT, which must be non-null or
 * requireNonNull throws.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class CacheHolder {
    public final LinkedHashMap entries;
    public final ClientOptions cache;

    public CacheHolder(ArrayHolder2 arrayHolder2) {
        entries = new LinkedHashMap();
        cache = new ClientOptions(arrayHolder2);
    }

    public CacheHolder() {
        entries = new LinkedHashMap();
        cache = new ClientOptions(Objects.requireNonNull(ArrayHolderDefaults.DEFAULT));
    }
}
