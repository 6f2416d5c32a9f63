/*
 * Identifies something by class plus optional name and can serve as a map key: equality needs the
 * very same Class object and equal names, and an empty name is stored as null so it equals an
 * absent one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NamedType implements Serializable {
    protected final int hash;
    protected final String name;
    protected final Class<?> type;

    public NamedType(Class<?> cls, String str) {
        this.type = cls;
        // The hash is fixed here from the class name and the raw name argument, before an empty
        // name is turned into null.
        this.hash = cls.getName().hashCode() + (str == null ? 0 : str.hashCode());
        this.name = (str == null || str.isEmpty()) ? null : str;
    }

    public final String getName() {
        return this.name;
    }

    public final Class<?> getType() {
        return this.type;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only NamedType instances compare equal; null and other classes return false early.
        if (obj.getClass() != NamedType.class) {
            return false;
        }
        NamedType namedType = (NamedType) obj;
        return this.type == namedType.type && Objects.equals(this.name, namedType.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[NamedType, class ").append(this.type.getName()).append(", name: ");
        String str = this.name;
        return StringBuilderUtils.concat(builder, str == null ? "null" : StringBuilderUtils.concat(new StringBuilder("'"), str, "'"), "]");
    }
}
