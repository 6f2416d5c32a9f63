/*
 * EventContext that answers every query with an empty or neutral value. It gives no resolved
 * values, a count of zero, no lookups, an empty map, a fixed settings record built on an empty
 * list, and reports itself enabled; null keys throw from getClass.
 */
package unnamed;

import kotlin.reflect.KClass;

import java.util.Map;

public final class EmptySettingsProvider implements EventContext {
    public final EmptyMap map;
    public final EventRecord config;

    public EmptySettingsProvider() {
        EmptyMap emptyMap = EmptyMap.EMPTY_MAP;
        emptyMap.getClass();
        this.map = emptyMap;

        this.config = new EventRecord(EmptyList2.EMPTY_LIST, null, null, null, null, 62);
    }

    @Override
    public final Object resolveValue(KClass classKey) {
        classKey.getClass();
        return null;
    }

    @Override
    public final long getCount() {
        return 0L;
    }

    @Override
    public final Object lookup(SettingsKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object fallback(SettingsKey key, ArrayMapHolder holder) {
        key.getClass();
        // Returns the fallback holder it was given unchanged, since nothing is stored.
        return holder;
    }

    @Override
    public final EventRecord getSettings() {
        return this.config;
    }

    @Override
    public final Map asMap() {
        return this.map;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
