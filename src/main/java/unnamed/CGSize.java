package unnamed;

public final class CGSize {
    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
