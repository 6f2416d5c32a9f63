/*
 * Runs a ResumeWithContextBlock, built from the repository, id, context and viewport, through
 * LifecycleDispatch.withContext with the owner and RESUMED state.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.content.Context

suspend fun ResumeWithContextCoroutine(
    updateResumedRef: LifecycleOwner,
    updateResumeJobRef: TokenRepository,
    scheduleViewedJobRef: String,
    context: Context,
    viewportRef: ViewportState
) {
    LifecycleDispatch.withContext(updateResumedRef, LifecycleState.RESUMED, ResumeWithContextBlock(updateResumeJobRef, scheduleViewedJobRef, context, viewportRef, null))
}
