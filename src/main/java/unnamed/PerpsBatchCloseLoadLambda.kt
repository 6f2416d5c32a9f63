/*
 * Copies the fragment's current positions value into pendingPositions, then waits for
 * fragment.fetchUser to finish and completes with Unit. label 0 makes the copy and starts
 * fetchUser; label 1 is the resume after fetchUser has suspended.
 */
package unnamed

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment

class PerpsBatchCloseLoadLambda(fragment: PerpsBatchCloseBottomSheetDialogFragment, t: t04<*>?) : jmi(2, t),
    Function2<CoroutineScope, t04<*>, Any?> {
    val dialogFragment: PerpsBatchCloseBottomSheetDialogFragment
    var label = 0
    init {
        dialogFragment = fragment
    }
    @Override
    public override fun create(o: Any?, t: t04<*>): t04<*> {
        return PerpsBatchCloseLoadLambda(dialogFragment, t)
    }
    @Override
    override fun invoke(coroutineScope: CoroutineScope, continuation: t04<*>): Any? {
        return (create(coroutineScope, continuation) as PerpsBatchCloseLoadLambda).invokeSuspend(Unit)
    }
    @Override
    override fun invokeSuspend(o: Any?): Any? {
        val pe = pe4.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                fso.g(o)
                val value = dialogFragment.positions.getValue() as ArrayList<*>?
                dialogFragment.pendingPositions.setValue(value)
                label = 1
                if (dialogFragment.fetchUser(this) === pe) {
                    return pe
                }
            }
            1 -> fso.g(o)
            else -> {
                Logger2.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // An immediate fetchUser result and a resumed one both end here, so the block yields Unit
        // whatever fetchUser returned.
        return Unit
    }
}
