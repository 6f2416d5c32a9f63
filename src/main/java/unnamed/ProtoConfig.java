/*
 * Declares a protobuf message with three enum-like ints (type, format and level) and converts
 * between the numbers callers use and the stored values. Each setter stores the converted value
 * and sets one presence bit in bitField0_: 1 for type, 2 for format, 4 for level. Each getter maps
 * the stored value back and reads anything outside its known range as 1. A registered default
 * instance backs newBuilder, the builder requests and the parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import unnamed.proto.FieldRegistry;

public final class ProtoConfig extends GeneratedMessageBase {
    private static volatile Parser parser;
    private static final ProtoConfig defaultInstance = new ProtoConfig();
    private int bitField0_;
    private int type_;
    private int format_;
    private int level_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    /**
     * Builds from the registered default instance; the cast expects createBuilder to return a
     * ProtoMessageBuilder.
     */
    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) ProtoConfig.defaultInstance.createBuilder();
    }

    public static ProtoConfig getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches the message runtime's operations by their index.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objects = {"", "", FieldTypeVerifiers.TYPE_VERIFIER, "", FieldTypeVerifiers.FORMAT_VERIFIER, "", FieldTypeVerifiers.LEVEL_VERIFIER};
                return newMessageInfo(ProtoConfig.defaultInstance, "", objects);
            }
            case 4: {
                return new ProtoConfig();
            }
            case 5: {
                return new ProtoMessageBuilder(ProtoConfig.getDefaultInstance());
            }
            case 6: {
                return ProtoConfig.getDefaultInstance();
            }
            case 7: {
                // The volatile field is read once without the lock and again inside it, so only
                // one parser is ever stored.
                Parser parser = ProtoConfig.parser;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = ProtoConfig.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    ProtoConfig.getDefaultInstance());


                            ProtoConfig.parser = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Indexes not handled above, such as 2, throw a NullPointerException.
        throw null;
    }

    public final int getFormat() {
        final int integer = this.format_;
        int i = FieldRegistry.fromStored(integer);
        // A result of 0 from fromStored is read as 1, so callers never get 0.
        if (i == 0) {
            i = 1;
        }
        return i;
    }

    public final void setFormat(final int value) {
        this.format_ = FieldRegistry.toStored(value);
        this.bitField0_ |= 2;
    }

    /**
     * Returns the stored value plus one for stored values 0 to 4; for example, type_ 2 gives 3.
     * Any other stored value, including a negative one, leaves the default branch as 0 and is then
     * returned as 1.
     */
    public final int getType() {
        int n = 2;
        int n2 = 0;
        resolved:
        {
            switch (type_) {
                default: {
                    n = 0;
                    break;
                }
                case 0: {
                    n = (n2 = 1);
                    break resolved;
                }
                case 4: {
                    n = 5;
                    break;
                }
                case 3: {
                    n = 4;
                    break;
                }
                case 2: {
                    n = 3;
                    break;
                }
                // n keeps its initial value of 2, so a stored 1 reads as 2.
                case 1: {
                    break;
                }
            }
            n2 = n;
        }
        if (n2 == 0) {
            n2 = 1;
        }
        return n2;
    }

    /**
     * Uses the same plus-one mapping over stored values 0 to 5, so level_ 5 gives 6. Anything
     * outside that range is set to 0 in the default branch and read as 1.
     */
    public final int getLevel() {
        int n = 2;
        int n2 = 0;
        resolved:
        {
            switch (level_) {
                case 0: {
                    n = (n2 = 1);
                    break resolved;
                }
                case 5: {
                    n = 6;
                    break;
                }
                case 4: {
                    n = 5;
                    break;
                }
                case 3: {
                    n = 4;
                    break;
                }
                case 2: {
                    n = 3;
                    break;
                }
                case 1: {
                    break;
                }
                default: {
                    n2 = 0;
                    n = n2;
                    break resolved;
                }
            }
            n2 = n;
        }
        if (n2 == 0) {
            n2 = 1;
        }
        return n2;
    }

    public final void setType(final int value) {
        // Stores value minus one, the inverse of getType. For example, setType(3) stores 2, which
        // reads back as 3, while setType(0) stores -1, which reads back as 1.
        this.type_ = value - 1;
        this.bitField0_ |= 0x1;
    }

    public final void setLevel(final int value) {
        // Uses the same offset as setType: setLevel(6) stores 5 and reads back as 6. Values above
        // 6, or below 1, read back as 1.
        this.level_ = value - 1;
        this.bitField0_ |= 0x4;
    }
}
