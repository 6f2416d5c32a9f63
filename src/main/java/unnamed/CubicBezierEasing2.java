/*
 * Parses a string of the form name(x1, y1, x2, y2) into the two inner control points of a cubic
 * Bézier curve whose end points are fixed at (0,0) and (1,1). solveY and solveSlope both bisect on
 * the curve parameter t to find where sampleX matches the given progress. They then use the two
 * samples on either side of that t to interpolate the eased value or estimate dy/dx.
 */
package unnamed;

import unnamed.easing.EasingCurve;

public final class CubicBezierEasing2 extends EasingCurve {
    public final double controlX1;
    public final double controlY1;
    public final double controlX2;
    public final double controlY2;

    public CubicBezierEasing2(final String easingString) {
        super((byte) 1);
        this.definition = easingString;

        // Parse four comma-separated numbers inside parentheses: (x1, y1, x2, y2)
        final int openParen = easingString.indexOf('(');
        // Each search starts after the previous delimiter. A missing comma or parenthesis gives
        // -1, which makes substring throw, and a non-numeric part makes parseDouble throw
        // NumberFormatException.
        final int firstComma = easingString.indexOf(',', openParen);
        this.controlX1 = Double.parseDouble(easingString.substring(openParen + 1, firstComma).trim());

        final int secondComma = easingString.indexOf(',', firstComma + 1);
        this.controlY1 = Double.parseDouble(easingString.substring(firstComma + 1, secondComma).trim());

        final int thirdComma = easingString.indexOf(',', secondComma + 1);
        this.controlX2 = Double.parseDouble(easingString.substring(secondComma + 1, thirdComma).trim());

        final int closeParen = easingString.indexOf(')', thirdComma + 1);
        this.controlY2 = Double.parseDouble(easingString.substring(thirdComma + 1, closeParen).trim());
    }

    @Override
    public final double solveY(final double progress) {
        // Progress is clamped, so any input outside (0,1) maps straight to the curve's end values
        // without sampling.
        if (progress <= 0.0) {
            return 0.0;
        }
        if (progress >= 1.0) {
            return 1.0;
        }

        // Binary search for t where sampleX(t) is close to progress
        double t = 0.5;
        double step = 0.5;

        // The step halves before it is used: 0.25, 0.125, …, 0.0078125. The loop therefore runs 6
        // times and leaves t within about 0.008 of the match. The bisection only works if sampleX
        // increases with t.
        while (step > 0.01) {
            final double currentX = this.sampleX(t);
            step = step * 0.5;
            if (currentX < progress) {
                t = t + step;
            } else {
                t = t - step;
            }
        }

        // Linear interpolation between the two closest points
        final double tBefore = t - step;
        final double xBefore = this.sampleX(tBefore);
        final double tAfter = t + step;
        final double xAfter = this.sampleX(tAfter);

        final double yBefore = this.sampleY(tBefore);
        final double yAfter = this.sampleY(tAfter);

        return yBefore + (progress - xBefore) * (yAfter - yBefore) / (xAfter - xBefore);
    }

    @Override
    public final double solveSlope(final double progress) {
        // Unlike solveY, this method does not clamp progress, and it uses a finer tolerance. The
        // step halves 13 times, down to 0.5/8192 ≈ 0.000061, before the loop stops.
        double t = 0.5;
        double step = 0.5;

        while (step > 0.0001) {
            final double currentX = this.sampleX(t);
            step = step * 0.5;
            if (currentX < progress) {
                t = t + step;
            } else {
                t = t - step;
            }
        }

        final double tBefore = t - step;
        final double xBefore = this.sampleX(tBefore);
        final double tAfter = t + step;
        final double xAfter = this.sampleX(tAfter);

        final double yBefore = this.sampleY(tBefore);
        final double yAfter = this.sampleY(tAfter);

        // The result is a finite-difference slope dy/dx taken across the narrow bracket around t.
        return (yAfter - yBefore) / (xAfter - xBefore);
    }

    /**
     * The cubic Bézier with P0 = 0 and P3 = 1 is 3(1−t)²t·x1 + 3(1−t)t²·x2 + t³. For example, with
     * t = 0.5, x1 = 0.25 and x2 = 0.75, the terms are 0.09375 + 0.28125 + 0.125 = 0.5.
     */
    public final double sampleX(final double t) {
        final double oneMinusT = 1.0 - t;
        final double factor = 3.0 * oneMinusT;
        return factor * oneMinusT * t * this.controlX1
                + factor * t * t * this.controlX2
                + t * t * t;
    }

    /**
     * This uses the same Bézier basis as sampleX, applied to the y control values.
     */
    public final double sampleY(final double t) {
        final double oneMinusT = 1.0 - t;
        final double factor = 3.0 * oneMinusT;
        return factor * oneMinusT * t * this.controlY1
                + factor * t * t * this.controlY2
                + t * t * t;
    }
}
