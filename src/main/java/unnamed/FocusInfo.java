package unnamed;

/**
 * Focus state StateHolder9 reports; its users read no member of it.
 */
public interface FocusInfo {
}
