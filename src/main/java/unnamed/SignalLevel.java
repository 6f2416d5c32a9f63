/*
 * Maps two inputs linearly into level and volume, and an input of zero stays zero.
 */
package unnamed;

public final class SignalLevel {

    public double level;
    public double volume;
    public static final SignalLevel DEFAULT = create(40.0d, 7.0d);

    public static SignalLevel create(double d, double d2) {
        // For DEFAULT this gives (40 - 30) * 3.62 + 194 = 230.2 for level and (7 - 8) * 3 + 25 =
        // 22 for volume.
        double d3 = d == 0.0d ? 0.0d : ((d - 30.0d) * 3.62d) + 194.0d;
        double d4 = d2 != 0.0d ? ((d2 - 8.0d) * 3.0d) + 25.0d : 0.0d;
        SignalLevel signalLevel = new SignalLevel();
        signalLevel.level = d3;
        signalLevel.volume = d4;
        return signalLevel;
    }
}
