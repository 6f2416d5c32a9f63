package unnamed;

/**
 * Adds nothing; the constructor only forwards base to BaseKeyHolder.
 */
public final class DefaultKeyHolder extends BaseKeyHolder {
    public DefaultKeyHolder(GeneratedMessageBase base) {
        super(base);
    }
}
