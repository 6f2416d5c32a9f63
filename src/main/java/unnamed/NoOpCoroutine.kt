package unnamed

/**
 * Callback that receives an ActionScope and ignores it.
 */
public class NoOpCoroutine {
    // Intentionally does nothing.
    public suspend fun invoke(scope: ActionScope) {
    }
}
