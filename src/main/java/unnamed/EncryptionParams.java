/*
 * Plain mutable holder of key parameters and four block-length fields, plus two shared constant
 * holders built from one and two strings.
 */
package unnamed;

public final class EncryptionParams {

    public static final MultiTypeHolder SINGLE_LIST = MultiTypeHolder.quoteStrings("");
    public static final MultiTypeHolder PAIR_LIST = MultiTypeHolder.quoteStrings("", "");

    public KeyParams keyParams;
    public BlockLength  nonce;
    public BlockLength  additionalData;
    public BlockLength  authTag;
    public BlockLength  sessionKey;
}
