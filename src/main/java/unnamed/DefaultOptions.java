package unnamed;

public final class DefaultOptions {
    public static final ColorScheme3 DEFAULT;

    static {
        ContentLambda lambda = new ContentLambda((byte) 5);
        DEFAULT = new ColorScheme3(-1627342264, false, lambda);
    }
}
