/*
 * Mutable state that holds a request target, a long offset and a completion flag.
 */
package unnamed;

public final class PendingRequestState extends StateBase {
   public RequestTarget request;
   public long offset;
   public boolean complete;
}
