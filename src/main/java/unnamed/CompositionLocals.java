/*
 * Builds six shared provider objects once, when the class is first initialised, and offers a
 * helper that reports a missing local. Each provider pairs a default-value object with a byte
 * flag, and the fields are final, so every reader sees the same instances.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final LocalProvider LocalFirst;
    public static final LocalProvider LocalSecond;
    public static final LocalProvider LocalThird;
    public static final LocalProvider LocalFourth;
    public static final LocalProvider LocalFifth;
    public static final LocalProvider LocalSixth;

    static {
        // Providers built on a LocalFactoryA get flag 0, and those built on a SwitchFunction2 get
        // flag 1.
        LocalFactoryA DEFAULT_BEGIN = new LocalFactoryA((byte)24);
        LocalFirst = new LocalProvider(DEFAULT_BEGIN, (byte)0);
        SwitchFunction2 DEFAULT_TRY = new SwitchFunction2((byte)16);
        LocalSecond = new LocalProvider(DEFAULT_TRY, (byte)1);
        LocalFactoryA THIRD_STEP_FACTORY = new LocalFactoryA((byte)25);
        LocalThird = new LocalProvider(THIRD_STEP_FACTORY, (byte)0);
        SwitchFunction2 DEFAULT_PIN = new SwitchFunction2((byte)17);
        LocalFourth = new LocalProvider(DEFAULT_PIN, (byte)1);
        SwitchFunction2 DEFAULT_BLOCK = new SwitchFunction2((byte)18);
        LocalFifth = new LocalProvider(DEFAULT_BLOCK, (byte)1);
        SwitchFunction2 DEFAULT_HINT = new SwitchFunction2((byte)19);
        LocalSixth = new LocalProvider(DEFAULT_HINT, (byte)1);
        SwitchFunction2 DEFAULT_RECOVERY_LINE = new SwitchFunction2((byte)20);
        new LocalProvider(DEFAULT_RECOVERY_LINE, (byte)1);
    }

    /**
     * Never returns normally. For a message of "Foo", the exception text is "CompositionLocal Foo
     * not present".
     */
    public static final void throwNotPresent(String message) {
        throw new IllegalStateException("CompositionLocal " + message + " not present");
    }
}
