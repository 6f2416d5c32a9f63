/*
 * Encodes a trigger event as one field named "trigger" through an ObjectEncoderContext. INSTANCE
 * is the shared encoder. The value must be a TriggerEventImpl and the context an
 * ObjectEncoderContext, or a cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class TriggerEncoder implements Encoder2 {
    public static final TriggerEncoder INSTANCE;
    public static final FieldDescriptor TRIGGER_KEY;

    static {
        INSTANCE = new TriggerEncoder();
        TRIGGER_KEY = FieldDescriptor.of("trigger");
    }

    public TriggerEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(TriggerEncoder.TRIGGER_KEY, ((TriggerEventImpl) ((TriggerEvent) value)).trigger);
    }
}
