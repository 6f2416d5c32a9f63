package unnamed;

/**
 * Adds nothing to BasePlaceholder and serves as a distinct concrete type.
 */
public final class PlaceholderConfig extends BasePlaceholder {}
