/*
 * Protobuf-lite message that holds a count, a microsecond timestamp and three repeated int lists,
 * and registers a default instance. The runtime drives it through dynamicMethod. Depending on the
 * request number, that method returns the initialization state, the field layout, a new instance,
 * a builder, the default instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TimedBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    private static final TimedBatch DEFAULT_INSTANCE;
    private int bitField0;
    private int eventCount_;
    private Internal.IntList events_;
    private Internal.IntList extras_;
    private long timestampMicros_;
    private Internal.IntList sources_;

    static {
        TimedBatch defaultInstance = new TimedBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimedBatch.class, defaultInstance);
    }

    public TimedBatch() {
        // All three repeated lists start as one shared empty list.
        Internal.IntList emptyList = emptyIntList();
        this.events_ = emptyList;
        this.extras_ = this.events_;
        this.sources_ = this.extras_;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        // Requests are numbered from 1, so index is the zero-based request. Request 1 becomes 0,
        // the initialized query, which is always answered with 1.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // Descriptor array for newMessageInfo: three leading entries, then
            // TimedBatchVerifiers.VERIFIER at slots 3, 5 and 7, each followed by one more entry.
            Object[] fields = new Object[9];
            fields[0] = "";
            fields[1] = "";
            fields[2] = "";
            TimedBatchVerifiers fieldType = TimedBatchVerifiers.VERIFIER;
            fields[3] = fieldType;
            fields[4] = "";
            fields[5] = fieldType;
            fields[6] = "";
            fields[7] = fieldType;
            fields[8] = "";
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        if (index == 3) {
            return new TimedBatch();
        }
        if (index == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (index != 5) {
            if (index != 6) {
                throw null;
            }
            // Lazily created parser, double-checked
            Parser current = parser;
            // Double-checked locking on the volatile parser field creates at most one parser, even
            // when threads race here.
            if (current == null) {
                synchronized (TimedBatch.class) {
                    current = parser;
                    if (current == null) {
                        current = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        parser = current;
                    }
                }
            }
            return current;
        }
        return DEFAULT_INSTANCE;
    }
}
