/*
 * Message type carrying an int key size (field number 2) and an int version (field number 3). One
 * default instance is created and registered when the class loads, and newBuilder, parseFrom and
 * dynamicMethod all start from it. dynamicMethod maps an operation number to an ordinal and
 * returns the matching helper object, and its parser is created lazily.
 */
package unnamed;

public final class KeyFormat extends Descriptor {
    /**
     * Assigned once in the static block and never replaced, so it can serve as the shared
     * prototype.
     */
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        // Registration must finish before newBuilder or parseFrom run, because both use
        // DEFAULT_INSTANCE.
        Descriptor.registerDefault(KeyFormat.class, DEFAULT_INSTANCE = new KeyFormat());
    }

    public static KeyFormatBuilder newBuilder() { return (KeyFormatBuilder) KeyFormat.DEFAULT_INSTANCE.createBuilder(); }

    public static KeyFormat parseFrom(final ByteString2 byteString2, final ExtensionRegistry2 extensionRegistry) throws NamedBase {
        return (KeyFormat) Descriptor.parseMessage(KeyFormat.DEFAULT_INSTANCE, byteString2, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final void setKeySize(final int keySize_) {
        this.keySize_ = keySize_;
    }
    @Override
    public final Object dynamicMethod(final int n) {
        // The ordinal comes from NullChecks.methodOrdinal; ordinal 0 returns the byte 1, and
        // ordinal 1 returns null.
        switch (NullChecks.methodOrdinal(n)) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Lists field names in declaration order, keySize_ then version_, with an empty
                // info string.
                return new ProtoInfo(KeyFormat.DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            }
            case 3: {
                return new KeyFormat();
            }
            case 4: {
                return new KeyFormatBuilder(KeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser;
                // The first read skips the lock once a parser exists; the second read under the
                // lock stops two threads from each creating one.
                if ((parser = KeyFormat.PARSER) == null) {
                    synchronized (KeyFormat.class) {
                        parser = KeyFormat.PARSER;
                        if (parser == null) {
                            parser = new PlatformInitializer();
                            KeyFormat.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any ordinal outside 0 to 6 goes to Failures.unreachable; the null return is
                // reached only if that call returns.
                Failures.unreachable();
                return null;
            }
        }
    }
}
