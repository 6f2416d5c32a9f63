/*
 * A visitable item that holds a symbol character and a count, and dispatches itself to the
 * visitor's visit overload.
 */
package unnamed;

public final class SymbolNode extends ToggleableItem {
    public int count;
    public char symbol;

    @Override // unnamed.ToggleableItem
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
