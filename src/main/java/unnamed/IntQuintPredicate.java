/*
 * Tests five int arguments and returns whether they are accepted.
 */
package unnamed;

public interface IntQuintPredicate {
    boolean accepts(int first, int second, int third, int fourth, int fifth);
}
