package unnamed;

/**
 * A source type (AbstractSource is its base).
 */
public interface cp7 {
}
