/*
 * Adds to the builder a quarter arc from 180 to 270 degrees inside a square of side 2 * radius,
 * then rotates it and leaves the pen at the arc's end.
 */
package unnamed;

public final class RoundedArcShape extends LogFilter {
    @Override
    public final void buildCornerPath(PathBuilder builder, float width, float height) {
        // The radius is the product of the two arguments; for example, 0.5 and 20 give 10.
        float radius = width * height;

        builder.arcTo(0.0f, radius, 180.0f, 90.0f);
        float size = radius * 2.0f;
        ArcSegment arcSegment = new ArcSegment(0.0F, 0.0F, size, size);
        arcSegment.startAngle = 180.0F;
        arcSegment.sweepAngle = 90.0F;
        builder.arcs.add(arcSegment);
        ShapeShadowDrawer ellipseSegment = new ShapeShadowDrawer(arcSegment);
        builder.rotate(180.0F);
        builder.segments.add(ellipseSegment);

        builder.angle = 270.0F;
        float cx = (0.0F + size) * 0.5F;
        float cy = (size - 0.0F) / 2.0F;
        // cx and cy both equal radius, so the pen lands at (radius, 0) up to float rounding. With
        // radius 10 that is (10, 0), the top end of the arc.
        builder.x = (cy * ((float) Math.cos(Math.toRadians(270.0)))) + cx;
        builder.y = (cy * ((float) Math.sin(Math.toRadians(270.0)))) + cx;
    }
}
