/*
 * Reads and writes objects as JSON through per-field bindings. Reading looks each JSON name up in
 * the bindings map, and writing walks the bindings list in its order. Subclasses supply
 * createInstance and may change the built object in postProcess.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter2 {
    public final MapAndList bindings;

    public abstract Object createInstance();

    public ReflectiveTypeAdapter(MapAndList bindings) {
        this.bindings = bindings;
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        // The object is created before any field is read, so fields missing from the JSON keep
        // whatever value createInstance gave them.
        Object create = createInstance();
        Map map = this.bindings.map;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                ReflectivePropertyWriter reflectivePropertyWriter = (ReflectivePropertyWriter) map.get(reader.nextName());
                // Names with no binding are skipped, so unknown JSON properties are ignored rather
                // than rejected.
                if (reflectivePropertyWriter == null) {
                    reader.skipValue();
                } else {
                    readField(create, reader, reflectivePropertyWriter);
                }
            }
        } catch (IllegalAccessException e) {
            // After the failure is passed to Allocator.fail, read returns null and the object is
            // never ended or post-processed.
            AccessorHelper logger = ReflectionUtils.accessorHelper;
            Allocator.fail("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        } catch (IllegalStateException e2) {
            // Malformed input that the reader reports as IllegalStateException is wrapped in
            // JsonReadException.
            throw new JsonReadException(e2);
        }
        reader.endObject();
        return postProcess(create);
    }

    /**
     * The default hook returns the instance unchanged.
     */
    public Object postProcess(Object instance) {
        return instance;
    }

    @Override
    public final void write(JsonTokenWriter writer, Object value) {
        // A null value is written as JSON null, and no object is opened.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try {
            for (ReflectivePropertyWriter reflectivePropertyWriter : (List<ReflectivePropertyWriter>) this.bindings.list) {
                reflectivePropertyWriter.write(writer, value);
            }
        } catch (IllegalAccessException e) {
            AccessorHelper logger = ReflectionUtils.accessorHelper;
            Allocator.fail("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return;
        }
        writer.endObject();
    }

    /**
     * Reads one value with the binding's own adapter and assigns it to the binding's field.
     */
    public void readField(Object instance, JsonTokenReader reader, ReflectivePropertyWriter reflectivePropertyWriter) throws IllegalAccessException {
        Field field = reflectivePropertyWriter.field;
        TypeAdapter2 valueTypeAdapter = reflectivePropertyWriter.fallbackWriter;
        Object read = valueTypeAdapter.read(reader);
        // When the value is null and the binding's serializeNulls flag is set, the field keeps its
        // current value.
        if (read == null && reflectivePropertyWriter.serializeNulls) {
            return;
        }
        // Bindings with asString set throw instead of assigning, and the value that was already
        // read is dropped.
        if (reflectivePropertyWriter.asString) {

            throw new ConfigException2("Cannot set value of 'static final' ".concat(ReflectionUtils.describeField(field, false)));
        }
        field.set(instance, read);
    }
}
