/*
 * Encodes an InferenceStats object by writing its three fields through a FieldWriter, using
 * descriptors built once when the class loads. INSTANCE is the shared encoder. encode casts its
 * value to InferenceStats and its context to FieldWriter, so other types fail with
 * ClassCastException, and the fields are written in the order key, count, duration stats.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceStatsEncoder implements Encoder2 {
   public static final InferenceStatsEncoder INSTANCE;
   public static final FieldDescriptor logEventKeyDescriptor;
   public static final FieldDescriptor eventCountDescriptor;
   public static final FieldDescriptor inferenceDurationStatsDescriptor;

   static {
      InferenceStatsEncoder instance = new InferenceStatsEncoder();
      INSTANCE = instance;
      // Each descriptor carries a property map keyed by Severity2.class, whose ReflectedField2
      // holds the field's number: 1, 2 and 3 in turn.
      HashMap properties = FieldRegistry.mapOf(Severity2.class, new ReflectedField2(1));
      logEventKeyDescriptor = new FieldDescriptor("logEventKey", FieldRegistry.build(properties));
      properties = FieldRegistry.mapOf(Severity2.class, new ReflectedField2(2));
      eventCountDescriptor = new FieldDescriptor("eventCount", FieldRegistry.build(properties));
      properties = FieldRegistry.mapOf(Severity2.class, new ReflectedField2(3));
      inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", FieldRegistry.build(properties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      InferenceStats stats = (InferenceStats)value;
      FieldWriter writer = (FieldWriter)context;
      writer.writeValue(logEventKeyDescriptor, stats.logEventKey);
      writer.writeValue(eventCountDescriptor, stats.eventCount);
      writer.writeValue(inferenceDurationStatsDescriptor, stats.inferenceDurationStats);
   }
}
