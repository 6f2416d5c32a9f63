/*
 * Pairs an integer alignment with a content value; toString shows the alignment through
 * HashUtils.alignmentName.
 */
package unnamed;

public final class TableColumn {
    public final int alignment;
    public final Content content;

    public TableColumn(int alignment, Content content) {
        this.alignment = alignment;
        this.content = content;
    }

    @Override
    public final String toString() {
        return "Column{alignment=" + HashUtils.alignmentName(this.alignment) + ", content=" + this.content + "}";
    }
}
