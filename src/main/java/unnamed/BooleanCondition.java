package unnamed;

/**
 * A condition tested on demand (ConditionPredicate).
 */
public interface BooleanCondition {
    boolean matches();
}
