/*
 * write takes the value from the accessor when one is set and from the field otherwise. It drops
 * the property when the value is the owning object itself, and otherwise emits propertyName and
 * hands the value to valueWriter.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Writes a single property of an object, read through an accessor method or a field.
 */
public final class ReflectivePropertyWriter
{
    /**
     * Taken from field.getName() and not from the fieldName argument, which is stored as
     * propertyName; field must therefore be non-null.
     */
    public final String fieldName;
    public final boolean serializeNulls;
    public final boolean asString;

    /** Can be null */
    public final Method accessor;
    public final TypeAdapter2 valueWriter;
    public final TypeAdapter2 fallbackWriter;
    public final String propertyName;
    public final Field field;

    /**
     * @param fieldName Logical name of the property
     * @param field Field descriptor, needed for field access
     */
    public ReflectivePropertyWriter(String fieldName, Field field, Method accessor, TypeAdapter2 valueWriter, TypeAdapter2 fallbackWriter, boolean serializeNulls, boolean asString)
    {
       this.accessor = accessor;
       this.valueWriter = valueWriter;
       this.fallbackWriter = fallbackWriter;
       this.serializeNulls = serializeNulls;
       this.asString = asString;
       this.propertyName = fieldName;
       this.field = field;
       this.fieldName = this.field.getName();
    }

    public final void write(JsonOutput out, Object value) throws IllegalAccessException
    {
        Object propertyValue;

        if (accessor != null) {
            try {
                propertyValue = this.accessor.invoke(value);
            } catch (InvocationTargetException exception) {
                String desc = MethodDescriber.describe(accessor, false);
                throw new ConfigException2("Accessor " + desc + " threw exception", exception.getCause());
            }
        } else {
            propertyValue = field.get(value);
        }

        // Skip self-references.
        if (propertyValue == value) return;

        // The name is written only after the self check, so a skipped property leaves no name
        // behind; null values are not filtered here and go to valueWriter.
        out.writeName(propertyName);

        valueWriter.write(out, propertyValue);
    }
}
