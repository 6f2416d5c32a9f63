/*
 * A message builder over a GeneratedMessageLite default instance that adds nothing beyond the
 * superclass constructor.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class CoroutineFlowWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CoroutineFlowWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
