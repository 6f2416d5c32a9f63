package unnamed;

/**
 * The context an ElementRenderer renders in; its users read no member of it.
 */
public interface DocumentState {
}
