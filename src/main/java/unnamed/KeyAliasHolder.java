package unnamed;

public final class KeyAliasHolder extends BaseKeyHolder {
    public KeyAliasHolder(GeneratedMessageBase fileAlias) {
        super(fileAlias);
    }

    public final String getAlias() {
        // Assumes the wrapped source is an AliasMessage; any other type throws ClassCastException.
        return ((AliasMessage) this.source).getAlias();
    }
}
