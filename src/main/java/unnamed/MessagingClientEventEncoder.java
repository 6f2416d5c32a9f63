/*
 * Encodes a StateHolder7 as the single field messagingClientEvent. Its delegate value is written
 * under field tag 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder2 {
    public static final FieldDescriptor descriptor;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        // Built once in the static block, so every encode call shares one descriptor with an
        // unmodifiable tag map.
        HashMap map = StringBuilderFactory.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        descriptor = new FieldDescriptor("messagingClientEvent", StringBuilderFactory.unmodifiable(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StateHolder7 stateHolder7 = (StateHolder7) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeValue(descriptor, stateHolder7.delegate);
    }
}
