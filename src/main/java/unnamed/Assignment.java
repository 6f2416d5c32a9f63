package unnamed;

/**
 * Base of a crash report's rollout assignment (a rollout variant with the parameter key and value it
 * set, and the config template version). {@link RolloutAssignment} is the value class.
 */
public abstract class Assignment {
}
