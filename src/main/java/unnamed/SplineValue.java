package unnamed;

/**
 * One point of the fling spline that CubicBezierEasing.getEasing reads from its sample table: the
 * curve's value at the given time and its slope (velocity) there.
 */
public final class SplineValue {
    public final float value;
    public final float velocity;

    public SplineValue(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
