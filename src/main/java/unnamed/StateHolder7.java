/*
 * Holder wrapping one RecordEntry delegate, fixed at construction.
 */
package unnamed;

public final class StateHolder7 {
   public final RecordEntry delegate;

   public StateHolder7(RecordEntry delegate) {
      super();
      this.delegate = delegate;
   }
}
