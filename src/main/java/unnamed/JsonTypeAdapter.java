/*
 * A TypeAdapter2 with three behaviours chosen by kind. Kind 0 handles collections element by
 * element. Kind 1 stores an OffsetDateTime as an object with "dateTime" and "offset" members. Kind
 * 2 passes to the JsonContext's typeAdapter and checks the runtime class of what it reads. The
 * delegate and elementAdapter fields play a different role in each kind, so the constructor used
 * must match the kind.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.Iterator;

public final class JsonTypeAdapter extends TypeAdapter2 {
    /**
     * 0 means collection, 1 means OffsetDateTime, and any other value means a checked
     * pass-through. The second constructor fixes it at 2.
     */
    public final byte kind;

    /**
     * For kind 0 an ElementAdapterHolder, for kind 1 a LocalDateTimeAdapter, and for the
     * pass-through a Class used in the instance check.
     */
    public final Object delegate;
    /**
     * For kind 0 a CollectionFactory used when reading, for kind 1 the adapter for the ZoneOffset,
     * and for the pass-through the JsonContext.
     */
    public final Object elementAdapter;

    @Override
    public final void write(JsonWriter writer, Object element) {
        switch (kind) {
            case 0:
                // A null collection is written as JSON null rather than as an empty array.
                Collection collection = (Collection) element;
                if (collection != null) {
                    writer.beginArray();
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        ((ElementAdapterHolder) delegate).write(writer, iterator.next());
                    }
                    writer.endArray();
                    return;
                }
                writer.nullValue();
                return;
            case 1:
                OffsetDateTime value = (OffsetDateTime) element;
                writer.beginObject();
                writer.name("dateTime");
                ((LocalDateTimeAdapter) delegate).write(writer, value.toLocalDateTime());
                writer.name("offset");
                ((TypeAdapter2) elementAdapter).write(writer, value.getOffset());
                writer.endObject();
                return;
            default:
                ((JsonContext) elementAdapter).typeAdapter.write(writer, element);
                return;
        }
    }

    @Override
    public final Object read(JsonReader reader) {
        Object result;
        switch (kind) {
            case 0:
                // 9: null token
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                }
                // Every read builds a new collection from the factory, so results never share
                // storage.
                Collection collection = (Collection) ((CollectionFactory) elementAdapter).create();
                reader.beginArray();
                while (reader.hasNext()) {
                    collection.add(((ElementAdapterHolder) delegate).elementAdapter.read(reader));
                }
                reader.endArray();
                return collection;
            case 1:
                LocalDateTime dateTime = null;
                ZoneOffset offset = null;
                reader.beginObject();
                // 4: end of object token
                while (reader.peek() != 4) {
                    String nextName = reader.nextName();
                    if (nextName != null) {
                        switch (nextName) {
                            case "offset":
                                offset = (ZoneOffset) ((TypeAdapter2) elementAdapter).read(reader);
                                break;
                            case "dateTime":
                                result = ((LocalDateTimeAdapter) delegate).read(reader);
                                dateTime = (LocalDateTime) result;
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                }
                reader.endObject();
                // A missing "dateTime" or "offset" is caught here, after the object is closed,
                // before OffsetDateTime.of would be called with a null.
                JsonChecks.checkNonNull(dateTime, "dateTime", reader);
                JsonChecks.checkNonNull(offset, "offset", reader);
                return OffsetDateTime.of(dateTime, offset);
            default:
                Class type = (Class) delegate;
                result = ((JsonContext) elementAdapter).typeAdapter.read(reader);
                // A null result is passed through. A non-null value of the wrong class raises
                // JsonDataException with the reader's path, for example "Expected a
                // java.lang.String but was java.lang.Integer; at path $.a".
                if (!(result == null || type.isInstance(result))) {
                    throw new JsonDataException("Expected a " + type.getName() + " but was " + result.getClass().getName() + "; at path " + reader.getPath());
                }
                return result;
        }
    }

    public JsonTypeAdapter(byte kind, TypeAdapter2 delegate, Object elementAdapter) {
        this.kind = kind;
        this.delegate = delegate;
        this.elementAdapter = elementAdapter;
    }

    public JsonTypeAdapter(JsonContext context, Class type) {
        this.kind = (byte) 2;
        this.elementAdapter = context;
        this.delegate = type;
    }
}
