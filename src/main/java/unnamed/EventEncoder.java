package unnamed;

import java.io.IOException;

/**
 * Writes a LogEvent as six named fields. Any LogEvent that is not a SessionEventData fails the
 * cast with ClassCastException.
 */
public final class EventEncoder implements Encoder2 {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldKey TIMESTAMP_KEY = FieldKey.named("timestamp");
    public static final FieldKey TYPE_KEY = FieldKey.named("type");
    public static final FieldKey APP_KEY = FieldKey.named("app");
    public static final FieldKey DEVICE_KEY = FieldKey.named("device");
    public static final FieldKey LOG_KEY = FieldKey.named("log");
    public static final FieldKey ROLLOUTS_KEY = FieldKey.named("rollouts");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        long j = ((SessionEventData) logEvent).timestamp;
        // Only the timestamp is written as a primitive long. The other fields are passed as
        // objects, in this fixed order.
        fieldWriter.writeLong(TIMESTAMP_KEY, j);
        SessionEventData sessionEventData = (SessionEventData) logEvent;
        fieldWriter.writeValue(TYPE_KEY, sessionEventData.type);
        fieldWriter.writeValue(APP_KEY, sessionEventData.app);
        fieldWriter.writeValue(DEVICE_KEY, sessionEventData.device);
        fieldWriter.writeValue(LOG_KEY, sessionEventData.log);
        fieldWriter.writeValue(ROLLOUTS_KEY, sessionEventData.rollouts);
    }
}
