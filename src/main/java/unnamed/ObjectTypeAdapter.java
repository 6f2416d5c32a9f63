/*
 * Reads arbitrary JSON into plain Java values: arrays become ArrayList, objects LinkedHashMap, and
 * scalars strings, numbers, booleans or null. read walks nested containers iteratively with an
 * explicit stack instead of recursion, and write hands each non-null value to the adapter the
 * deserializer returns for its runtime class.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter2 {

    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);

    public final SessionDeserializer deserializer;

    /**
     * Passed to StringUtils.readNumber to decide how numeric tokens are turned into objects.
     */
    public final int numberPolicy;

    public ObjectTypeAdapter(SessionDeserializer sessionDeserializer, int i) {
        this.deserializer = sessionDeserializer;
        this.numberPolicy = i;
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        Object obj;
        int peek = jsonReader.peek();
        int i = Checks.tokenIndex(peek);
        if (i == 0) {
            jsonReader.beginArray();
            obj = new ArrayList();
        } else if (i != 2) {
            obj = null;
        } else {
            jsonReader.beginObject();
            obj = new LinkedHashMap();
        }
        if (obj == null) {
            return readPrimitive(peek, jsonReader);
        }
        // Nested containers are read iteratively, keeping the open ones on a stack
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (jsonReader.hasNext()) {
                // Map entries start with a name; list elements have none, so nextName must only be
                // called inside objects.
                String nextName = obj instanceof Map ? jsonReader.nextName() : null;
                int peek2 = jsonReader.peek();
                int i2 = Checks.tokenIndex(peek2);
                Object obj2;
                if (i2 == 0) {
                    jsonReader.beginArray();
                    obj2 = new ArrayList();
                } else if (i2 != 2) {
                    obj2 = null;
                } else {
                    jsonReader.beginObject();
                    obj2 = new LinkedHashMap();
                }
                boolean z = obj2 != null;
                if (obj2 == null) {
                    obj2 = readPrimitive(peek2, jsonReader);
                }
                if (obj instanceof List) {
                    ((List) obj).add(obj2);
                } else {
                    ((Map) obj).put(nextName, obj2);
                }
                // A new container becomes the current target and its parent is pushed, e.g. for
                // [1,{"a":2}] the list is pushed while the map is filled, then popped when the map
                // ends.
                if (z) {
                    arrayDeque.addLast(obj);
                    obj = obj2;
                }
                continue;
            } else if (obj instanceof List) {
                jsonReader.endArray();
            } else {
                jsonReader.endObject();
            }
            // An empty stack means the outermost container just closed and is the result.
            if (arrayDeque.isEmpty()) {
                return obj;
            }
            obj = arrayDeque.removeLast();
        }
    }

    public final Serializable readPrimitive(int i, JsonTokenReader jsonReader) {
        int i2 = Checks.tokenIndex(i);
        // Token indexes 5 to 8 map to string, number, boolean and null; anything else logs a
        // warning and yields null.
        if (i2 == 5) {
            return jsonReader.nextString();
        }
        if (i2 == 6) {
            return StringUtils.readNumber(this.numberPolicy, jsonReader);
        }
        if (i2 != 7) {
            if (i2 != 8) {
                Logger2.warn("Unexpected token: ".concat(ProgressComposable.tokenName(i)));
                return null;
            }
            jsonReader.nextNull();
            return null;
        }
        return jsonReader.nextBoolean();
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter2 adapter = this.deserializer.getAdapter(obj.getClass());
        // Writing through that adapter would call this method again with the same value, so an
        // empty object is written instead.
        if (adapter instanceof ObjectTypeAdapter) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
            return;
        }
        adapter.write(jsonWriter, obj);
    }
}
