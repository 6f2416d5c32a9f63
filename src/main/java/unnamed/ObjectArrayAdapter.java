/*
 * Converts a JSON array to and from a Java array whose element type is fixed at construction,
 * delegating each element to a wrapped adapter. read collects the elements into a list and then
 * copies them into a typed array; write walks any array reflectively.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ObjectArrayAdapter extends ValueAdapter {
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();
    public final RuntimeTypeAdapter elementAdapter;
    public final Class componentType;

    public ObjectArrayAdapter(AccountJsonType accountJsonType, ValueAdapter adapter, Class cls) {
        this.elementAdapter = new RuntimeTypeAdapter(accountJsonType, adapter, cls, (byte) 2);
        this.componentType = cls;
    }

    @Override
    public final Object read(JsonInput reader) {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // Reads through the wrapped adapter's delegate, while write calls the wrapper itself.
            list.add(this.elementAdapter.delegate.read(reader));
        }
        reader.endArray();
        int size = list.size();
        Class cls = this.componentType;
        // Object component types use toArray into a new typed array. Primitive types such as int
        // need Array.set per element, which unboxes each value and throws IllegalArgumentException
        // if an element is null or of the wrong type.
        if (!cls.isPrimitive()) {
            return list.toArray((Object[]) Array.newInstance(cls, size));
        }
        Object newInstance = Array.newInstance(cls, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, list.get(i));
        }
        return newInstance;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(writer, Array.get(obj, i));
        }
        writer.endArray();
    }
}
