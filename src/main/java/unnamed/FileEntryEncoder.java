/*
 * Encodes a FilePayload into an EncoderContext as two named fields, filename first and then
 * contents. It uses one shared stateless instance and field descriptors that are created once.
 */
package unnamed;

import java.io.IOException;

public final class FileEntryEncoder implements ThrowingVisitor {

   public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
   public static final EncoderField FILENAME_DESCRIPTOR = EncoderField.create("filename");
   public static final EncoderField CONTENTS_DESCRIPTOR = EncoderField.create("contents");


   @Override
   public final void encode(Object value, Object target) throws IOException {
      FilePayload payload = (FilePayload)value;
      EncoderContext context = (EncoderContext)target;
      // The cast assumes every payload passed in is a FilePayloadValue; any other FilePayload
      // implementation throws ClassCastException.
      context.add(FILENAME_DESCRIPTOR, ((FilePayloadValue)payload).fileName);
      context.add(CONTENTS_DESCRIPTOR, ((FilePayloadValue)payload).contents);
   }
}
