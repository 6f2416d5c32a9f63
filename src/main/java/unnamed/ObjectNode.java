/*
 * A JSON-style object node that keeps its named children in an insertion-ordered map, so fields
 * are written in insertion order. a writes a start and end object around the fields. c does the
 * same through a type serializer that adds a type id. Both switch to serializeFields when the
 * provider asks to drop empty pm0 children or null values. putProperty and setProperty store p7d.d
 * in place of a null value.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ObjectNode extends wz3<ObjectNode> {
    /**
     * Keyed by property name; values are child nodes and are never null, because both setters
     * substitute p7d.d.
     */
    protected final LinkedHashMap _children = new LinkedHashMap<>();

    public ObjectNode(ni2 nc) {
        super(nc);
    }

    @Override
    public final void a(vg9 gen, uah provider) {
        // Without a provider no filtering applies, and every child is written by the loop below.
        if (provider != null) {
            boolean skipEmpty = !provider.Q(fah.WRITE_EMPTY_JSON_ARRAYS);
            boolean skipNulls = !provider.O(ei9.WRITE_NULL_PROPERTIES);
            if (skipEmpty || skipNulls) {
                gen.g1(this);
                serializeFields(gen, provider, skipEmpty, skipNulls);
                gen.r0();
                return;
            }
        }
        gen.g1(this);
        for (Map.Entry entry : (Set<Map.Entry>) this._children.entrySet()) {
            qj9 value = (ai9) entry.getValue();
            gen.A0((String) entry.getKey());
            value.a(gen, provider);
        }
        gen.r0();
    }

    @Override
    public final void c(vg9 gen, uah provider, cik typeSer) {
        // A null provider disables both filters here too; typeSer is dereferenced unconditionally,
        // so it must be non-null.
        boolean skipEmpty = provider != null && !provider.Q(fah.WRITE_EMPTY_JSON_ARRAYS);
        boolean skipNulls = provider != null && !provider.O(ei9.WRITE_NULL_PROPERTIES);
        // The type serializer writes the object start together with the type id, and the id it
        // returns is passed to typeSer.f after the fields.
        blm typeId = typeSer.e(gen, typeSer.d(gk9.START_OBJECT, this));
        if (skipEmpty || skipNulls) {
            serializeFields(gen, provider, skipEmpty, skipNulls);
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) this._children.entrySet()) {
                qj9 value = (ai9) entry.getValue();
                gen.A0((String) entry.getKey());
                value.a(gen, provider);
            }
        }
        typeSer.f(gen, typeId);
    }

    @Override
    public final Iterator<ai9> e() {
        return this._children.values().iterator();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares only the child maps, and map equality ignores entry order; hashCode
        // uses the same map, so equal nodes hash alike.
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof ObjectNode)) {
            return false;
        }
        ObjectNode objectNode = (ObjectNode) o;
        return this._children.equals(objectNode._children);
    }

    @Override
    public final int hashCode() {
        return this._children.hashCode();
    }

    @Override
    public final fi9 i() {
        return fi9.OBJECT;
    }

    @Override
    public final boolean isEmpty() {
        return this._children.isEmpty();
    }

    @Override
    public final int size() {
        throw null;
    }

    /**
     * Returns the child previously stored under the name, or null if there was none.
     */
    public final ai9 putProperty(String str, ai9 value) {
        ai9 node;
        LinkedHashMap linkedHashMap = this._children;
        if (value != null) {
            node = value;
        } else {
            d.getClass();
            node = p7d.d;
        }
        return (ai9) linkedHashMap.put(str, node);
    }

    public final void serializeFields(vg9 gen, uah provider, boolean skipEmpty, boolean skipNulls) {
        for (Map.Entry entry : (Set<Map.Entry>) this._children.entrySet()) {
            cl1 value = (cl1) entry.getValue();
            // With skipEmpty, only empty pm0 children are dropped; other empty children are still
            // written.
            if (!skipEmpty || !(value instanceof pm0) || !value.isEmpty()) {
                // With skipNulls, any child whose node type is NULL is left out together with its
                // name.
                if (!skipNulls || value.i() != fi9.NULL) {
                    gen.A0((String) entry.getKey());
                    value.a(gen, provider);
                }
            }
        }
    }

    /**
     * Same substitution as putProperty, but the previous child is discarded.
     */
    public final void setProperty(String str, ai9 value) {
        LinkedHashMap linkedHashMap = this._children;
        if (value != null) {
            linkedHashMap.put(str, value);
            return;
        }
        d.getClass();
        linkedHashMap.put(str, p7d.d);
    }
}
