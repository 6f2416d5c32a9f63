package unnamed;

import java.io.Serializable;

/**
 * Information regarding a single location within a path.
 */
public final class PathSegment implements Serializable {
    /**
     * Name of the field within the referenced object.
     */
    protected String fieldName;
    /**
     * Index of the element; -1 when the segment was created from a field name.
     */
    protected int index;
    /**
     * Referenced object, or its class; may be null.
     */
    protected transient Object reference;
    /**
     * Lazily-constructed description of the segment
     */
    protected String cachedDescription;

    /**
     * Constructor for creating segment out of Object with a field, but
     * no index
     */
    public PathSegment(Object referencedValue, String fieldName)
    {
        index = -1;
        reference = referencedValue;
        if (fieldName == null) {
            Errors2.illegalArgument("Cannot pass null fieldName");
            throw null;
        }
        this.fieldName = fieldName;
    }

    @Override
    public String toString()
    {
        if (cachedDescription != null) {
            return cachedDescription;
        }
        StringBuilder sb = new StringBuilder();

        if (reference == null) {
            sb.append("UNKNOWN");
        } else {
            Class<?> cls = (reference instanceof Class<?>) ?
                    (Class<?>) reference : reference.getClass();
            int arrays = 0;
            while (cls.isArray()) {
                cls = cls.getComponentType();
                ++arrays;
            }
            sb.append(cls.getName());
            // one "[]" per array dimension
            while (--arrays >= 0) {
                sb.append("[]");
            }
        }
        sb.append('[');
        if (fieldName != null) {
            sb.append('"').append(fieldName).append('"');
        } else if (index >= 0) {
            sb.append(index);
        } else {
            sb.append('?');
        }
        sb.append(']');
        return (cachedDescription = sb.toString());
    }

    public PathSegment() {}
}
