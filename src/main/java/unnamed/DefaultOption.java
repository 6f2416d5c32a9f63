package unnamed;

/** An option known by its int code. */
public final class DefaultOption {
    public final int code;

    public DefaultOption(int code) {
        this.code = code;
    }
}
