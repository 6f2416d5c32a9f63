package unnamed;

public final class EncodedRecord extends lnn implements fon {
    private static volatile MessageParser parser;
    private static final EncodedRecord defaultInstance = new EncodedRecord();
    private int bitField0_;
    private int kind_;
    private int code_;

    static {
        lnn.l(EncodedRecord.class,
                EncodedRecord.defaultInstance);
    }

    // Dispatches the message runtime's operations by their index.
    @Override
    public final Object p(int methodToInvoke,
            lnn arg1) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objects = {"", "", EncodedRecordEnums.KIND_VERIFIER, "", ProtoConstants.CODE_VERIFIER};
                return new SchemaInfo(EncodedRecord.defaultInstance, "", objects);
            }
            case 4: {
                return new EncodedRecord();
            }
            case 5: {
                return new DefaultInstanceBuilder(EncodedRecord.defaultInstance);
            }
            case 6: {
                return EncodedRecord.defaultInstance;
            }
            case 7: {
                MessageParser parser = EncodedRecord.parser;
                if (parser == null) {
                    synchronized (EncodedRecord.class) {
                        parser = EncodedRecord.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser2(
                                    EncodedRecord.defaultInstance);


                            EncodedRecord.parser = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

}
