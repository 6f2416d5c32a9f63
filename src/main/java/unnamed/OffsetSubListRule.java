/*
 * A node transformer that writes a fixed key, either alone or joined with a node's content, and
 * selects a contiguous slice of a node's children bounded by a start index and an offset from the
 * end.
 */
package unnamed;

import java.util.List;

public class OffsetSubListRule extends NodeTransformer {
    public final String key;
    public final byte fromIndex;
    public final int sizeOffset;

    public OffsetSubListRule(String key, int fromIndex, int sizeOffset) {
        this.key = key;
        // Narrowed to a byte, so start values outside -128..127 wrap.
        this.fromIndex = (byte) fromIndex;
        this.sizeOffset = sizeOffset;
    }

    @Override
    public void writeValue(ScopeContext scopeContext, String str, Node node) {
        // Throws NullPointerException at once on a null node.
        node.getClass();
        scopeContext.writeKey(this.key);
    }

    @Override
    public void writeWithSeparators(ScopeContext scopeContext, String str, Node node) {
        node.getClass();
        scopeContext.writeJoined(node, this.key, new CharSequence[0], false);
    }

    @Override
    public final List getSubList(Node node) {
        node.getClass();
        // The end is the child count plus sizeOffset: with 5 children, fromIndex 1 and sizeOffset
        // -1 this yields children 1 to 3. Out-of-range bounds make subList throw.
        return node.children().subList(fromIndex, node.children().size() + sizeOffset);
    }
}
