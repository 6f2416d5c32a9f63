/*
 * Holds one slot's fixed width and visibility and its changeable position; the constructor takes
 * the position second.
 */
package unnamed;

public final class SlotState {
    public final int width;
    public final boolean visible;
    public int position;

    public SlotState(int i, int i2, boolean z) {
        this.width = i;
        this.visible = z;
        this.position = i2;
    }
}
