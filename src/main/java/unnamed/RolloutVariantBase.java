package unnamed;

/**
 * Base of a crash report's rollout variant (rollout id and variant id). {@link RolloutVariant} is the
 * value class.
 */
public abstract class RolloutVariantBase {
}
