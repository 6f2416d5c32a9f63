/*
 * Routes each update passed to A by the type byte: 0 drives a CallFragment from CallService call
 * states, 1 handles h41 events for lo2, and any other value applies a SyncRequest to a
 * SearchFragment. vm and data are cast without checks in each branch, so a vm or data value that
 * does not match the type throws ClassCastException. The call branch only moves lastState forward
 * and posts one CallStateRunnable for each newly reached state.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.webrtc.CallService

class CallStateObserver(val vm: Any, val conversationId: String?, val type: Byte) : f7d {
    override fun A(data: Any?) {
        when (type) {
            0.toByte() -> (vm as CallFragment).let { callFragment ->
                val currentState = data as CallService.CallState
                // State comparisons use enum order, so the flag clears for ANSWERING and every
                // state declared after it.
                if (callFragment.awaitingAnswer && currentState >= CallService.CallState.STATE_ANSWERING) {
                    callFragment.awaitingAnswer = false
                }
                callFragment.refreshUi()
                // In the busy path the refresh runs in a coroutine, while the participant check
                // below runs at once; requireNotNull throws if conversationId is null here.
                if (callFragment.conversationDao().isBusy()) {
                    t4p.c(callFragment.z()).launch {
                        callFragment.updateCallState(callFragment.conversationDao().currentConversation())
                        callFragment.handleUserState()
                    }
                    if (currentState == CallService.CallState.STATE_IDLE || currentState == CallService.CallState.STATE_RINGING) {
                        val conversation = callFragment.conversationDao().participantsOf(requireNotNull(conversationId))
                        // A null participant list counts as 0, so the limit message shows at 8 or
                        // more: 8 participants shows it and 7 does not.
                        if ((conversation?.size ?: 0) >= 8) {
                            val msg = callFragment.P(R.string.Call_group_participants_limit)
                            callFragment.showMessage(msg)
                        }
                    }
                }

                if (currentState == CallService.CallState.STATE_IDLE) {
                    // An active call is hung up without a toast; otherwise a null conversationId
                    // skips both the toast and the hang-up.
                    if (callFragment.conversationDao().hasActiveCall()) {
                        callFragment.hangUp()
                    } else if (conversationId != null) {
                        val conversation = callFragment.conversationDao().findConversation(conversationId)
                        // No toast while the conversation has members or its member list is unknown
                        if (conversation == null || conversation.members()?.isEmpty() == true) {
                            val duration = ToastDuration.Long
                            val text = ContextStrings.getString(AppContext.get(), R.string.call_retry)
                            // API 30 and up goes through ToastHelper; older versions build the
                            // toast here and center its message text.
                            if (Build.VERSION.SDK_INT >= 30) {
                                ToastHelper.showToast(duration, AppContext.get(), text)
                            } else {
                                val toast = Toast.makeText(AppContext.get(), text, duration.value)
                                (ToastHelper.findViewById(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                                toast.show()
                            }
                            callFragment.hangUp()
                        }
                    }
                } else {
                    // lastState only advances: an equal or lower state is dropped, except a
                    // repeated CONNECTED, which refreshes the call state.
                    if (callFragment.lastState >= currentState) {
                        if (callFragment.lastState == CallService.CallState.STATE_CONNECTED && currentState == CallService.CallState.STATE_CONNECTED) {
                            callFragment.updateCallState(callFragment.conversationDao().currentConversation())
                        }
                    } else {
                        // lastState is stored before posting, so a repeat of this state takes the
                        // branch above; indexes 0 to 4 each match one state, and any other state
                        // posts nothing.
                        callFragment.lastState = currentState
                        when (currentState) {
                            CallService.CallState.STATE_DIALING -> callFragment.contentView.post(CallStateRunnable(callFragment, 0))
                            CallService.CallState.STATE_RINGING -> callFragment.contentView.post(CallStateRunnable(callFragment, 1))
                            CallService.CallState.STATE_ANSWERING -> callFragment.contentView.post(CallStateRunnable(callFragment, 2))
                            CallService.CallState.STATE_CONNECTED -> callFragment.contentView.post(CallStateRunnable(callFragment, 3))
                            CallService.CallState.STATE_BUSY -> callFragment.contentView.post(CallStateRunnable(callFragment, 4))
                            else -> {}
                        }
                    }
                }
            }

            1.toByte() -> (vm as lo2).let { presenceProvider ->
                val event = data as h41
                // When l is false the event is only logged and nothing runs.
                if (!presenceProvider.l.get()) {
                    q6p.c("CameraPresencePrvdr", "Ignore camera state change handling since already stop monitoring")
                } else if (event.b != null) {
                    q6p.v("CameraPresencePrvdr", "Camera ${conversationId} state changed to ${fv0.A(event.a)} with error: ${event.b?.a}. Triggering refresh.")
                    presenceProvider.a.execute(ho2(presenceProvider, 2))
                }
            }

            else -> (vm as SearchFragment).let { searchFragment ->
                val syncRequest = data as SyncRequest
                // If T() throws IllegalStateException, handling ends and nothing is applied.
                try {
                    searchFragment.T()
                } catch (e: IllegalStateException) {
                    return
                }
                // conversationId is compared with the current query text, so results for an older
                // query are dropped and the progress view stays visible.
                if (conversationId == searchFragment.binding.searchInput.text.toString()) {
                    searchFragment.binding.progressView.visibility = View.GONE
                    val viewModel = searchFragment.viewModel
                    val fragment = searchFragment.T()
                    fragment.b()
                    viewModel.applyResult(fragment.v, syncRequest)
                }
            }
        }
    }
}
