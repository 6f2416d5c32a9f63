/*
 * Encodes a file entry as two named fields, first the filename string and then the raw contents
 * bytes, through the field writer it is given.
 */
package unnamed;

import java.io.IOException;

public final class FileContentsEncoder implements Consumer22 {
   public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();
   public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
   public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

   @Override
   public final void encode(Object value, Object writer) throws IOException {
      // Both arguments are cast without checks, so a value that is not a FileEntry backed by
      // FileInfo, or a writer of another type, throws ClassCastException.
      FileEntry entry = (FileEntry)value;
      FieldWriter fieldWriter = (FieldWriter)writer;
      String name = ((FileInfo)entry).name;
      fieldWriter.writeValue(FILENAME_KEY, name);
      byte[] bytes = ((FileInfo)entry).bytes;
      fieldWriter.writeValue(CONTENTS_KEY, bytes);
   }
}
