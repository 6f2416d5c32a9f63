/*
 * A singleton encoder that writes a LogEvent into a FieldWriter as six named fields in a fixed
 * order. timestamp is written as a long, followed by type, app, device, log and rollouts as
 * values. The field descriptors are static constants shared by every call.
 */
package unnamed;

import java.io.IOException;
import unnamed.reports.LogEvent;

public final class EventEncoder implements Encoder2 {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.named("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.named("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.named("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.named("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.named("log");
    public static final FieldDescriptor ROLLOUTS_KEY = FieldDescriptor.named("rollouts");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        // The event is read through SessionEventData, so any other LogEvent implementation fails
        // with a ClassCastException.
        long j = ((SessionEventData) logEvent).timestamp;
        // Only timestamp uses writeLong; the other five fields go through writeValue.
        fieldWriter.writeLong(TIMESTAMP_KEY, j);
        SessionEventData sessionEventData = (SessionEventData) logEvent;
        fieldWriter.writeValue(TYPE_KEY, sessionEventData.type);
        fieldWriter.writeValue(APP_KEY, sessionEventData.app);
        fieldWriter.writeValue(DEVICE_KEY, sessionEventData.device);
        fieldWriter.writeValue(LOG_KEY, sessionEventData.log);
        fieldWriter.writeValue(ROLLOUTS_KEY, sessionEventData.rollouts);
    }
}
