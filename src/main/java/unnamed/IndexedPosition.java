/*
 * StatusHolder that keeps one fixed int value set at construction.
 */
package unnamed;

import unnamed.status.StatusHolder;

public final class IndexedPosition extends StatusHolder {
    public final int value;

    public IndexedPosition(int val) {
        super();
        this.value = val;
    }
}
