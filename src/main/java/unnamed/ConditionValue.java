package unnamed;

/**
 * The value a ConditionPredicate passes to its owner; its users read no member of it.
 */
public interface ConditionValue {
}
