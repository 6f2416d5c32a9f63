/*
 * Builds nested lists and maps through a chain of writers, each linked to its parent. A begin call
 * creates a child writer, the named variants also storing the field name on the current writer,
 * and the matching end call hands the child's list or map to the parent and returns the parent so
 * calls chain. A nested parent files the finished value under its pending name; any other parent
 * appends it to its list. build and getMap read the root's result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ValueWriter {
    private final ValueWriter parent;
    /**
     * True only for writers made by the two-argument constructor: object writers and
     * createRootFlagged roots.
     */
    private final boolean nested;
    /**
     * beginObject passes it on to the child, while value writers from beginValue and beginNamed
     * always get false.
     */
    private final boolean allowDuplicateMapKeys;
    private ArrayList list;
    private LinkedHashMap map;
    private String pendingName;

    private ValueWriter(ValueWriter parent) {
        this.parent = parent;
        this.nested = false;
        this.allowDuplicateMapKeys = false;
    }

    private ValueWriter(ValueWriter parent, boolean allowDuplicates) {
        this.parent = parent;
        this.nested = true;
        this.allowDuplicateMapKeys = allowDuplicates;
    }

    public static ValueWriter createRoot() {
        return new ValueWriter(null);
    }

    public static ValueWriter createRootFlagged(boolean allowDuplicates) {
        return new ValueWriter(null, allowDuplicates);
    }

    public void addItem(Object obj) {
        ArrayList list = this.list;
        if (list == null) {
            list = new ArrayList();
            this.list = list;
        }
        list.add(obj);
    }

    public ValueWriter beginValue() {
        return new ValueWriter(this);
    }

    /**
     * The name waits on this writer until the child ends; with a nested parent and no pending
     * name, writeValue's requireNonNull throws.
     */
    public ValueWriter beginNamed(String fieldName) {
        this.pendingName = fieldName;
        return new ValueWriter(this);
    }

    public ValueWriter beginObject() {
        return new ValueWriter(this, allowDuplicateMapKeys);
    }

    public ValueWriter beginNamedObject(String fieldName) {
        this.pendingName = fieldName;
        return new ValueWriter(this, allowDuplicateMapKeys);
    }

    public ValueWriter endArray(boolean optimizeEmpty) {
        Object result;
        ArrayList list = this.list;
        if (list == null) {
            // With optimizeEmpty the result is an Object array, zero-length when nothing was
            // added; otherwise the list itself, or a new ArrayList of capacity 2.
            result = optimizeEmpty ? new Object[0] : new ArrayList(2);
        } else {
            result = optimizeEmpty ? list.toArray(new Object[0]) : list;
            // Dropping the list means this writer keeps no reference once the parent owns the
            // result.
            this.list = null;
        }
        ValueWriter parent = this.parent;
        if (parent.nested) {
            parent.writeValue(result);
        } else {
            parent.addItem(result);
        }
        return parent;
    }

    public ValueWriter endObject() {
        LinkedHashMap map = this.map;
        if (map == null) {
            map = new LinkedHashMap();
        } else {
            this.map = null;
        }
        ValueWriter parent = this.parent;
        if (parent.nested) {
            parent.writeValue(map);
        } else {
            parent.addItem(map);
        }
        return parent;
    }

    /**
     * Unlike endArray, build leaves the list in place, so calling it twice returns the same list
     * when optimizeEmpty is false.
     */
    public Object build(boolean optimizeEmpty) {
        ArrayList list = this.list;
        if (list == null) {
            return optimizeEmpty ? new Object[0] : new ArrayList(2);
        }
        return optimizeEmpty ? list.toArray(new Object[0]) : list;
    }

    public Map getMap() {
        LinkedHashMap map = this.map;
        return map != null ? map : new LinkedHashMap(2);
    }

    public boolean isNested() {
        return this.nested;
    }

    public void writeValue(Object obj) {
        String name = this.pendingName;
        Objects.requireNonNull(name);
        // Each pending name serves one value; a second write without a new name fails.
        this.pendingName = null;
        if (this.allowDuplicateMapKeys) {
            putWithDuplicates(obj, name);
            return;
        }
        LinkedHashMap map = this.map;
        if (map == null) {
            map = new LinkedHashMap();
            this.map = map;
        }
        map.put(name, obj);
    }

    public void putNamedValue(Object obj, String namedValue) {
        if (this.allowDuplicateMapKeys) {
            putWithDuplicates(obj, namedValue);
            return;
        }
        LinkedHashMap hashMap = this.map;
        if (hashMap == null) {
            hashMap = new LinkedHashMap();
            this.map = hashMap;
        }
        hashMap.put(namedValue, obj);
    }

    private void putWithDuplicates(Object obj, String str) {
        LinkedHashMap map = this.map;
        if (map == null) {
            map = new LinkedHashMap();
            this.map = map;
            map.put(str, obj);
            return;
        }
        // Repeated keys collect into a list: key a with 1 stores 1, a with 2 stores [1, 2], and a
        // with 3 appends to give [1, 2, 3].
        Object put = map.put(str, obj);
        if (put != null) {
            if (put instanceof List) {
                ((List) put).add(obj);
                this.map.put(str, put);
                return;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(put);
            arrayList.add(obj);
            this.map.put(str, arrayList);
        }
    }
}
