/*
 * Builds an EntryBundle from text pieces: each accepted string is wrapped in a TextItem and
 * appended to the dispatcher's list, and build wraps those entries.
 */
package unnamed;

public interface SendableBuilder extends StringCallback {
   CueList getDispatcher();

   SendableBuilder getSelf();

   @Override
   default void accept(String text) {
      // Null check; a null string throws before anything is added.
      text.getClass();
      this.getDispatcher().add(new TextItem(text));
   }

   default EntryBundle build() {
      return new EntryBundle(this.getDispatcher().entries);
   }
}
