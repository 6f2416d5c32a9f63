/*
 * Holds one shared, immutable empty list for callers that need no entries.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DefaultEntries {
    public static final List EMPTY = Collections.emptyList();
}
