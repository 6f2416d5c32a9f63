/*
 * Maps Option keys to chosen values, with unset keys reading as each option's default.
 * updateDigest walks the entries in map order and passes each key's bytes, its value and the
 * digest to that option's updater. equals and hashCode defer to the map, so instances with the
 * same entries compare equal.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements Charsets2 {
    public final HashCachingArrayMap values = new HashCachingArrayMap(0);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            MenuItemCache simpleArrayMap = this.values;
            if (i >= simpleArrayMap.count) {
                return;
            }
            Option option = (Option) simpleArrayMap.keyAt(i);
            Object value = this.values.valueAt(i);
            CacheKeyUpdater updater = option.updater;
            // Key bytes are encoded once and cached on the Option itself, shared by every Options
            // holding it.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Charsets2.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
            i++;
        }
    }

    public final Object valueOf(Option option) {
        MenuItemCache simpleArrayMap = this.values;
        // containsKey is checked first, so a key stored with a null value returns null rather than
        // the default.
        return simpleArrayMap.containsKey(option) ? simpleArrayMap.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
