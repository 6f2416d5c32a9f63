package unnamed;

import java.util.List;

public class BaseListAdapter extends Node {
    public final List nodes;

    public BaseListAdapter(MarkdownText type, List nodes) {
        super(type, nodes.isEmpty() ? 0 : ((Node) nodes.get(0)).startOffset, nodes.isEmpty() ? 0 : ((Node) nodes.get(nodes.size() - 1)).endOffset);
        this.nodes = nodes;
    }

    @Override
    public List children() {
        return nodes;
    }
}
