/*
 * Single-method activity test, with a shared DEFAULT instance of AlwaysTruePredicate.
 */
package unnamed;

public interface ActivityCheck {
    public static final AlwaysTruePredicate DEFAULT = new AlwaysTruePredicate();

    public boolean isActive();
}
