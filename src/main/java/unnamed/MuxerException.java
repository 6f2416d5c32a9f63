/*
 * Checked muxer error; loading this class registers the media3.muxer module name.
 */
package unnamed;

public final class MuxerException extends Exception {
   static {
      ModuleRegistry.register("media3.muxer");
   }

   public MuxerException(String message, Throwable cause) {
      super(message, cause);
   }
}
