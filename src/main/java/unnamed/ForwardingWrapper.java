/*
 * Protobuf-lite builder that starts from the given message and adds no behaviour of its own.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ForwardingWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ForwardingWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
