/*
 * A resumable coroutine body that takes a WriteScope and passes it, together with the fixed item
 * list, to the owner store's writer, suspending while the write does. invoke builds a fresh copy
 * holding the scope and runs it, and label records whether the write has already been started.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ItemCollector(
    @JvmField val owner: ItemStore,
    @JvmField val items: List<ItemEntry>,
    completion: CoroutineContinuation<*>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var scope: Any? = null

    internal var label = 0

    /**
     * Each call gets its own instance, so one collector can be invoked repeatedly without sharing
     * label or scope.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        val collector = ItemCollector(owner, items, completion)
        collector.scope = value
        return collector
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as WriteScope, o1 as CoroutineContinuation<*>) as ItemCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val service = this.scope as WriteScope?
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // Hand the scope and the entries to the store's writer
                val invoker = ItemStore.writerOf(owner)
                this.scope = null
                // label becomes 1 before the write, so a resume after suspension only rechecks the
                // result.
                this.label = 1
                if (invoker.write(service, items) === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
