/*
 * Protocol buffer lite message that holds a repeated items list. A single default instance is
 * created and registered at class load. parseFrom and the parsers from dynamicMethod are built
 * around it. dynamicMethod also answers the base class's requests for metadata and new instances.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.util.List;

public final class ItemListProto extends GeneratedMessageBase {
    private static final ItemListProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts as an empty protobuf list, so a freshly created message has no items rather than
     * null.
     */
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        ItemListProto itemListProto = new ItemListProto();
        DEFAULT_INSTANCE = itemListProto;
        GeneratedMessageBase.registerDefaultInstance(ItemListProto.class, itemListProto);
    }

    public static ItemListProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ItemListProto) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Dispatches on the request number minus one. 0 reports the message as initialized, 2
        // builds message info over the default instance, 3 makes a new empty message and 4 makes a
        // fresh parser. 5 returns the default instance and 6 the shared parser. 1 and any other
        // value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {""};
                ItemListProto itemListProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(itemListProto, "", objects);
            case 3:
                return new ItemListProto();
            case 4:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class, together with the volatile field, publishes
                // at most one shared parser.
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ItemListProto.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public final List getItems() {
        return this.items;
    }
}
