/*
 * Pairs a reflected field with its type and a replaceable accessor that starts as the default.
 */
package unnamed;

import java.lang.reflect.Field;

final class ReflectedField {
    public final FieldType type;
    public final Field field;
    public FieldAccessor accessor;

    public ReflectedField(FieldType fieldType, Field field) {
        type = fieldType;
        this.field = field;
        accessor = FieldAccessors.DEFAULT;
    }
}
