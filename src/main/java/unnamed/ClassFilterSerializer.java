/*
 * Wraps a Jackson property writer so that the property is written only under a compatible JSON
 * view. Serializer assignment goes straight to the wrapped writer. rename wraps the renamed
 * delegate again so the view restriction survives renaming. Both serialize methods compare the
 * provider's active view with the stored class before delegating.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

final class ClassFilterSerializer extends BeanPropertyWriter {
    /**
     * Writer that performs every actual write. Calls are routed here rather than to the superclass
     * state.
     */
    protected final BeanPropertyWriter delegate;
    /**
     * View class this property belongs to. An active view passes when it is this class or a
     * subclass of it.
     */
    protected final Class<?> type;

    public ClassFilterSerializer(BeanPropertyWriter writer, Class<?> cls) {
        super(writer);
        delegate = writer;
        type = cls;
    }

    @Override
    public final void assignSerializer(JsonSerializer<Object> serializer) {
        delegate.assignSerializer(serializer);
    }

    @Override
    public final void assignNullSerializer(JsonSerializer<Object> serializer) {
        delegate.assignNullSerializer(serializer);
    }

    @Override
    public final BeanPropertyWriter rename(NameTransformer mapper) {
        // Without the rewrap, a renamed property would lose its view check and be written under
        // every view.
        return new ClassFilterSerializer(delegate.rename(mapper), type);
    }

    // writes the property only when the active view is compatible with the type
    @Override
    public final void serializeAsField(Object obj, JsonGenerator abstractGenerator, SerializerProvider abstractProvider) throws Exception {
        Class cls = abstractProvider.getActiveView();
        // Having no active view means no filtering. For example, with type Public, an active view
        // Internal that extends Public writes the field, while an unrelated view takes the
        // omitted-field path.
        if (cls != null && !type.isAssignableFrom(cls)) {
            delegate.serializeAsOmittedField(obj, abstractGenerator, abstractProvider);
        } else {
            delegate.serializeAsField(obj, abstractGenerator, abstractProvider);
        }
    }

    @Override
    public final void serializeAsElement(Object obj, JsonGenerator abstractGenerator, SerializerProvider abstractProvider) throws Exception {
        Class cls = abstractProvider.getActiveView();
        if (cls != null && !type.isAssignableFrom(cls)) {
            // For an incompatible view in element form nothing is written. These getClass calls
            // only throw when either reference is null.
            delegate.getClass();
            abstractGenerator.getClass();
        } else {
            delegate.serializeAsElement(obj, abstractGenerator, abstractProvider);
        }
    }
}
