package unnamed;

public abstract class SettingsKeys {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final MultiTypeHolder KEYS = MultiTypeHolder.quoteStrings("nm", "p", "s", "r", "hd");
}
