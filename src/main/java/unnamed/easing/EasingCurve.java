package unnamed.easing;

/** Base of CubicBezierEasing2, a curve parsed from text (EasingCurve in package unnamed is a two-value curve). */
public abstract class EasingCurve {
    public String definition;

    public EasingCurve(byte kind) {
    }

    public abstract double solveY(double progress);

    public abstract double solveSlope(double progress);
}
