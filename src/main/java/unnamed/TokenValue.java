package unnamed;

/**
 * A token's text, as ChainedIterator yields it.
 */
public final class TokenValue {
    public final String value;

    public TokenValue(String value) {
        this.value = value;
    }
}
