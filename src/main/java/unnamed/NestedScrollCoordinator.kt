/*
 * Routes fling dispatches to the parent's attached node and hands out a coroutine scope through
 * scopeProvider. fallback is consulted only before a fling, never after one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollCoordinator {
    public  var parent: NestedScrollNode? = null

    public  var fallback: NestedScrollNode? = null

    public final var scopeProvider: Function0<*>

    public  var scope: CoroutineScope? = null

    init {
        // scopeProvider is built once here around this coordinator. getNestedScope calls it on
        // every access instead of caching its result.
        this.scopeProvider = ThunkDispatcher0(22, this)

    }

    /**
     * Uses [fallback] when the parent has no attached node; yields zero when neither is available.
     */
    public suspend fun dispatchPreFling(available: Long, velocity: Long): PixelVelocity {
        // fallback is used when parent is null or has no attached node. If the chosen node is also
        // null, the packed value is 0L.
        val availableFling: PixelVelocity = PixelVelocity(if ((parent?.attachedNode == null)) {
                val internalPreFling: PixelVelocity? = (this.fallback?.dispatchPreFling(available, velocity))
                internalPreFling?.packedValue?:0L
            } else {
                val internalPreFling: PixelVelocity? = (parent?.attachedNode?.dispatchPreFling(available, velocity))
                internalPreFling?.packedValue?:0L
            })
        return availableFling
    }

    public suspend fun dispatchPostFling(available: Long): PixelVelocity {
        // There is no fallback here: without an attached node, the result is PixelVelocity(0L).
        val node: NestedScrollNode? = parent?.attachedNode
        val consumedFling: PixelVelocity = PixelVelocity(if ((node == null)) {
                0L
            } else {
                node.dispatchPostFling(available).packedValue
            })
        return consumedFling
    }

    public final fun getNestedScope(): CoroutineScope? {
        // The scope comes from scopeProvider, not from the scope field. A null result logs a
        // warning and returns null.
        val scope = this.scopeProvider.invoke() as CoroutineScope?
        if (scope != null) {
            return scope
        }
        Logger3.warn("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}
