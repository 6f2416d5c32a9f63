package unnamed;

/**
 * The provider a BaseContextView is made with (ContextView passes it through); its users read no member of it.
 */
public interface BaseContextProvider {
}
