/*
 * Interface that extends ContinuationPart and adds no members of its own.
 */
package unnamed;

public interface TaskHandle extends ContinuationPart {
}
