/*
 * Is notified when an entry starts and again when it finishes.
 */
package unnamed;

import unnamed.entries.Entry;

public interface EntryListener {
    void onEntryStarted(Entry entry);

    void onEntryFinished(Entry entry);
}
