package unnamed;

/** Marks a holder of a Context (AppContextProvider). */
public interface ContextAware {
}
