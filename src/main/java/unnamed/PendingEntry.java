/*
 * Holds a mutable hit-result state together with a long timestamp, on top of PendingBase.
 */
package unnamed;

public final class PendingEntry extends PendingBase {
    public HitResult state;
    public long timestamp;
}
