/*
 * Maps strings to their interned copies so that repeated values share one instance. A hit returns
 * the stored copy. A miss interns the string, stores it and returns it, first clearing the whole
 * map once it holds 180 entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StringInternCache extends ConcurrentHashMap<String, String> {
    public static final StringInternCache instance = new StringInternCache();
    private final Object lock = new Object();

    private StringInternCache() {
        super(180, 0.8f, 4);
    }

    public final String intern(String str) {
        String str2 = get(str);
        if (str2 != null) {
            return str2;
        }
        // drop everything once the cache is full
        if (size() >= 180) {
            synchronized (this.lock) {
                // Checked again under the lock, so threads that were waiting behind a clear do not
                // clear again.
                if (size() >= 180) {
                    clear();
                }
            }
        }
        String strIntern = str.intern();
        put(strIntern, strIntern);
        return strIntern;
    }
}
