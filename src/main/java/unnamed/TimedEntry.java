/*
 * Entry record that adds a constraints object and a timestamp to BaseEntry; both fields are public
 * and set by callers.
 */
package unnamed;

public final class TimedEntry extends BaseEntry {
   public Constraints constraints;
   public long timestamp;
}
