/*
 * Takes incoming insets, lets a subclass decide how much of them it consumes, and publishes the
 * result to observers under a fixed traversal key. Attaching registers the provider and computes
 * the first result. Later changes go through updateConsumedInsets, which does nothing while the
 * node is detached. Detaching copies the raw insets into consumedInsets before notifying
 * observers.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends BaseNode implements ConsumedInsetsHolder {
   private static final String ModifierLocalKey = "androidx.compose.foundation.layout.ConsumedInsetsProvider";
   public InsetsValue insets;
   public InsetsValue consumedInsets;

   public ConsumedInsetsNode() {
      InsetsValue empty = InsetsValues.Empty;
      this.insets = empty;
      this.consumedInsets = empty;
   }

   public abstract InsetsValue consumeInsets(InsetsValue insets);

   @Override
   public final Object getTraverseKey() {
      return ConsumedInsetsNode.ModifierLocalKey;
   }

   @Override
   public void onAttach() {
      NodeObserver.registerProvider(this, ConsumedInsetsNode.ModifierLocalKey, new ConsumedInsetsBlock(this, (byte)1));
      this.updateConsumedInsets();
   }

   @Override
   public void onDetach() {
      // Observers notified after detach read the incoming insets rather than the last subclass
      // result.
      this.consumedInsets = this.insets;
      NodeObserver.notifyProvider(this, ConsumedInsetsNode.ModifierLocalKey, new ConsumedInsetsBlock(this, (byte)0));
   }

   @Override
   public final void onReset() {
      this.insets = InsetsValues.Empty;
   }

   /**
    * Callers set insets first and then call this; on a detached node the new insets wait until
    * onAttach recomputes them.
    */
   public void updateConsumedInsets() {
      if (this.isAttached) {
         this.consumedInsets = this.consumeInsets(this.insets);
         NodeObserver.notifyProvider(this, ConsumedInsetsNode.ModifierLocalKey, new ConsumedInsetsBlock(this, (byte)0));
      }

   }
}
