package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A node of a parsed markdown tree: its element type and the range [startOffset, endOffset) of the
 * source text it covers. A leaf has no children; composite nodes override children().
 */
public abstract class Node {
    public final MarkdownText type;
    public final int startOffset;
    public final int endOffset;

    public Node(MarkdownText type, int startOffset, int endOffset) {
        this.type = type;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public List children() {
        return Collections.emptyList();
    }

    public final List getChildren() {
        return children();
    }
}
