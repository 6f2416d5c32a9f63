package unnamed;

/**
 * The value a ValueResult keeps; its users read no member of it.
 */
public interface Payload {
}
