package unnamed;

/**
 * Mutable holder for an integer state and three boolean flags.
 */
public final class StateFlags {
  public int state;
  public boolean active;
  public boolean changed;
  public boolean pending;
}
