/*
 * Wraps one ListParent block whose concrete type and behaviour are fixed by a mode byte. Mode 1
 * builds a HeadingNode and any other mode builds a DocumentNode. In mode 0, f and b always return
 * true, and h yields a single-line ItemRange at the current line index. Other modes defer f and b
 * to the superclass and return null from h.
 */
package unnamed;

public final class DualModeBuffer extends q1 {
    public final ListParent block;
    public final byte mode;

    public DualModeBuffer(byte mode) {
        this.mode = mode;
        if (mode != 1) {
            this.block = new DocumentNode();
        } else {
            this.block = new HeadingNode();
        }
    }

    private final void ignoreLine(CharSequence sequence) {
    }

    @Override
    public final boolean f() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.f();
        }
    }

    @Override
    public final ListParent e() {
        switch (this.mode) {
            case 0:
                return (DocumentNode) this.block;
            default:
                return (HeadingNode) this.block;
        }
    }

    @Override
    public final boolean b(ListParent child) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.b(child);
        }
    }

    @Override
    public final void a(CharSequence charSequence) {
        byte currentMode = this.mode;
    }

    /**
     * For mode 0 the range covers only lineState.index; null is returned for every other mode.
     */
    @Override
    public final ItemRange h(LineState lineState) {
        switch (this.mode) {
            case 0:
                return ItemRange.single(lineState.index);
            default:
                return null;
        }
    }
}
