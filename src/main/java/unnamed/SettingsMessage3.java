/*
 * A protobuf-lite style message holding a mode, an enabled flag, a ratio, a repeated item list and
 * two strings, with field presence tracked in bitField0_. The runtime reaches class-level
 * behaviour through dynamicMethod, which returns the default instance, new instances, builders,
 * schema info or a lazily created shared parser. The default instance is created by its field
 * initializer, which runs before the static block that registers it with the base class, because
 * static initializers run in textual order.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.util.List;

public final class SettingsMessage3 extends GeneratedMessageBase {
    /**
     * volatile, so the double-checked locking in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER = null;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();

    /**
     * Presence bits: 4 is read by hasName, 8 by hasLimit and 16 by hasRatio.
     */
    private int bitField0_;
    private int modeValue;
    private boolean enabled;
    private double ratio;
    /**
     * Starts as the empty protobuf list, and getItems returns this field itself.
     */
    private Internal.ProtobufList items = emptyProtobufList();
    private String name = "";
    private String summary = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one. Selector 1 returns the byte 1, and selectors 3 to 7
        // return, in order, message info, a new instance, a builder, the default instance and the
        // parser. Selector 2 and any value outside 1 to 7 reach default, where throw null raises a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.MODE, "", SettingsMessage3.class, "", "", "", ""};
                SettingsMessage3 settingsMessage3 = DEFAULT_INSTANCE;
                return newMessageInfo(settingsMessage3, "", objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The unlocked read is the fast path once a parser exists,
                // and the second read under the class lock stops two racing threads from each
                // creating and publishing a parser.
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SettingsMessage3.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final boolean hasLimit() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    /**
     * Shifts the stored value up by one, so 0 to 4 return 1 to 5; for example, a stored 2 returns
     * 3.
     */
    public final int getMode() {
        int i = this.modeValue;
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        // unknown values fall back to the first mode
        return 1;
    }
}
