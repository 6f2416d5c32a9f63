/*
 * Pair of int counters, both starting at zero, on a HashAddressable built with 2.
 */
package unnamed;

public final class CounterState extends HashAddressable {
  public int pendingCount;
  public int activeCount;
  public CounterState() {
    super(2);
    this.pendingCount = 0;
    this.activeCount = 0;
  }
}
