/*
 * Abstract base with no members; FrameRecord extends it.
 */
package unnamed;

public abstract class FrameValue {
}
