package unnamed;

import unnamed.shape.Shape;

/**
 * getType always reports the fixed tag "polyline" for this shape.
 */
public class PolylineShape extends Shape {
    public float[] points;

    @Override
    public String getType() {
        return "polyline";
    }
}
