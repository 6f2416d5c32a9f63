/*
 * Computes horizontal start offsets for a row of item sizes, using the strategy picked by a mode
 * byte. Mode 0 packs items from offset 0 and mode 1 packs them against the end of totalSize.
 * Neither of those two modes reads the layout direction. Mode 2 and every other mode delegate to
 * ArrangementTop helpers and swap which helper runs when the direction is not Ltr. Every mode
 * writes one offset per entry of sizes into the caller's outPositions array.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;

public final class ArrangementStrategy implements Arrangement.Horizontal {
    /**
     * Selects the branch in arrange; fixed at construction.
     */
    public final byte mode;

    public ArrangementStrategy(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void arrange(androidx.compose.ui.unit.Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        int index = 0;
        switch (this.mode) {
            case 0:
                // Offsets are running sums that start at zero and ignore totalSize, e.g. sizes
                // [10, 20, 5] give positions 0, 10, 30.
                int length = sizes.length;
                int outIndex = 0;
                int position = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
                return;
            case 1:
                // Places the items so that they end at totalSize
                int sum = 0;
                for (int itemSize : sizes) {
                    sum += itemSize;
                }
                // With totalSize 100 and sizes [20, 30], sum is 50, so positions are 50 and 70; a
                // sum larger than totalSize makes the first offset negative.
                int offset = totalSize - sum;
                int count = sizes.length;
                int slot = 0;
                while (index < count) {
                    int itemSize = sizes[index];
                    outPositions[slot] = offset;
                    offset += itemSize;
                    index++;
                    slot++;
                }
                return;
            case 2:
                // Ltr uses placeRightOrBottom with false, and any other direction uses
                // placeLeftOrTop with true, the reverse of the default branch.
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementTop.placeRightOrBottom(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    ArrangementTop.placeLeftOrTop(sizes, outPositions, true);
                    return;
                }
            default:
                // Any mode other than 0, 1 or 2 lands here: placeLeftOrTop for Ltr, otherwise
                // placeRightOrBottom with true.
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementTop.placeLeftOrTop(sizes, outPositions, false);
                    return;
                } else {
                    ArrangementTop.placeRightOrBottom(totalSize, sizes, outPositions, true);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }
}
