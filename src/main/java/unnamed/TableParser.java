/*
 * Block parser for pipe tables. tryStart begins a block on any line containing a pipe, and addLine
 * keeps every line after the first. onAddChild turns the stored header names and rows into a tree
 * under rootNode: a head holding one header row, then a body of rows of cells. Each cell's text is
 * parsed as inline content through the given InlineParser, and a cell takes its column's alignment
 * when one exists. Rows are split on unescaped pipes and fitted to the header's column count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TableParser
extends BlockParser {
    public final PlainDataHolder rootNode = new PlainDataHolder();
    public final ArrayList<CharSequence> rows = new ArrayList<>();
    /**
     * Starts true, so the first line passed to addLine is dropped.
     */
    public boolean firstLine = true;
    public final ArrayList<CellAlignment> alignments;
    public final ArrayList<String> headers;

    public TableParser(ArrayList<CellAlignment> alignments, ArrayList<String> headers) {
        this.alignments = alignments;
        this.headers = headers;
    }

    /**
     * Example: "| a | b\|c |" is trimmed, loses its leading pipe and yields [" a ", " b|c "]. The
     * empty text after the final pipe is not added, while trailing text with no closing pipe is.
     */
    public static ArrayList<String> splitRow(CharSequence sequence) {
        String row = sequence.toString().trim();
        if (row.startsWith("|")) {
            row = row.substring(1);
        }
        ArrayList<String> cells = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < row.length(); i++) {
            char c = row.charAt(i);
            if (c != '\\') {
                if (c != '|') {
                    stringBuilder.append(c);
                } else {
                    cells.add(stringBuilder.toString());
                    stringBuilder.setLength(0);
                }
            } else {
                int next = i + 1;
                // an escaped pipe stays inside the cell
                if (next < row.length() && row.charAt(next) == '|') {
                    stringBuilder.append('|');
                    i = next;
                } else {
                    // A backslash not followed by a pipe is kept literally, so "a\b" stays a\b.
                    stringBuilder.append('\\');
                }
            }
        }
        if (stringBuilder.length() > 0) {
            cells.add(stringBuilder.toString());
        }
        return cells;
    }

    @Override
    public final void addLine(CharSequence line) {
        if (firstLine) {
            firstLine = false;
            return;
        }
        rows.add(line);
    }

    @Override
    public final ListParent getBlock() {
        return this.rootNode;
    }

    @Override
    public final void onAddChild(InlineParser parser) {
        ArrayList<String> headers = this.headers;
        int size = headers.size();
        EmptyHolder head = new TableLsiHolder();
        EmptyHolder root = this.rootNode;
        root.appendChild(head);
        EmptyHolder headerRow = new TableRowLsiHolder();
        head.appendChild(headerRow);
        List<CellAlignment> alignments = this.alignments;
        // Header cells follow the same alignment rule as body cells; columns beyond the end of the
        // alignments list get no alignment.
        for (int i = 0; i < size; i++) {
            String header = headers.get(i);
            TableElementNodeHolder cell = new TableElementNodeHolder();
            if (i < alignments.size()) {
                cell.alignment = alignments.get(i);
            }
            parser.parse(header.trim(), cell);
            cell.header = true;
            headerRow.appendChild(cell);
        }
        // The body node is created with the first row, so a table with no rows has only a head.
        EmptyHolder body = null;
        for (CharSequence row : rows) {
            ArrayList<String> cells = splitRow(row);
            EmptyHolder rowNode = new TableRowLsiHolder();
            for (int i = 0; i < size; i++) {
                // Short rows are padded with empty cells and extra cells are dropped; with 3
                // headers, "x|y" gives x, y and an empty cell.
                String text = i < cells.size() ? cells.get(i) : "";
                TableElementNodeHolder cell = new TableElementNodeHolder();
                if (i < alignments.size()) {
                    cell.alignment = alignments.get(i);
                }
                parser.parse(text.trim(), cell);
                rowNode.appendChild(cell);
            }
            if (body == null) {
                body = new EmptyLsiHolder();
                root.appendChild(body);
            }
            body.appendChild(rowNode);
        }
    }

    @Override
    public final ItemRange tryStart(LineState state) {
        // A pipe anywhere in the line qualifies, giving a one-line range at the current index.
        if (state.line.toString().contains("|")) {
            return ItemRange.single(state.index);
        }
        return null;
    }
}
