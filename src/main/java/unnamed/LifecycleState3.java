package unnamed;

/**
 * Lifecycle states of an engine.
 */
public enum LifecycleState3 {
  /**
   * Ordinals follow declaration order: IDLE is 0 and RELEASED is 4.
   */
  IDLE,

  CONFIGURED,

  STARTED,

  STOPPED,

  RELEASED;

  LifecycleState3() {}
}
