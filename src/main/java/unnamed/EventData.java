/*
 * An interface with no members; implementers need supply nothing.
 */
package unnamed;

public interface EventData {
}
