/*
 * A protobuf lite builder over the given message that adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ImageParserHolder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ImageParserHolder(GeneratedMessageLite message) {
        super(message);
    }
}
