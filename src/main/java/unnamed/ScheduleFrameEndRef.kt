/*
 * Adapts FrameEndCallbackHost's scheduleFrameEndCallback as a FrameEndCallbackScheduler, exposing
 * a function reference as its source.
 */
package unnamed

class ScheduleFrameEndRef(val scheduler: FrameEndCallbackHost) : FrameEndCallbackScheduler, SourceProvider {
    /**
     * Built anew on every read, so equals and hashCode compare these reference values rather than
     * this object's identity.
     */
    override val source: ContentHolder
        get() = FunctionReference2(1, scheduler, FrameEndCallbackHost::class.java, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0)

    // Two adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean {
        if (other is FrameEndCallbackScheduler && other is SourceProvider) {
            return source == other.source
        }
        return false
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
