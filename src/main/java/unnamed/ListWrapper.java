/*
 * A protobuf-lite builder over the given default instance that adds no members.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ListWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
