/*
 * Base node for a JSON pointer path. A type code marks the node as root, array or object, and an
 * index tracks the current array element. Subclasses provide the parent, key and value. toString
 * renders the node as a short path segment.
 */
package unnamed;

public abstract class JsonPointerNode
{
    /**
     * Type codes: 0 is root, 1 is array and 2 is object; any other code reads as "?" in typeName.
     */
    protected byte type;
    protected int index;

    public JsonPointerNode(int type) {
        this.type = (byte) type;
        // An index of -1 means no element has been visited yet, so nextIndex returns 0.
        index = -1;
    }

    public JsonPointerNode(JsonPointerNode src) {
        type = src.type;
        index = src.index;
    }

    public JsonPointerNode() {
    }

    public abstract JsonPointerNode parent();
    public abstract String key();
    public abstract Object value();
    public abstract void setValue(Object v);

    public final int nextIndex() {
        return index+1;
    }

    public final boolean isArray() {
        return type == 1;
    }

    public final boolean isObject() {
        return type == 2;
    }

    public final boolean isRoot() {
        return type == 0;
    }

    public final String typeName()
    {
        switch (type) {
        case 0:
            return "root";
        case 1:
            return "Array";
        case 2:
            return "Object";
        }
        return "?";
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder(64);

        switch (type) {
        case 0:
            sb.append('/');
            return sb.toString();
        case 1:
            sb.append('[');
            // A negative index prints as 0. For example, index -1 gives "[0]" and index 3 gives
            // "[3]".
            sb.append(index < 0 ? 0 : index);
            sb.append(']');
            break;
        case 2:
        // An unknown type is rendered as an object segment. For example, key a gives {"a"}, and a
        // null key gives {?}.
        default:
            sb.append('{');
            String key = key();
            if (key != null) {
                sb.append('"');
                com.fasterxml.jackson.core.io.CharTypes.appendQuoted(sb, key);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
            break;
        }
        return sb.toString();
    }
}
