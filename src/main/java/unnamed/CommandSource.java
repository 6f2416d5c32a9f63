package unnamed;

/**
 * A source of commands (AbstractCommandSource is its base).
 */
public interface CommandSource {
}
