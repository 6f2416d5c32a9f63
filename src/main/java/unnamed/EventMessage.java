/*
 * Protobuf-lite message that holds a oneof. value_ stores whichever payload is set and valueCase_
 * records which kind it is, with 0 meaning unset. The static setters write both fields together
 * and replace any earlier payload. Each getter returns the stored payload only when the case
 * matches, and otherwise returns that type's default instance. dynamicMethod answers the runtime's
 * requests for schema info, new instances, builders, the default instance and a shared parser that
 * is created lazily.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class EventMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final EventMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private Object value_;
    private int valueCase_ = 0;

    static {
        EventMessage defaultInstance = new EventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    public static ProtoMessageBuilder getBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfigValue(EventMessage eventMessage, ConfigMessage3 configValue) {
        // getClass() acts as a null check, so a null payload throws NullPointerException before
        // either field is written.
        configValue.getClass();
        eventMessage.value_ = configValue;
        eventMessage.valueCase_ = 1;
    }

    public static void setMessageValue(EventMessage eventMessage, ProtoMessage8 messageValue) {
        messageValue.getClass();
        eventMessage.value_ = messageValue;
        eventMessage.valueCase_ = 2;
    }

    public static void setSettingsValue(EventMessage eventMessage, ProtoSettings3 settingsValue) {
        settingsValue.getClass();
        eventMessage.value_ = settingsValue;
        eventMessage.valueCase_ = 3;
    }

    public final boolean isConfig() {
        return this.valueCase_ == 1;
    }

    public final boolean isItem() {
        return this.valueCase_ == 6;
    }

    public final boolean isStringMessage() {
        return this.valueCase_ == 4;
    }

    /**
     * Converts the raw case number to the case value that callers see. Unset (0) becomes 7, cases
     * 1 through 6 keep their own number, and any other value gives 0.
     */
    public final int getValueCase() {
        int i = this.valueCase_;
        if (i == 0) {
            return 7;
        }
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i != 5) {
            return i != 6 ? 0 : 6;
        }
        return 5;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite liteMessage) {
        // The runtime passes 1-based method codes, so i - 1 picks the branch. Any code without a
        // branch reaches throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema info names one payload class for each of the six oneof cases, in
                // case-number order.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigMessage3.class, ProtoMessage8.class, ProtoSettings3.class, ProtoStringMessage2.class, NamedItemList.class, ItemMessage.class});
            case 3:
                return new EventMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // read again inside it, so only one parser is stored even when several threads
                // race.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EventMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final NamedItemList getNamedItemList() {
        // Any case other than 5, including unset, returns NamedItemList's default instance instead
        // of value_. The three getters below follow the same rule for cases 2, 3 and 4.
        return this.valueCase_ == 5 ? (NamedItemList) this.value_ : NamedItemList.getDefaultInstance();
    }

    public final ProtoMessage8 getMessage() {
        return this.valueCase_ == 2 ? (ProtoMessage8) this.value_ : ProtoMessage8.getDefaultInstance();
    }

    public final ProtoSettings3 getSettings() {
        return this.valueCase_ == 3 ? (ProtoSettings3) this.value_ : ProtoSettings3.getDefaultInstance();
    }

    public final ProtoStringMessage2 getStringMessage() {
        return this.valueCase_ == 4 ? (ProtoStringMessage2) this.value_ : ProtoStringMessage2.getDefaultInstance();
    }
}
