/*
 * Holds one table row as a list of columns and a flag that marks it as a header.
 */
package unnamed;

import java.util.ArrayList;

public final class TableRow {
    public final ArrayList columns;
    public final boolean isHeader;

    @Override
    public final String toString() {
        return "Row{isHeader=" + this.isHeader + ", columns=" + this.columns + "}";
    }

    /**
     * The columns list is stored as given, not copied.
     */
    public TableRow(ArrayList columns, boolean isHeader) {
        this.isHeader = isHeader;
        this.columns = columns;
    }
}
