/*
 * Suspending block that loads one asset by id through the view model's repository and yields
 * whatever repository.fetch produces. invokeSuspend runs on label: state 0 starts the fetch, and
 * state 1 returns the value the fetch delivers when it resumes this block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AssetFetchSuspendLambda(model: AssetViewModel, s: String, t: t04<*>?) : jmi(2, t), Function2<CoroutineScope, t04<*>, Any?> {
    val viewModel: AssetViewModel
    val assetId: String
    var label = 0
    init {
        viewModel = model
        assetId = s
    }
    @Override
    public override fun create(o: Any?, t: t04<*>): t04<*> {
        // Each invocation gets a fresh instance bound to the new continuation, so label starts
        // again at 0.
        return AssetFetchSuspendLambda(viewModel, assetId, t)
    }
    @Override
    override fun invoke(coroutineScope: CoroutineScope, continuation: t04<*>): Any? {
        return (create(coroutineScope, continuation) as AssetFetchSuspendLambda).invokeSuspend(Unit)
    }
    @Override
    override fun invokeSuspend(o: Any?): Any? {
        val pe = pe4.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                fso.g(o)
                val repository = viewModel.repository
                // label is advanced before the call, so a fetch that suspends resumes into state 1
                // instead of starting over.
                label = 1
                val obj: Any? = repository.fetch(assetId, this)
                if (obj === pe) {
                    return pe
                }
                return obj
            }
            1 -> {
                fso.g(o)
                return o
            }
            else -> {
                Logger2.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
