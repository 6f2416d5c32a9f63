/*
 * A parsed part that keeps its children by name in a HashMapTable. Equality and hash code depend
 * only on the map's contents, and getChild casts the looked-up value to ParsedPart.
 */
package unnamed;

public final class NamedNodeMap extends ParsedPart {
    public final HashMapTable map = new HashMapTable();

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof NamedNodeMap) && ((NamedNodeMap) obj).map.equals(this.map));
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final ParsedPart getChild(String str) {
        return (ParsedPart) this.map.get(str);
    }
}
