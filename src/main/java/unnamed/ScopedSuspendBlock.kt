/*
 * Runs a single Function1 block as a coroutine body in one of two modes. Mode 0 expects a
 * BlockScope receiver; mode 1 expects a CoroutineScope whose context holds TransactionMarker.KEY.
 * invoke builds a fresh instance with the receiver through create and starts it with
 * invokeSuspend(Unit). The started flag makes later resumptions return the result instead of
 * running the block again.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendBlock : SuspendBlockBase, Function2<Any?, Any?, Any?> {
    @JvmField
    var started = false

    @JvmField
    var receiver: Any? = null

    @JvmField
    val mode: Byte

    @JvmField
    val block: Function1<Any?, Any?>

    /**
     * Argument order alone picks the mode: the continuation first gives mode 0, and the block
     * first gives mode 1.
     */
    constructor(completion: CoroutineContinuation<*>?, block: Function1<Any?, Any?>) : super(2, completion) {
        this.mode = 0
        this.block = block
    }

    constructor(block: Function1<Any?, Any?>, completion: CoroutineContinuation<*>?) : super(2, completion) {
        this.mode = 1
        this.block = block
    }

    /**
     * Copies keep the mode and the block, so the receiver check in invokeSuspend matches the
     * constructor that built the original.
     */
    public override fun create(i: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        when (this.mode.toInt()) {
            0 -> {
                val it = ScopedSuspendBlock(completion, this.block)
                it.receiver = i
                return it
            }
            else -> {
                val it = ScopedSuspendBlock(this.block, completion)
                it.receiver = i
                return it
            }
        }
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.mode.toInt()) {
            0 -> return (create(p1 as BlockScope, p2 as CoroutineContinuation<*>) as ScopedSuspendBlock).invokeSuspend(Unit)
            else -> return (create(p1 as CoroutineScope, p2 as CoroutineContinuation<*>) as ScopedSuspendBlock).invokeSuspend(Unit)
        }
    }

    /**
     * started is set before the block runs. If the block suspends and the continuation is later
     * resumed, the call rethrows a failed result or returns the value rather than entering the
     * block again.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.mode.toInt()) {
            0 -> {
                if (this.started) {
                    CoroutineResults.throwOnFailure(result)
                    return result
                }
                CoroutineResults.throwOnFailure(result)
                // the receiver has to be a BlockScope
                this.receiver as BlockScope
                this.started = true
                val value = this.block.invoke(this)
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            else -> {
                if (this.started) {
                    CoroutineResults.throwOnFailure(result)
                    return result
                }
                CoroutineResults.throwOnFailure(result)
                // Without TransactionMarker.KEY in the receiver's context the block never runs;
                // Failures is called and null is returned.
                if ((this.receiver as CoroutineScope).coroutineContext.get(TransactionMarker.KEY) != null) {
                    this.started = true
                    val value = this.block.invoke(this)
                    if (value === suspended) {
                        return suspended
                    }
                    return value
                }
                Failures.illegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                return null
            }
        }
    }
}
