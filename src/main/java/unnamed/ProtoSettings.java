/*
 * Protobuf-lite message with a flags field and two string fields that exposes the title. All
 * generated behaviour is routed through dynamicMethod, which builds one shared parser lazily.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoSettings extends GeneratedMessageBase {
    private static volatile Parser parser;
    /**
     * This initializer runs before the static block below, so the registration there receives a
     * non-null instance.
     */
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int flags_;
    /**
     * Starts non-null, so getTitle on a fresh or default instance returns an empty string rather
     * than null.
     */
    private String title_ = "";
    private String summary_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public String getTitle() {
        return title_;
    }

    // Dispatch on (method - 1): 0 initialization state, 2 message info, 3 new instance,
    // 4 builder, 5 default instance, 6 parser; anything else throws.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once and then rechecked under the class lock, so
                // concurrent callers share a single parser.
                Parser PARSER = parser;
                if (PARSER == null) {
                    synchronized (ProtoSettings.class) {
                        PARSER = parser;
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Codes with no case, such as 2 or 8, throw NullPointerException.
                throw null;
        }
    }
}
