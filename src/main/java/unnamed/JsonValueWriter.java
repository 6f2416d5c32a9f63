/*
 * Builds nested lists and maps from a sequence of begin, value and end calls. A writer built
 * without a mode collects plain values into a list, and one built with a mode collects named
 * entries into an insertion-ordered map. Each begin call returns a child writer, and that child's
 * end call hands the finished value to its parent: as a named entry if the parent collects
 * entries, and as a list element otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class JsonValueWriter {
    private ArrayList arrayList;
    private LinkedHashMap objectMap;
    private final boolean nested;
    private String pendingName;
    private final JsonValueWriter parent;
    private final boolean namedMode;

    /**
     * Array writers keep nested false, so a child that ends is appended to this writer's list.
     */
    private JsonValueWriter(JsonValueWriter parent) {
        this.parent = parent;
        this.nested = false;
        this.namedMode = false;
    }

    // Repeated names collect their values into a list.
    private void putValue(Object value, String name) {
        if (this.objectMap == null) {
            LinkedHashMap map = new LinkedHashMap();
            this.objectMap = map;
            map.put(name, value);
            return;
        }
        // Example: values 1, 2 and 3 under name a end as the list [1, 2, 3]; an earlier value that
        // is itself a List is appended to in place instead.
        Object obj = this.objectMap.put(name, value);
        if (obj != null) {
            if (obj instanceof List) {
                List list = (List) obj;
                list.add(value);
                this.objectMap.put(name, obj);
                return;
            }
            ArrayList list2 = new ArrayList();
            list2.add(obj);
            list2.add(value);
            this.objectMap.put(name, list2);
        }
    }

    public static JsonValueWriter create() {
        return new JsonValueWriter((JsonValueWriter) null);
    }

    public static JsonValueWriter createNested(boolean namedToList) {
        return new JsonValueWriter( (JsonValueWriter) null, namedToList);
    }

    public final void addValue(Object value) {
        if (this.arrayList == null) {
            this.arrayList = new ArrayList();
        }
        this.arrayList.add(value);
    }

    public final JsonValueWriter beginArray() {
        return new JsonValueWriter(this);
    }

    public final JsonValueWriter beginNamedArray(String name) {
        // The name must be set on the parent before the child ends, because putNamed requires it
        // and clears it after one use.
        this.pendingName = name;
        return new JsonValueWriter(this);
    }

    public final JsonValueWriter beginObject() {
        return new JsonValueWriter(this, this.namedMode);
    }

    public final JsonValueWriter beginNamedObject(String name) {
        this.pendingName = name;
        return new JsonValueWriter(this, this.namedMode);
    }

    public final Object build(boolean toArray) {
        ArrayList list = this.arrayList;
        if (list == null) {
            // An empty writer yields a fresh empty array or list, never null.
            return toArray ? new Object[0] : new ArrayList(2);
        }
        return toArray ? list.toArray(new Object[0]) : list;
    }

    public final Map getMap() {
        return this.objectMap == null ? new LinkedHashMap(2) : this.objectMap;
    }

    public final JsonValueWriter endArray(boolean toArray) {
        Object obj;
        ArrayList list = this.arrayList;
        if (list == null) {
            obj = toArray ? new Object[0] : new ArrayList(2);
        } else {
            obj = toArray ? list.toArray(new Object[0]) : list;
            // Clearing the list means a second end call delivers an empty value.
            this.arrayList = null;
        }
        JsonValueWriter parent = this.parent;
        // The root writer has no parent, so ending it throws NullPointerException; only children
        // may be ended.
        if (parent.isNested()) {
            parent.putNamed(obj);
            return parent;
        }
        parent.addValue(obj);
        return parent;
    }

    public final JsonValueWriter endObject() {
        LinkedHashMap map = this.objectMap;
        LinkedHashMap map2 = map;
        if (map == null) {
            map2 =  new LinkedHashMap();
        } else {
            this.objectMap = null;
        }
        JsonValueWriter parent = this.parent;
        if (parent.isNested()) {
            parent.putNamed(map2);
            return parent;
        }
        parent.addValue(map2);
        return parent;
    }

    public final boolean isNested() {
        return this.nested;
    }

    public final void putNamed(Object value) {
        String name = this.pendingName;
        Objects.requireNonNull(name);
        this.pendingName = null;
        // In named mode repeated names accumulate; otherwise a later value replaces the earlier
        // one.
        if (this.namedMode) {
            putValue(value, name);
            return;
        }
        if (this.objectMap == null) {
            this.objectMap = new LinkedHashMap();
        }
        this.objectMap.put(name, value);
    }

    public final void putEntry(Object value, String name) {
        if (this.namedMode) {
            putValue(value, name);
        } else {
            if (this.objectMap == null) {
                this.objectMap = new LinkedHashMap();
            }
            this.objectMap.put(name, value);
        }
    }

    private JsonValueWriter(JsonValueWriter parent, boolean namedMode) {
        this.parent = parent;
        this.nested = true;
        this.namedMode = namedMode;
    }
}
