/*
 * Draw callback that paints one rounded bar per Color in points, left to right. Each bar is offset
 * wide, spans the full drawing height, and starts (spacing + offset) * index from the left edge.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DottedLineDrawer implements Function1 {
    public final ArrayList points;
    public final float offset;
    public final float spacing;
    public final float strokeWidth;

    public DottedLineDrawer(ArrayList points, float offset, float spacing, float strokeWidth) {
        this.points = points;
        this.offset = offset;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object o) {
        ComposeOwner composeOwner = (ComposeOwner) o;
        composeOwner.getClass();
        int index = 0;
        for (Object point : points) {
            int nextIndex = index + 1;
            // Guards the int index against wrapping negative on lists with more than
            // Integer.MAX_VALUE entries.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            long colourValue = ((Color) point).value;
            float offset = this.offset;
            // The long packs two floats, x in the high 32 bits and y in the low 32, and y is 0
            // here. Example: spacing 4, offset 2 and index 3 give x = 18.
            long topLeft = (long) Float.floatToRawIntBits((this.spacing + offset) * index) << 32;
            // The low 32 bits of the packed size are the height.
            float height = Float.intBitsToFloat((int) (composeOwner.getSize() & 4294967295L));
            long size = (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
            float strokeWidth = this.strokeWidth;
            // Both corner radii equal strokeWidth.
            ComposeOwner.drawRoundRect(composeOwner, colourValue, topLeft, size,
                    (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 4294967295L,
                    null, 240);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
