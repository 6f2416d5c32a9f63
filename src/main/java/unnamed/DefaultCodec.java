package unnamed;

public final class DefaultCodec {

    /**
     * Built once at class initialization and shared by all users.
     */
    public static final ColorScheme3 DEFAULT;

    static {
        DEFAULT = new ColorScheme3(-1534833525, false, new ScreenContentLambda((byte) 16));
    }
}
