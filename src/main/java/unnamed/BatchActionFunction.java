/*
 * A single Function1 whose behaviour is picked by the mode byte given at construction, and every
 * branch works over the shared items list. Modes 0, 1 and 5 and the default branch place each
 * Placeable in items at the origin of the LayoutScope passed to invoke, and differ only in the
 * placement call. Mode 4 places the children of each batch at their stored offsets. Mode 2 turns a
 * TransferFilter into a SQL condition and may append LIKE patterns to items. Mode 3 binds the
 * items, as text and in list order, onto a SqliteStatement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BatchActionFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 takes the default branch.
     */
    public final byte mode;
    /**
     * Raw list whose element type depends on mode: Placeables, String bind values, or
     * AccessibilityCursorController batches. Mode 2 appends to it, so the list is changed through
     * this reference.
     */
    public final ArrayList items;

    public BatchActionFunction(ArrayList items, byte mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        byte mode = this.mode;
        int index = 0;
        ArrayList items = this.items;

        switch (mode) {
            case 0: {
                LayoutScope layout = (LayoutScope) scope;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    LayoutScope.place(layout, (Placeable) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope layout = (LayoutScope) scope;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    LayoutScope.place(layout, (Placeable) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TransferFilter filter = (TransferFilter) scope;
                String clause;
                // A non-blank chain id gives an exact match on the chain plus an address match on
                // either the sender or the receiver side; otherwise the keyword is searched in
                // both address columns.
                if (!StringsKt.isBlank(filter.getChainId())) {
                    // The chain id goes through q with ' and '' so that quotes inside it are
                    // doubled and cannot close the quoted literal it is pasted into; ab'c becomes
                    // ab''c.
                    String escapedChain = kotlin.text.a.q(filter.getChainId(), "'", "''");
                    String senderClause = AddressClauses.matchAddress(filter.getChainId(), filter.getDestination(),
                            filter.getTag(), "s.deposit", "sender");
                    String receiverClause = AddressClauses.matchAddress(filter.getChainId(), filter.getDestination(),
                            filter.getTag(), "s.withdrawal", "receiver");
                    // The result has the shape (t.chain_id = '<chain>' AND (<sender> OR
                    // <receiver>)); this branch adds no bind values to items.
                    clause = StringConcatEnd.build(StringConcat.builder("(t.chain_id = '", escapedChain, "' AND (",
                            senderClause, " OR "), receiverClause, "))");
                } else {
                    // escape LIKE wildcards so the keyword matches literally
                    String pattern = "%" + kotlin.text.a.q(kotlin.text.a.q(kotlin.text.a.q(FilterKeywords.of(filter),
                            "\\", "\\\\"), "%", "\\%"), "_", "\\_") + "%";
                    // The backslash is escaped first so the backslashes added for % and _ are not
                    // doubled again; a keyword 5%_x becomes the pattern %5\%\_x%. The pattern is
                    // added twice, once for each ? in the clause below, in the order they appear.
                    items.add(pattern);
                    items.add(pattern);
                    // ESCAPE '\\' makes the backslashes written into the pattern mark a literal %
                    // or _ instead of a wildcard.
                    clause = "(s.withdrawal LIKE ? ESCAPE '\\' OR s.deposit LIKE ? ESCAPE '\\')";
                }
                return clause;
            }
            case 3: {
                SqliteStatement statement = (SqliteStatement) scope;
                // Parameters are bound from position 1 in list order, so the first item fills the
                // first ?, the second item the second ?, and so on.
                for (Object item : items) {
                    int i = index + 1;
                    // index only goes negative if the counter has wrapped past Integer.MAX_VALUE,
                    // and that case is reported as an index overflow.
                    if (index < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    statement.bindText(i, (String) item);
                    index = i;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LayoutScope layout = (LayoutScope) scope;
                int size = items.size();
                for (int k = 0; k < size; k++) {
                    AccessibilityCursorController batch = (AccessibilityCursorController) items.get(k);
                    List placeables = batch.placeables;
                    boolean reversed = batch.reversed;
                    // Integer.MIN_VALUE marks a batch whose positions have not been computed yet;
                    // such a batch fails the precondition check.
                    if (batch.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        Preconditions4.checkArgument("position() should be called first");
                    }
                    int postionSize = placeables.size();
                    for (int i = 0; i < postionSize; i++) {
                        Placeable child = (Placeable) placeables.get(i);
                        int[] pos = batch.placeableOffsets;
                        // placeableOffsets holds x and y pairs side by side, so child i reads
                        // slots 2i and 2i+1.
                        int offsetIndex = i << 1;
                        // x goes in the high 32 bits and y in the low 32 bits, with y masked so a
                        // negative value does not fill the high half with ones; x 3 and y -1 pack
                        // to 0x00000003FFFFFFFF before visualOffset is added.
                        long position = IntOffset.plus((long) pos[offsetIndex] << 32 | pos[offsetIndex + 1] & 0xffffffffL,
                                batch.visualOffset);
                        // reversed picks placeAt, otherwise placeRelativeAt, for every child of
                        // the batch.
                        if (reversed) {
                            LayoutScope.placeAt(layout, child, position);
                        } else {
                            LayoutScope.placeRelativeAt(layout, child, position);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LayoutScope layout = (LayoutScope) scope;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    LayoutScope.placeRelative(layout, (Placeable) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 to 5 lands here and places through placeWithLayer.
            default: {
                LayoutScope layout2 = (LayoutScope) scope;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    LayoutScope.placeWithLayer(layout2, (Placeable) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
