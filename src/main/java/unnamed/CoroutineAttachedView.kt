/*
 * On large screens, this view sets the action-button background padding when it is attached. It
 * also starts ViewHelpers.launchPaddedTransition on its action_bg child, keeping the Job in
 * attachJob. That Job is cancelled on detach, and nothing starts when no activity or child is
 * found.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import android.view.View

import kotlinx.coroutines.Job

class CoroutineAttachedView(context: Context, defStyleAttr: Int) : BaseAttachedView(context, defStyleAttr) {

    var attachJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ScreenUtils.isLargeScreen(context)) {
            layoutConfig().bgPadding = context.resources.getDimensionPixelSize(R.dimen.action_button_bg_padding)
            ContextHelpers.findFragmentActivity(context)?.let { activity ->
                findViewById<View>(R.id.action_bg)?.let {
                    // Any earlier transition is cancelled first, so repeated attaches leave one
                    // job running.
                    attachJob?.cancel()
                    attachJob = ViewHelpers.launchPaddedTransition(activity, activity, it, false)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        attachJob?.cancel()
        attachJob = null
        super.onDetachedFromWindow()
    }
}
