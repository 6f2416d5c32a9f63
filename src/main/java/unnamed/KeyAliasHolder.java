/*
 * Builder over a message instance; getAlias reads the alias from the wrapped instance, cast to
 * AliasMessage.
 */
package unnamed;

public final class KeyAliasHolder extends GeneratedMessageLite.Builder {
    public KeyAliasHolder(GeneratedMessageBase fileAlias) {
        super(fileAlias);
    }

    public final String getAlias() {
        return ((AliasMessage) this.instance).getAlias();
    }
}
