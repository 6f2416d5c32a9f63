/*
 * Writes a frame record into a FieldWriter as three fields in order: name, importance as an int,
 * then frames, through one shared instance and static descriptors.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements Encoder2 {
  public static final FrameEncoder INSTANCE = new FrameEncoder();
  public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
  public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
  public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // The value is later cast to FrameRecord for field access, so a FrameValue that is not a
    // FrameRecord throws ClassCastException.
    FrameValue value = (FrameValue) obj;
    FieldWriter fieldWriter = (FieldWriter) obj2;
    fieldWriter.writeValue(NAME_KEY, ((FrameRecord) value).name);
    int i = ((FrameRecord) value).importance;
    fieldWriter.writeInt(IMPORTANCE_KEY, i);
    fieldWriter.writeValue(FRAMES_KEY, ((FrameRecord) value).frames);
  }
}
