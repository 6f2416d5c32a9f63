/*
 * Exception built from error details, taking its message, cause and status code from them.
 */
package unnamed;

public final class ProtocolException3 extends Exception {
   public static final int DEFAULT_STATUS = 0;
   public final StatusCode status;

   public ProtocolException3(ErrorDetails details) {
      super((String)details.message, (Exception)details.cause);
      this.status = (StatusCode)details.status;
   }
}
