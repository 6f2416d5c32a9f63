/*
 * Immutable pair of a Compose State and a boolean flag, both fixed by the constructor.
 */
package unnamed;

public final class StateWithFlag {
   public final androidx.compose.runtime.State state;
   public final boolean enabled;

   public StateWithFlag(androidx.compose.runtime.State state, boolean enabled) {
      this.state = state;
      this.enabled = enabled;
   }
}
