/*
 * Holds four injected sources and two lazily computed values that HolderInitializer builds from
 * this holder, with selectors 0 and 1. getConfigValue forces the first value. lookupSet forces the
 * second, treats it as a map from LookupKey to LookupEntry, and collects the entries found for the
 * given keys.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class LazyLookupHolder {

    public final ConfigSource config;
    public final SessionSource sessionB;
    public final SessionController sessionC;
    public final ConfigSource sessionD;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;

    public LazyLookupHolder(ConfigSource config, SessionSource sessionB, SessionController sessionC, ConfigSource sessionD) {
        this.config = config;
        this.sessionB = sessionB;
        this.sessionC = sessionC;
        this.sessionD = sessionD;
        this.lazyFirst = LazyKt.lazy(new HolderInitializer(this, (byte)0));
        this.lazySecond = LazyKt.lazy(new HolderInitializer(this, (byte)1));
    }

    public final ConfigValue getConfigValue() {
        return (ConfigValue)this.lazyFirst.getValue();
    }

    /**
     * The keys list must not be null. Keys with no entry are skipped. The LinkedHashSet keeps
     * entries in first-seen key order and stores a repeated entry once, so keys [a, b, a] give at
     * most two entries.
     */
    public final LinkedHashSet lookupSet(List keys) {
        keys.getClass();
        LinkedHashSet result = new LinkedHashSet();
        Iterator iterator = keys.iterator();
        while(iterator.hasNext()) {
            LookupEntry entry = (LookupEntry)((Map)this.lazySecond.getValue()).get(((LookupKey)iterator.next()));
            if(entry != null) {
                result.add(entry);
            }
        }

        return result;
    }
}
