package unnamed;

public final class ThresholdConfig extends GeneratedMessageBase3 implements v6o {
    private int bitField0;
    private fyn bytes = fyn.e;
    private int mode = 1;
    private float loadFactor = 0.75f;
    private boolean enabled = true;
    private ueo settings;

    static {
        ThresholdConfig defaultInstance = new ThresholdConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase3.h(ThresholdConfig.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ThresholdConfig();
            case 4:
                return new plo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ThresholdConfig DEFAULT_INSTANCE;

}
