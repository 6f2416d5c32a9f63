/*
 * An ActivityCheck whose isActive returns true every time, with no condition.
 */
package unnamed;

public final class AlwaysTruePredicate implements ActivityCheck {
    @Override
    public final boolean isActive() {
        return true;
    }
}
