package unnamed;

public final class GeneratedMessage3 extends GeneratedMessageLite implements MessageOrBuilder {
    private static final GeneratedMessage3 defaultInstance = new GeneratedMessage3();
    private int zzf;
    private long zzj;
    private FieldList zzk;
    private SubMessage zzg;
    private int zzh;
    private long zzi;
    private static volatile MessageParser parser;

    static {
        GeneratedMessageLite.l(GeneratedMessage3.class, defaultInstance);
    }

    public GeneratedMessage3() {
        FieldList emptyList = EmptyFieldList.EMPTY;
        this.zzk = emptyList;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object p(int method, GeneratedMessageLite generatedMessageLite) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", EnumVerifierHolder.VERIFIER, "", "", "", MessageProcessor.class});
        }
        if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    if (index != 6) {
                        throw null;
                    }
                    MessageParser messageParser = parser;
                    if (messageParser == null) {
                        synchronized (GeneratedMessage3.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                messageParser = new DefaultInstanceParser2(defaultInstance);
                                parser = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                return defaultInstance;
            }
            return new GeneratedMessage3Builder(defaultInstance);
        }
        return new GeneratedMessage3();
    }
}
