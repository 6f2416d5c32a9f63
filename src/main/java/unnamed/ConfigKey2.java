/*
 * Immutable key made of a name and three maps. The maps are copied into ImmutableMaps when the key
 * is built, so later changes to the HashMaps passed in do not affect it. Equality and hashing use
 * all four fields.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Objects;

public final class ConfigKey2 {
    public final String name;
    public final ImmutableMap first;
    public final ImmutableMap second;
    public final ImmutableMap third;

    public ConfigKey2(String name, HashMap first, HashMap second, HashMap third) {
        this.name = name;
        // ImmutableMap.copyOf throws NullPointerException when the map, or any key or value in it,
        // is null.
        this.first = ImmutableMap.copyOf(first);
        this.second = ImmutableMap.copyOf(second);
        this.third = ImmutableMap.copyOf(third);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigKey2) {
                ConfigKey2 configKey2 = (ConfigKey2) obj;
                // The name is compared null-safely, and the maps are compared by content.
                if (Objects.equals(this.name, configKey2.name) && this.first.equals(configKey2.first) && this.second.equals(configKey2.second)) {
                    if (this.third.equals(configKey2.third)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so keys that are equal always have
        // equal hashes.
        return Objects.hash(this.name, this.first, this.second, this.third);
    }
}
