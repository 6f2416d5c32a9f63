package unnamed;

/**
 * Evaluates a ConditionPredicate's current value with its mode.
 */
public interface ConditionOwner {
    boolean evaluate(ConditionValue value, byte mode);
}
