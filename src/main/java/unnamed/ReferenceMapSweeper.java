/*
 * Keeps a scatter map from ReferenceKey to TrackedReference, guarded by lock, and sweepCleared
 * removes every entry whose reference now returns null.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import kotlin.Unit;

public final class ReferenceMapSweeper {
    public final MutableScatterMap map = new MutableScatterMap();
    public final Object lock;

    public ReferenceMapSweeper() {
        this.lock = new Object();
    }

    public final void sweepCleared() {
        // The whole sweep runs under lock, so any other code that touches map must hold the same
        // lock.
        synchronized (this.lock) {
            MutableScatterMap map = this.map;
            long[] metadata = map.metadata;
            // metadata holds one control byte per slot, eight slots per long, and lastIndex is the
            // last group to scan.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // groups whose slots are all empty or deleted are skipped
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // This gives 8 for every group before lastIndex and 7 for the last group.
                        // For group 3 with lastIndex 3, ~0 >>> 31 is 1, so the count is 7.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        int slot = 0;
                        while (slot < slotCount) {
                            // A control byte below 128 has its high bit clear, which marks a full
                            // slot; empty and deleted slots have that bit set.
                            if ((word & 0xffL) < 128L) {
                                ReferenceKey key = (ReferenceKey) map.keys[(group << 3) + slot];
                                TrackedReference reference = (TrackedReference) map.values[(group << 3) + slot];
                                if (reference.get() == null) {
                                    // An entry whose referent has been collected is removed by its
                                    // slot index, so no second key lookup is needed.
                                    map.removeValueAt((group << 3) + slot);
                                }
                            }
                            word >>= 8;
                            slot += 1;
                        }
                        // Only the last group can be partial, so the scan ends there.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group += 1;
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
