/*
 * Builds a speech-bubble outline: a rounded rectangle whose top edge sits arrowHeight down, with a
 * triangular arrow rising from that edge to y 0. The field arrowWidth sets the arrow's left x,
 * while the local arrowWidth is the fixed 12-unit base width.
 */
package unnamed;

public final class ArrowShape implements KeyedLoader {

    public final float arrowWidth;

    public ArrowShape(float arrowWidth) {
        this.arrowWidth = arrowWidth;
    }

    @Override
    public final ShapeOutline load(long size, androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        final float cornerRadius = layoutDirection.toPx(8.0f);
        final float arrowHeight = layoutDirection.toPx(6.0f);
        final float arrowWidth = layoutDirection.toPx(12.0f);
        final float arrowXRes = layoutDirection.toPx(this.arrowWidth);
        final PathWrapper path = PathFactory.create();
        // Corner radius packed as x and y halves of one long
        final long cornerRadii = (long)Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xFFFFFFFFL;
        // Passes 0 and arrowHeight, then the width (high 32 bits) and height (low 32 bits)
        // unpacked from size, then the two radius halves.
        PathWrapper.addRoundRect(path, RoundRects.create(0.0f, arrowHeight, Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(cornerRadii >> 32)), Float.intBitsToFloat((int)(cornerRadii & 0xFFFFFFFFL))));
        // The apex is centered over the base. With the field at 20, the base runs from toPx(20) to
        // toPx(20)+toPx(12), and the apex sits halfway between them at y 0.
        path.moveTo(arrowXRes + arrowWidth / 2.0f, 0.0f);
        path.lineTo(arrowXRes, arrowHeight);
        path.lineTo(arrowXRes + arrowWidth, arrowHeight);
        path.androidPath.close();
        return new PathOutline(path);
    }
}
