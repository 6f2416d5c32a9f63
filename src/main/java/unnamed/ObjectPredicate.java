/*
 * Single-method test that accepts or rejects an untyped object.
 */
package unnamed;

public interface ObjectPredicate {
    boolean test(Object param1);
}
