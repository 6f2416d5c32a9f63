/*
 * Ties an image request to its target view. It keeps the request's job and an optional lifecycle,
 * and records itself as the view's current attachment. Both register and a failed attach check
 * cancel the job of the delegate bound to the view before, and remove that delegate and its target
 * from their lifecycle. restart waits on the lifecycle through awaitStarted, and when the
 * lifecycle is destroyed the view's listener job is restarted.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class ViewTargetRequestDelegate(
    val imageLoader: ValueProvider,
    val request: TransitionScope,
    val targetView: ViewTarget,
    val result: ActionHandler2?,
    val job: Job,
) : RequestDelegate, DefaultLifecycleCallbacks {

    /**
     * Without a lifecycle there is nothing to wait for, and it returns at once.
     */
    override suspend fun restart() {
        val lifecycle = result
        if (lifecycle != null) {
            LifecycleAwait.awaitStarted(lifecycle)
        }
    }

    /**
     * Returns when the view is attached. Otherwise it first replaces the view's bound request with
     * this one, then throws CancellationException.
     */
    override fun assertAttached() {
        val target = targetView
        if (target.view.isAttachedToWindow) return
        // Replace any request still bound to this view before failing.
        val manager = ViewAttachments.attachListenerOf(target.view)
        val previous = manager.attachment
        if (previous != null) {
            val previousLifecycle = previous.result
            // The old job is cancelled before its target and delegate leave their lifecycle.
            previous.job.cancel()
            val previousTarget = previous.targetView
            if (previousTarget != null && previousLifecycle != null) previousLifecycle.onExit(previousTarget)
            if (previousLifecycle != null) previousLifecycle.onExit(previous)
        }
        manager.attachment = this
        throw CancellationException(
            "'ViewTarget.view' must be attached to a window.",
        )
    }

    /**
     * Adds this delegate to the lifecycle, then removes and re-adds the target, and finally takes
     * over the view's attachment from any earlier delegate.
     */
    override fun register() {
        val lifecycle = result
        if (lifecycle != null) {
            lifecycle.onEnter(this)
        }
        val target = targetView
        if (target != null && lifecycle != null) {
            lifecycle.onExit(target)
            lifecycle.onEnter(target)
        }
        val manager = ViewAttachments.attachListenerOf(target.view)
        val previous = manager.attachment
        if (previous != null) {
            val previousLifecycle = previous.result
            previous.job.cancel()
            val previousTarget = previous.targetView
            if (previousTarget != null && previousLifecycle != null) previousLifecycle.onExit(previousTarget)
            if (previousLifecycle != null) previousLifecycle.onExit(previous)
        }
        manager.attachment = this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Destroying the lifecycle restarts the job of the view's attach listener.
        ViewAttachments.attachListenerOf(targetView.view).restartJob()
    }
}
