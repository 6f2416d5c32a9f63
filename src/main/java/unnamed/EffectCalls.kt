@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/*
 * The coroutine scope the compiled callers remember themselves (rememberCoroutineScope's body):
 * a composition-scoped scope that is cancelled when the composition forgets or abandons it.
 */
object EffectCalls {
    @JvmStatic
    fun rememberedScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        RememberedScope(createCompositionCoroutineScope(context, composer))
}

private class RememberedScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel(LeftCompositionCancellation())

    override fun onAbandoned() = scope.cancel(LeftCompositionCancellation())
}

private class LeftCompositionCancellation : java.util.concurrent.CancellationException("The coroutine scope left the composition")
