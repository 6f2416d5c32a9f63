/*
 * Handles an API response that carries a Circle. It saves the circle through the chat fragment's
 * view model asset API, then launches CircleFragmentUpdater with the circle id in a scope built
 * from the fragment. argument holds the response passed to invoke. The fragment and the circle are
 * kept in the spilled fields across the save's suspension, so that state 1 can restore them.
 */
package unnamed

import kotlinx.coroutines.BuildersKt

class SessionSyncSuspendLambda(w: ChatFragment, t: t04<*>?) : jmi(2, t), Function2<ApiResponse<*>?, t04<*>, Any?> {
    var spilledFragment: ChatFragment? = null
    var spilledCircle: Circle? = null
    var argument: Any? = null
    val fragment: ChatFragment
    var label = 0
    init {
        fragment = w
    }
    @Override
    public override fun create(i: Any?, t: t04<*>): t04<*> {
        val sessionSyncSuspendLambda = SessionSyncSuspendLambda(fragment, t)
        sessionSyncSuspendLambda.argument = i
        return sessionSyncSuspendLambda
    }
    @Override
    public override fun invoke(o: ApiResponse<*>?, o1: t04<*>): Any? {
        return (create(o, o1) as SessionSyncSuspendLambda).invokeSuspend(Unit)
    }
    @Override
    public override fun invokeSuspend(o: Any?): Any? {
        val apiResponse1 = argument as ApiResponse<*>?
        val pe = pe4.COROUTINE_SUSPENDED
        val label = this.label
        val circle: Circle
        val chatFragment2: ChatFragment
        if (label != 0) {
            if (label != 1) {
                Logger2.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            circle = spilledCircle!!
            chatFragment2 = spilledFragment!!
            fso.g(o)
        } else {
            fso.g(o)
            val data = apiResponse1!!.getData() as Circle?
            if (data == null) {
                return null
            }
            circle = data
            chatFragment2 = fragment
            val ca = chatFragment2.getViewModel()
            // Clearing argument and spilling the fragment and the circle before the save lets a
            // resume at label 1 carry on without the original response.
            argument = null
            spilledFragment = chatFragment2
            spilledCircle = circle
            this.label = 1
            var d2: Any? = (ca.repository.assetApi as AssetApi).saveCircle(circle, this)
            // Any save result that does not suspend is replaced by Unit, so only a suspension
            // leaves early. Otherwise execution goes straight on to the launch.
            if (d2 !== pe) {
                d2 = Unit
            }
            if ((if (d2 !== pe) Unit else d2) === pe) {
                return pe
            }
        }
        val circleId = circle.getId()
        BuildersKt.`launch$default`(
            t4p.c(chatFragment2.z()),
            null,
            null,
            CircleFragmentUpdater(chatFragment2, circleId, null),
            3,
            null
        )
        return Unit
    }
}
