package unnamed;

/**
 * Immutable pairing of a state value with an enabled flag.
 */
public final class StateWithFlag {
   public final StateValue state;
   public final boolean enabled;

   public StateWithFlag(StateValue state, boolean enabled) {
      this.state = state;
      this.enabled = enabled;
   }
}
