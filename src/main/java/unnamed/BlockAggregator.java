/*
 * Walks a node tree and collects table cells into rows. Each TableCell is rendered through the
 * InlineRenderer and added as a TableColumn to currentRow. When a HeaderRow or BodyRow has visited
 * its children, its cells are wrapped in a TableRowEntry and added to rows. Every other node is
 * only descended into.
 */
package unnamed;

import java.util.ArrayList;

public final class BlockAggregator extends NodeVisitor {
    public ArrayList currentRow;
    public ArrayList rows;
    public boolean pendingBreak;
    public final InlineRenderer builder;

    public BlockAggregator(InlineRenderer builder) {
        this.builder = builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void visit(Node node) {
        if (node instanceof TableCell) {
            TableCell cell = (TableCell) node;
            ArrayList row = this.currentRow;
            if (row == null) {
                row = new ArrayList(2);
                this.currentRow = row;
            }

            // Alignment becomes a column code: RIGHT gives 3, CENTER gives 2, and anything else,
            // including null, gives 1.
            row.add(new TableColumn(CellAlignment.RIGHT != cell.alignment
                    ? (CellAlignment.CENTER != cell.alignment ? 1 : 2)
                    : 3,
                    builder.render(cell)));
            // Each cell overwrites the flag, so the row entry carries the break flag of its last
            // cell.
            this.pendingBreak = cell.breakAfter;
        } else if (!(node instanceof HeaderRow) && !(node instanceof BodyRow)) {
            this.visitChildren(node);
        } else {
            this.visitChildren(node);
            if (this.currentRow != null) {
                int size = this.currentRow.size();
                // A header or body row with no cells adds no entry to rows.
                if (size > 0) {
                    ArrayList table = this.rows;
                    if (table == null) {
                        table = new ArrayList(2);
                        this.rows = table;
                    }

                    boolean breakAfter = this.pendingBreak;
                    table.add(new TableRowEntry(this.currentRow, breakAfter));
                }
            }

            // Reset after every header or body row, even an empty one, so the next row's cells
            // never join this one and its break flag starts false.
            this.currentRow = null;
            this.pendingBreak = false;
        }
    }
}
