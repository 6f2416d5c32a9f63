package unnamed;

import java.io.IOException;

/**
 * Writes baseAddress, size, name and uuid, in that order. The cast on the first line means the
 * object must be a BinaryImageInfo.
 */
public final class AssetRecordEncoder implements Encoder2 {
   public static final AssetRecordEncoder INSTANCE = new AssetRecordEncoder();
   public static final FieldDescriptor BASE_ADDRESS_KEY = FieldDescriptor.named("baseAddress");
   public static final FieldDescriptor SIZE_KEY = FieldDescriptor.named("size");
   public static final FieldDescriptor NAME_KEY = FieldDescriptor.named("name");
   public static final FieldDescriptor UUID_KEY = FieldDescriptor.named("uuid");

   @Override
   public final void encode(Object object, Object writer) throws IOException {
      BinaryImageInfo info = (BinaryImageInfo) object;
      FieldWriter fieldWriter = (FieldWriter) writer;
      BinaryImageInfo image = info;
      fieldWriter.writeLong(BASE_ADDRESS_KEY, image.baseAddress);
      fieldWriter.writeLong(SIZE_KEY, image.size);
      fieldWriter.writeValue(NAME_KEY, image.name);
      // A null uuid is written as null; otherwise it is written as bytes in TextEncoding.DEFAULT.
      fieldWriter.writeValue(UUID_KEY, image.uuid != null ? image.uuid.getBytes(TextEncoding.DEFAULT) : null);
   }
}
