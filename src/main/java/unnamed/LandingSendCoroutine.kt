/*
 * Submits content and tag through the landing activity's view model, sending the key holder's
 * public key as wrapped hex. invoke builds a fresh copy through create and starts it at label 0.
 * If submit suspends, a later resume re-enters invokeSuspend at label 1.
 */
package unnamed

import kotlin.coroutines.Continuation as l24

import one.mixin.android.ui.landing.LandingActivity

class LandingSendCoroutine(
    val landingActivity: LandingActivity,
    val sourceProvider: KeyHolder,
    val content: String,
    val tag: String,
    completion: l24<*>?,
) : yri(1, completion), (Any?) -> Any? {
    var label = 0

    override fun create(completion: l24<*>): l24<*> =
        LandingSendCoroutine(landingActivity, sourceProvider, content, tag, completion)

    override fun invoke(completion: Any?): Any? =
        (create(completion as l24<*>) as LandingSendCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(resultObj: Any?): Any? {
        val suspended = pf4.COROUTINE_SUSPENDED
        // At label 1 the resumed value is submit's result and is returned unchanged. Any other
        // nonzero label passes a message to k02.l and returns null.
        if (label != 0) {
            if (label == 1) {
                i3p.o(resultObj)
                return resultObj
            }
            k02.l("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        i3p.o(resultObj)
        val viewModel = landingActivity.viewModel
        val publicKeyHex = TextAndQrUtils.bytesToWrappedHex(sourceProvider.publicKey)
        // label is set before submit so that a resume through this continuation lands in the
        // label-1 branch. If submit finishes without suspending, its result is returned directly.
        label = 1
        val outcome = viewModel.submit(publicKeyHex, content, tag, null, null, null, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
