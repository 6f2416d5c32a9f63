/*
 * Protocol buffer message with an int version as field 1 and a Params message as field 2. A
 * default instance registered at class load backs parsing and builders, and dynamicMethod answers
 * runtime requests by code. getParams falls back to the default Params when none is set.
 */
package unnamed;

public final class VersionedParams extends Descriptor {

    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams DEFAULT_INSTANCE = new VersionedParams();
    private Params params_;
    private int version_;

    static {
        Descriptor.registerDefaultInstance(VersionedParams.class, DEFAULT_INSTANCE);
    }

    /**
     * Parses with the shared default instance as prototype, and failures surface as NamedBase.
     */
    public static VersionedParams parseFrom(ByteString2 byteString, ExtensionRegistry extensionRegistry) throws NamedBase {
        return (VersionedParams) Descriptor.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setParams(Params params) {
        // A null Params throws NullPointerException from getClass before the field changes.
        params.getClass();
        this.params_ = params;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes map through NullChecks.toOrdinal: 0 returns 1, 1 returns null, 2 the layout naming
        // version_ and params_, 3 a new message, 4 a builder, 5 the default and 6 the parser. Any
        // other code ends in ProtoErrors.throwUnsupported.
        switch (NullChecks.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects =  {"version_", "params_"};
                VersionedParams defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objects);
            case 3:
                return new VersionedParams();
            case 4:
                return new VersionedParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is read once and re-checked under the class lock, so only one parser
                // is ever stored.
                MessageParser betaData = PARSER;
                if (betaData == null) {
                    synchronized (VersionedParams.class) {
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            MessageParser betaData2 = new PlatformInitializer();
                            PARSER = betaData2;
                            return betaData2;
                        }
                        return messageParser;
                    }
                }
                return betaData;
            default:
                ProtoErrors.throwUnsupported();
                return null;
        }
    }

    public final Params getParams() {
        Params params = this.params_;
        return params == null ? Params.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
