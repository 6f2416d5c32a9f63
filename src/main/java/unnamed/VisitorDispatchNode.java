/*
 * Double-dispatch node: accept hands this node to visitor.visit.
 */
package unnamed;

public final class VisitorDispatchNode extends ListParent {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
