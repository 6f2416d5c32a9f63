/*
 * Merges four interfaces and adds access to the entry list and an expanded flag.
 */
package unnamed;

import java.util.List;

public interface EntryListStore extends VersionedSource, VisibilityOwner, EntryMetadata, EntryLoader {
    List getEntries();

    boolean isExpanded();
}
