package unnamed;

public final class FloatPairMessage extends ProtoBase implements ProtoMessageOr {

    private static volatile ProtoParser PARSER;
    private static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();
    private int zzf;
    private float zzg;
    private float zzh;

    static {
        ProtoBase.registerDefaultInstance(FloatPairMessage.class, FloatPairMessage.DEFAULT_INSTANCE);
    }

    public FloatPairMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase other) {
        switch(method - 1) {
            case 0: {
                return ((byte)1);
            }
            case 2: {
                Object[] fields = new Object[]{"", "", ""};
                return new MessageInfo(FloatPairMessage.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new FloatPairMessage();
            }
            case 4: {
                return new FloatPairMessageBuilder(FloatPairMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return FloatPairMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = FloatPairMessage.PARSER;
                if(parser == null) {
                    synchronized(FloatPairMessage.class) {
                        parser = FloatPairMessage.PARSER;
                        if(parser == null) {
                            parser = new ProtoParserImpl(FloatPairMessage.DEFAULT_INSTANCE);
                            FloatPairMessage.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        throw null;
    }
}
