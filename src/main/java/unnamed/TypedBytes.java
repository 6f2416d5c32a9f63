/*
 * Holds a byte array together with the MIME type string that names its content.
 */
package unnamed;

public final class TypedBytes {
   public final byte[] bytes;
   public final String mimeType;

   public TypedBytes(byte[] bytes, String mimeType) {
      this.bytes = bytes;
      this.mimeType = mimeType;
   }
}
