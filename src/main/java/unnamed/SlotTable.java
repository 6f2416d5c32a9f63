/*
 * Holds a Slot array with one entry per SlotType constant, all initially null.
 */
package unnamed;

import java.io.Serializable;

public final class SlotTable implements Serializable {
    private static final int SLOT_COUNT = SlotType.values().length;
    protected final Slot[] slots = new Slot[SLOT_COUNT];
}
