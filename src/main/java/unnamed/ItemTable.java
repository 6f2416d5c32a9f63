/*
 * Indexed item table that can report its size, look items up, find an index, and bind an item into
 * a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemTable {

    default Object getOrNull(int i) {
        return null;
    }

    int size();

    void bind(int i, Object obj, Composer composer, int flags);

    int indexOf(Object obj);

    Object get(int i);
}
