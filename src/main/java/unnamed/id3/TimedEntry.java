/*
 * A marker interface that declares no methods.
 */
package unnamed.id3;

public interface TimedEntry {
}
