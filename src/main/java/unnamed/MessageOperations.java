/*
 * Contract for per-type message handling: creating, checking, freezing, merging, copying,
 * serializing, sizing, comparing and hashing message instances.
 */
package unnamed;

import java.io.IOException;

public interface MessageOperations {
    MessageData newInstance();

    boolean isInitialized(Object message);
    void makeImmutable(Object message);
    void mergeFrom(Object message, MessageReader reader);
    void copyInto(Object from, Object to);

    void writeTo(Object message, CodedWriter writer, WriteContext context) throws IOException;
    int getSerializedSize(MessageData message);
    boolean isEqual(MessageData o1, MessageData o2);
    int getHashCode(MessageData message);
}
