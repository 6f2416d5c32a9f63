package unnamed;

public final class Diagnostics {
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
