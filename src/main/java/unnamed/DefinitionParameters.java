/*
 * Holds an ordered list of values and hands them out by type through a cursor. The value at index
 * is tried first, and a scan of the whole list is the fallback. Equality and hashing use only the
 * list, never the cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefinitionParameters {
    public int index;
    public final List parameters;

    public DefinitionParameters() {
        this.parameters = new ArrayList();
    }

    public final Object getOrNull(kotlin.reflect.KClass classKey) {
        Object found;
        // Calling getClass throws a NullPointerException for a null classKey.
        classKey.getClass();
        List list = this.parameters;
        if(list.isEmpty()) {
            return null;
        }
        Object current = list.get(this.index);
        if(!classKey.isInstance(current)) {
            current = null;
        }
        if(current == null) {
            current = null;
        }
        // The cursor moves on only after a match at the cursor and stops at the last element. For
        // ["a", 1] at index 0, asking for String returns "a" and sets index to 1. Asking for
        // Integer at index 0 scans instead, returns 1 and leaves index at 0.
        if(current != null && this.index < list.size() - 1) {
            this.index = this.index + 1;
        }
        if(current == null) {
            Iterator iterator = list.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    found = null;
                    break;
                }
                Object candidate = iterator.next();
                if(classKey.isInstance(candidate)) {
                    found = candidate;
                    break;
                }
            }
            if(found != null) {
                return found;
            }
            return null;
        }
        return current;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DefinitionParameters && this.parameters.equals(((DefinitionParameters)other).parameters);
    }

    @Override
    public final int hashCode() {
        return this.parameters.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + CollectionsKt.toList(this.parameters);
    }
}
