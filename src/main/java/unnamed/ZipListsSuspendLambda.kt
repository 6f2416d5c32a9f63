/*
 * Combines two lists into a Pair. The first list is kept as given and the second is returned
 * sorted by a nested chain of SortComparator instances around an ImportOrdering. There is no
 * suspension point, so a run finishes in one step and the label never leaves 0.
 */
package unnamed

class ZipListsSuspendLambda(
    arity: Int,
    completion: CoroutineContinuation2<Any?>,
) : SuspendLambda(arity, completion),
    TriFunction<List<Any?>, List<Any?>, CoroutineContinuation2<Any?>, Any?> {

    @JvmField
    var firstList: List<Any?>? = null

    @JvmField
    var secondList: List<Any?>? = null

    internal var label: Int = 0

    /**
     * A new instance carries the lists and the continuation, so this receiver's fields stay
     * untouched.
     */
    override fun invoke(p1: List<Any?>, p2: List<Any?>, p3: CoroutineContinuation2<Any?>): Any? {
        val lambda = ZipListsSuspendLambda(3, p3)
        lambda.firstList = p1
        lambda.secondList = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val candidates = firstList
        val blocked = secondList
        if (label != 0) {
            Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        // Throws a NullPointerException if the second list is null, while a null first list is
        // passed through unchanged.
        return Pair(
            candidates,
            blocked!!.sortedWith(
                SortComparator(
                    4.toByte(),
                    SortComparator(3.toByte(), SortComparator(5.toByte(), ImportOrdering(3.toByte()))),
                ),
            ),
        )
    }
}
