/*
 * Creates two shared SeededHasher instances once, at class load, each from its own fixed seed, a
 * false flag and a separately built callback object.
 */
package unnamed;

public final class SeededHashers {

    public static final SeededHasher PRIMARY;

    public static final SeededHasher SECONDARY;

    static {
        SwitchCallback switchCallback = new SwitchCallback((byte) 22);
        PRIMARY = new SeededHasher(846902951, false, switchCallback);
        SelectorCallback selectorCallback = new SelectorCallback((byte) 26);
        SECONDARY = new SeededHasher(-745889516, false, selectorCallback);
    }
}
