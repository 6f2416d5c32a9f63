package unnamed;

public final class ProtoMessageDefault extends GeneratedMessageLite
        implements MessageOrBuilder {

    @Override
    public final Object dynamicMethod(int methodKind, GeneratedMessageLite protoBuilder) {
        switch (methodKind - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] pojoChildren = new Object[]{
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo2(defaultInstance, "", pojoChildren);

            case 3:
                return new ProtoMessageDefault();

            case 4:
                return new DefaultInstanceBuilder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                // Lazily create the parser with double-checked locking
                AbstractParser current = ProtoMessageDefault.parser;
                if (current == null) {
                    synchronized (ProtoMessageDefault.class) {
                        current = ProtoMessageDefault.parser;
                        if (current == null) {
                            current = new DefaultInstanceParser2(defaultInstance);
                            ProtoMessageDefault.parser = current;
                        }
                    }
                }
                return current;

            default:
                throw null;
        }
    }

    private static volatile AbstractParser parser;
    private static final ProtoMessageDefault defaultInstance;

    private int bitField;

    private FirstValue firstField;

    private SecondValue secondField;

    static {
        defaultInstance = new ProtoMessageDefault();
        registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
    }

}
