/*
 * Immutable key made of two strings and a ConfigKey2. Two keys are equal only when all three
 * fields are equal. The hash combines the same three fields, so equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
    public final String key;
    public final String label;
    public final ConfigKey2 source;

    public CompositeKey(String key, String label, ConfigKey2 source) {
        this.key = key;
        this.label = label;
        this.source = source;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompositeKey) {
            CompositeKey compositeKey = (CompositeKey) obj;
            // A null key, label or source in this instance throws NullPointerException here, while
            // hashCode accepts nulls.
            if (this.key.equals(compositeKey.key)
                    && this.label.equals(compositeKey.label)
                    && this.source.equals(compositeKey.source)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.key, this.label, this.source);
    }
}
