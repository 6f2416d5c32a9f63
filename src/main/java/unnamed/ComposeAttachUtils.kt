/*
 * Attaches Compose content to a ComposeHostView: on the first call in the process it starts a
 * frame-dispatch coroutine gated by a channel and registers its callback, then reuses or creates
 * the AndroidViewsHost child, binds it to the ComposeContext and sets content through a lifecycle
 * observer cached on the view's tag.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import one.mixin.android.R

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

fun ComposeHostView.attachContent(
    composeContext: ComposeContext,
    content: ComposableLambda,
): ComposeLifecycleObserver {
    // The dispatch loop and its callback are registered only once per process.
    if (StartupGate.started.compareAndSet(false, true)) {
        // The coroutine waits for a single signal, runs DispatcherHandoff.dispatch once and ends.
        val gate = Channel<Unit>(capacity = 1)
        CoroutineScope(FrameChoreographer.DEFAULT_INSTANCE.value as kotlin.coroutines.CoroutineContext).launch {
            gate.receive()
            DispatcherHandoff.dispatch()
        }
        val callback = CallbackDispatcher(10, gate)
        synchronized(CallbackRegistry.lock) {
            // The list is replaced rather than mutated, under the lock, so readers holding the old
            // list are unaffected.
            CallbackRegistry.callbacks = CallbackRegistry.callbacks + callback
        }
        CallbackRegistry.dispatch()
    }

    var view: AndroidViewsHost? = null
    if (childCount > 0) {
        view = getChildAt(0) as? AndroidViewsHost
        view?.setComposeViewContext(composeContext)
    } else {
        removeAllViews()
    }
    if (view == null) {
        view = AndroidViewsHost(context, composeContext)
        addView(view.view, WRAP_CONTENT_PARAMS)
    }
    view.setComposeViewContext(composeContext)
    if (composeViewContext != null) {
        composeContext.incrementInit()
        view.setComposeViewContextIncrementedDuringInit(true)
    }

    // Cached on the tag so repeated calls reuse one observer and composition instead of creating
    // another.
    val composeLifecycleObserver = (
        view.getTag(R.id.compose_lifecycle_observer)
            as? ComposeLifecycleObserver
    ) ?: ComposeLifecycleObserver(
        view,
        Disposable2(
            composeContext.compositionContext(),
            RootWrapper(view.root),
        ),
    ).also {
        view.setTag(R.id.compose_lifecycle_observer, it)
    }

    composeLifecycleObserver.setContent(content)

    view.setFrameEndScheduler(
        ScheduleFrameEndRef(composeContext.compositionContext()),
    )

    return composeLifecycleObserver
}
