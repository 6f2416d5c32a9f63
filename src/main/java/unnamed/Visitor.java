/*
 * Callbacks for a node walk: visitText for TextNode2, and one visit overload per other node type.
 */
package unnamed;

public interface Visitor {
    void visitText(TextNode2 node);

    void visit(LeafElement node);

    void visit(CharLiteralNode node);

    void visit(SymbolNode node);

    void visit(NodeVisitorAdapter node);

    void visit(VisitorDispatchNode node);

    void visit(CountingVisitable node);
}
