/*
 * Leaf node for a visitor: accept calls visitor.visit with itself.
 */
package unnamed;

public final class LeafElement extends Node2 {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
