package unnamed;

/**
 * Rounds a float to the nearest int (halves up); NaN cannot be rounded.
 */
public final class FloatRounder {
    private FloatRounder() {
    }

    public static int round(float value) {
        return MathUtils.roundToInt(value);
    }
}
