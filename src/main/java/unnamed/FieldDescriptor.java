package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * One field an object encoder writes: its name and its properties (annotation values keyed by
 * annotation type, such as the {@link Severity2} protobuf tag), as the bundled encoders copy
 * describes fields.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** A field with only a name. */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static FieldDescriptor named(String name) {
        return of(name);
    }

    public static FieldDescriptor c(String name) {
        return of(name);
    }

    public String getName() {
        return name;
    }

    /** The property filed under the annotation type, or null. */
    public Object getProperty(Class type) {
        return properties.get(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 1000003 ^ properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
