package unnamed;

public final class ProtoConfigMessage3 extends GeneratedMessageLite implements MessageOrBuilder
{
    private static volatile MessageParser PARSER;
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE = new ProtoConfigMessage3();
    private int zzf;
    private ProtoSettings4 zzg;
    private ProtoConfigDetail zzh;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage3.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object p(final int i, final GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ProtoConfigMessage3.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoConfigMessage3Builder(ProtoConfigMessage3.DEFAULT_INSTANCE);
            }
            case 2: {
                return new RawMessageInfo2(ProtoConfigMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 6: {
                final MessageParser parser = ProtoConfigMessage3.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ProtoConfigMessage3.class) {
                        created = ProtoConfigMessage3.PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser2(ProtoConfigMessage3.DEFAULT_INSTANCE);
                            ProtoConfigMessage3.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case 3: {
                return new ProtoConfigMessage3();
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
