/*
 * Holds a list of entries and an offset that grows by 1000 per block. toString prints each entry
 * followed by a space, then the offset in brackets. entries starts null, so it must be assigned
 * before toString is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChunkedList {
    public ArrayList entries = null;
    public int offset = 0;

    public final void advanceBlock() {
        offset += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(' ');
        }
        return StringBuilderHelper.appendAndClose(sb.append('['), offset, ']');
    }
}
