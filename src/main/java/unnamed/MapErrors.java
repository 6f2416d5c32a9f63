package unnamed;

public final class MapErrors {
    private MapErrors() {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
