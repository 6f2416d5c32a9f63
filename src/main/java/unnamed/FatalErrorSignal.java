package unnamed;

public final class FatalErrorSignal extends BaseSignal {
  public final Throwable cause;

  /**
   * @param cause the reason for the signal
   */
  public FatalErrorSignal(Throwable cause) {
    // Passes the largest int value to BaseSignal, so no other signal's value can exceed it.
    super(Integer.MAX_VALUE);
    this.cause = cause;
  }
}
