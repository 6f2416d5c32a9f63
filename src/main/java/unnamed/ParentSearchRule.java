/*
 * Chooses a measuring Spec for layout nodes. Only nodes with index -1 get real work: getSpec
 * checks the node against a PathBuilder2 test and then consults the nearest ancestor and the
 * predicate. Every other index gets CACHED. The rule reports itself disabled, accepts every node,
 * and defaults to the PARENT insets controller.
 */
package unnamed;

import java.util.Objects;

public final class ParentSearchRule extends Measurer {
    public final Predicate2 predicate;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getSize(LayoutNode layoutNode) {
        return layoutNode.size();
    }

    @Override
    public final Spec getSpec(NodeTree nodeTree, LayoutNode layoutNode) {
        switch (layoutNode.index) {
            case -1:
                LayoutNode layoutNode2 = layoutNode;
                // i counts checked nodes, starting at 1. It reaches 2 as soon as the check on the
                // node itself passes, so that alone leads to FALLBACK. The loop also stops when
                // nextNode returns null or i exceeds 4.
                int i = 1;
                NodeTree nodeTree2 = this.context;
                PathBuilder2 buildMatrixString = new PathBuilder2((byte) 23, nodeTree2);
                while (((Boolean) buildMatrixString.invoke(layoutNode2)).booleanValue()) {
                    layoutNode2 = layoutNode2.nextNode();
                    i++;
                    if (layoutNode2 == null || i > 4) {
                        break;
                    }
                }
                if (i >= 2) {
                    return Spec.FALLBACK;
                }
                // When the first check fails, the rule looks up the ancestor. If it shares the
                // rule's root, it takes the node one position past the ancestor's index at this
                // node's depth. The result is CACHED only when that node exists and the predicate
                // rejects it.
                NodeTree parent = ValueIterator.findAncestor(nodeTree2, layoutNode, true);
                if (ValueIterator.isSameRoot(parent, nodeTree2)) {
                    LayoutNode nodeAt = layoutNode.nodeAt(ValueIterator.indexOf(parent, layoutNode.depth) + 1);
                    if (nodeAt != null && !((Boolean) this.predicate.invoke(nodeAt, parent)).booleanValue()) {
                        return Spec.CACHED;
                    }
                    return Spec.FALLBACK;
                }
                return Spec.FALLBACK;
            default:
                return Spec.CACHED;
        }
    }

    @Override
    public final InsetsController getDefaultSpec() {
        return InsetsControllers.PARENT;
    }

    @Override
    public final boolean accepts(LayoutNode layoutNode) {
        return true;
    }

    public ParentSearchRule(NodeTree nodeTree, TypedHolder2 typedHolder2, Predicate2 predicate2) {
        super(nodeTree, typedHolder2);
        // The super call runs before these checks, so the base class receives nodeTree before it
        // is null-checked. typedHolder2 is never checked here.
        Objects.requireNonNull(nodeTree);
        Objects.requireNonNull(predicate2);
        this.predicate = predicate2;
    }
}
