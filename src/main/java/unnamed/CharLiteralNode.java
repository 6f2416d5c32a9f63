/*
 * Holds one char value and passes itself to a visitor's visit method.
 */
package unnamed;

public final class CharLiteralNode extends ToggleableItem {
    public char value;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
