/*
 * Handles clicks for a fragment, choosing what to do from the action code the listener was built
 * with. Codes 0 to 6 expand or collapse the sheet, add a friend, dismiss, open the avatar, start a
 * transfer, unblock, or open a chat; any other code shows user details. Several branches publish
 * RxBus events and end by dismissing the sheet through the fragment. The wallet and chat branches
 * show a centered toast instead when their check fails.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.ui.common.AvatarActivity
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.wallet.TokenListBottomSheetDialogFragment

/**
 * Each listener instance serves one action code, compared after conversion to Int, against the
 * fragment it holds.
 */
class UserActionClickListener(val fragment: AppFragment, val action: Byte) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action.toInt()) {
            // A collapsed sheet is expanded and the arrow flipped, then the handler returns; any
            // other state is collapsed. When there is no bottom sheet behavior, the scroll to top
            // and arrow reset still run.
            0 -> {
                fragment.bottomSheetBehavior?.let {
                    if (it.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                        fragment.binding.arrowView.rotationX = 180f
                        return
                    } else {
                        it.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                fragment.binding.scrollView.smoothScrollTo(0, 0)
                fragment.binding.arrowView.rotationX = 0f
            }
            2 -> {
                // The relationship change runs in a coroutine tied to the fragment's view
                // lifecycle, so it is cancelled if that view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.relationship("FRIEND")
                }
                // The isFriend check reads fragment.user as it stands when this handler runs.
                fragment.user.apply {
                    if (isFriend) {
                        RxBus.publish(RefreshEvent())
                    }
                }
            }
            3 -> {
                fragment.dismissSheet()
            }
            4 -> {
                // Nothing happens, and the sheet stays open, unless the avatar is available and
                // the URL is non-blank.
                if (fragment.isAvatarAvailable()) {
                    val avatarUrl = fragment.user.avatarUrl
                    if (!avatarUrl.isNullOrBlank()) {
                        AvatarActivity.show(fragment.requireActivity(), avatarUrl, fragment.binding.avatarView)
                        fragment.dismissSheet()
                    }
                }
            }
            5 -> {
                val session = Session.getAccount()
                // Only an account that exists and is valid can open the token list; a null session
                // falls to the toast branch.
                if (session?.isValid == true) {
                    val tokenListFragment = TokenListBottomSheetDialogFragment.newInstance(null)
                    // Picking a token closes the list and opens the transfer for that token
                    // through the fragment.
                    tokenListFragment.callback = { token ->
                        tokenListFragment.dismiss()
                        fragment.showTransfer(token)
                    }
                    tokenListFragment.show(fragment.parentFragmentManager, "TokenListBottomSheetDialogFragment")
                    // The sheet is dismissed right after the token list is shown, not after a
                    // token is picked.
                    fragment.dismissSheet()
                    RxBus.publish(ChatEvent())
                } else {
                    val duration = ToastDuration.Long
                    val text = StringResolver.getString(AppContext.get(), R.string.wallet_no_valid)
                    // From API 30 ToastHelper shows the text. Older versions center the default
                    // toast's message view by hand.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ToastHelper.show(duration, AppContext.get(), text)
                    } else {
                        val toast = Toast.makeText(AppContext.get(), text, duration.value())
                        (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                        toast.show()
                    }
                }
            }
            1 -> {
                // The unblock request is queued as a background job rather than awaited. A refresh
                // event follows only when the user is currently a friend.
                fragment.apiHolder.jobManager.addJobInBackground(UpdateRelationshipJob(RelationshipRequest(fragment.user.userId, "UNBLOCK"), false))
                if (fragment.user.isFriend) {
                    RxBus.publish(RefreshEvent())
                }
            }
            6 -> {
                // Clicking on one's own user only shows a toast and leaves the sheet open.
                if (fragment.user.userId == Session.getAccountId()) {
                    val duration = ToastDuration.Long
                    val text = StringResolver.getString(AppContext.get(), 2132018658)
                    if (Build.VERSION.SDK_INT >= 30) {
                        ToastHelper.show(duration, AppContext.get(), text)
                    } else {
                        val toast = Toast.makeText(AppContext.get(), text, duration.value())
                        (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                        toast.show()
                    }
                    return
                }

                // Without an attached context, the handler stops before tracking, navigation or
                // dismissal.
                val context = fragment.context ?: return

                // Tracking happens only when a conversation id exists and the user is a friend.
                fragment.conversationId
                    ?.takeIf { fragment.user.isFriend }
                    ?.let {
                        EventTracker.track(it, fragment.user.relationshipId)
                    }

                // The conversation is opened only when none is current or the current one differs
                // from this chat, so an already open chat is not restarted. The sheet is dismissed
                // either way.
                if (AppState.currentConversationId == null || fragment.chatId != AppState.currentConversationId) {
                    RxBus.publish(ChatEvent())

                    ConversationActivity.showAndClear(
                        context,
                        recipientId = fragment.user.userId,
                    )
                }
                fragment.dismissSheet()
            }
            else -> {
                // Any code outside 0 to 6 falls through to the user detail view.
                val user = fragment.user
                fragment.showUserDetail(user)
            }
        }
    }
}
