/*
 * A node type that dispatches itself to the visitor's visit method.
 */
package unnamed;

public final class NodeVisitorAdapter extends ListParent {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
