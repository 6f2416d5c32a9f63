/*
 * A block parser for an indented container block whose children collect in accumulator. On each
 * line, tryStart decides whether the block continues. A non-blank line continues only if it is
 * indented by at least limit columns. A blank line continues only if the block already has
 * content. When a blank line follows content and the active block is one of two node types,
 * hasResult is set, and the next isContainerFor call then marks a ToggleableItem parent as not
 * tight.
 */
package unnamed;

public final class BufferedChunkHandler extends BlockParser {
    public final VisitorDispatchNode accumulator;
    /**
     * The number of columns that content must be indented to belong to this block.
     */
    public final int limit;
    /**
     * Set on a blank line that follows existing content. It stays true until a later blank line
     * recomputes it.
     */
    public boolean hasResult;

    public BufferedChunkHandler(int i) {
        this.accumulator = new VisitorDispatchNode();
        this.limit = i;
    }

    @Override
    public final boolean isContainerFor(ListParent listParent) {

        // After a qualifying blank line, the enclosing list is marked loose by clearing tight. The
        // method still accepts every child.
        if (this.hasResult) {
            ListParent parent = (ListParent)this.accumulator.parent;
            if (parent instanceof ToggleableItem) {
                ((ToggleableItem)parent).tight = false;
            }
        }
        return true;
    }
    @Override
    public final ListParent getBlock() {
        return this.accumulator;
    }

    @Override
    public final boolean acceptsChildren() {
        return true;
    }

    @Override
    public final ItemRange tryStart(ParserState state) {

        if (state.blank) {
            // A blank line before any child exists does not continue the block, so tryStart
            // returns null.
            if (this.accumulator.firstChild != null) {
                ListParent activeBlock = state.getActiveBlockParser().getBlock();
                // Records whether the blank line ended inside a NodeVisitorAdapter or
                // VisitorDispatchNode. isContainerFor relies on this flag.
                this.hasResult = (activeBlock instanceof NodeVisitorAdapter) || (activeBlock instanceof VisitorDispatchNode);
                return ItemRange.single(state.nextNonSpaceIndex);
            }
        } else {
            int contentIndent = this.limit;
            if (state.indent < contentIndent) {
                return null;
            }
            // Content begins limit columns past the current column. For example, at column 2 with
            // limit 3 it resumes at column 5.
            return new ItemRange(-1, state.column + contentIndent, false);
        }
        return null;
    }
}
