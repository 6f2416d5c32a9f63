package unnamed;

public final class ProtoMessage4 extends ProtoBase implements ProtoMessageOr {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String name;
    private ProtoList elements;
    private boolean flag;
    private static volatile ProtoParser PARSER;

    public ProtoMessage4() {
        this.name = "";
        this.elements = EmptyProtoList.EMPTY;
    }

    static {
        ProtoMessage4.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE = new ProtoMessage4());
    }

    public final Object dispatch(int op, ProtoBase message) {
        switch(op - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfo(ProtoMessage4.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoEntry.class, ""});
            }
            case 3: {
                return new ProtoMessage4();
            }
            case 4: {
                return new MessageBuilder(ProtoMessage4.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage4.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = PARSER;
                if(parser == null) {
                    synchronized(ProtoMessage4.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new DefaultParser(ProtoMessage4.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
