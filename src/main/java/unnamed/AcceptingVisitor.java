/*
 * Walks reference arrays, single values and value arrays. It hands each node's descriptor back to
 * accept with this visitor and a true flag, so nested descriptors are visited through the same
 * visitor.
 */
package unnamed;

import java.io.IOException;

public final class AcceptingVisitor extends VisitorBase {

    public AcceptingVisitor(Object obj) {
        super(obj);
    }

    @Override
    public final void visitRArray(ReferenceNode[] nodes) throws IOException {
        for (ReferenceNode node : nodes) {
            // For a reference node, the descriptor comes from the value it refers to, not from the
            // reference node itself.
            node.getValue().getDescriptor().accept(this, true);
        }
    }

    @Override
    public final void visitJ(ValueNode valueNode) throws IOException {
        valueNode.getDescriptor().accept(this, true);
    }

    @Override
    public final void visitJArray(ValueNode[] valueNodes) throws IOException {
        for (ValueNode valueNode : valueNodes) {
            valueNode.getDescriptor().accept(this, true);
        }
    }

    @Override
    public final AcceptingVisitor getThis() {
        return this;
    }
}
