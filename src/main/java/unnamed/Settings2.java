/*
 * Stores up to ten integer settings by id, with one bit per id in flags recording which were set.
 */
package unnamed;

public final class Settings2 {
    public int flags;

    public final int[] values = new int[10];

    public final int getInitialWindowSize() {
        // Bit 16 is 1 << 4, set only by setValue(4, ...); without it 65535 is returned.
        if ((this.flags & 16) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void setValue(int id, int value) {
        if (id >= 0) {
            int[] iArr = this.values;
            if (id < iArr.length) {
                this.flags |= 1 << id;
                iArr[id] = value;
            }
        }
    }
}
