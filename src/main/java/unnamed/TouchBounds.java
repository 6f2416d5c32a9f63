/*
 * Mutable holder for a pressed flag, the left, top, right and bottom edges, and an x and y offset,
 * all public fields with no logic.
 */
package unnamed;

public final class TouchBounds {
    public boolean pressed;
    public float left;
    public float top;
    public float offsetX;
    public float offsetY;
    public float right;
    public float bottom;
}
