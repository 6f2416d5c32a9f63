package unnamed;

/**
 * The flow a coroutine frame keeps across a suspension (RepositoryContinuation.flow); its users read no member of it.
 */
public interface FlowHandle {
}
