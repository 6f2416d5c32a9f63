/*
 * Abstract base that adds nothing to the raw Comparable contract.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
