package unnamed;

// Stand-in holding the future-settings flag FutureFailure reads.
public final class FutureSettings {
    public static boolean enabled;
}
