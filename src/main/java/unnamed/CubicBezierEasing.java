/*
 * Builds a 101-entry lookup table for an easing curve once, at class load, and answers later
 * queries by linear interpolation between neighbouring entries.
 */
package unnamed;

public abstract class CubicBezierEasing {
    /**
     * Entry i holds the curve's output at input i/100, and the last entry is pinned to 1.
     */
    public static final float[] samples = new float[101];

    static {
        // The lower bisection bound carries over from one target to the next. This stays valid
        // because the targets rise and x grows with t, so each search starts from the previous
        // root.
        float lowT = 0.0f;
        float lowS = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float highT = 1.0f;
            float t;
            float oneMinusT;
            float threeTOneMinusT;
            float tCubed;
            while (true) {
                // Bisection step: x(t) is compared with the target and half of the current
                // interval is thrown away, until x lies within 1e-5 of the target.
                t = ((highT - lowT) / 2.0f) + lowT;
                oneMinusT = 1.0f - t;
                threeTOneMinusT = t * 3.0f * oneMinusT;
                tCubed = t * t * t;
                float x = ((0.35000002f * t) + (0.175f * oneMinusT)) * threeTOneMinusT + tCubed;
                if (Math.abs(x - target) < 1.0E-5d) {
                    break;
                } else if (x > target) {
                    highT = t;
                } else {
                    lowT = t;
                }
            }
            // The output curve is evaluated at the t that was found, reusing the shared factors
            // computed in the loop.
            samples[i] = ((oneMinusT * 0.5f) + t) * threeTOneMinusT + tCubed;
            float highS = 1.0f;
            while (true) {
                float s = ((highS - lowS) / 2.0f) + lowS;
                float oneMinusS = 1.0f - s;
                float y = (s * s * s) + (((oneMinusS * 0.5f) + s) * (s * 3.0f * oneMinusS));
                if (Math.abs(y - target) < 1.0E-5d) {
                    break;
                } else if (y > target) {
                    highS = s;
                } else {
                    lowS = s;
                }
            }
        }
        samples[100] = 1.0f;
    }

    public static SplineValue getEasing(float time) {
        float velocity = 0.0f;
        float value = 1.0f;
        // Inputs outside 0 to 1 are clamped first. Any input of 1 or more gives index 100, which
        // skips the branch and returns value 1 with velocity 0.
        float clamped = IntRanges.coerceIn(time, 0.0f, 1.0f);
        int index = (int) (100.0f * clamped);
        if (index < 100) {
            float indexTime = index / 100.0f;
            int next = index + 1;
            float[] table = samples;
            float start = table[index];
            // Velocity is the slope between the two neighbouring entries. For example, a time of
            // 0.257 gives index 25 and a slope of (samples[26] - samples[25]) / 0.01.
            velocity = (table[next] - start) / (next / 100.0f - indexTime);
            value = FloatLerp.lerp(clamped, indexTime, velocity, start);
        }
        return new SplineValue(value, velocity);
    }
}
