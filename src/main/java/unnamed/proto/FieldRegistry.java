package unnamed.proto;

/** Stored-value mapping of a lite message's enum fields (stored = number - 1); unnamed.FieldRegistry names the encoders' field descriptions. */
public final class FieldRegistry {
    private FieldRegistry() {
    }

    public static int fromStored(int stored) {
        return stored + 1;
    }

    public static int toStored(int value) {
        return value - 1;
    }
}
