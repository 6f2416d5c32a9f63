package one.mixin.android.ui.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService
import one.mixin.android.widget.TitleView
import unnamed.ActivityNavigator
import unnamed.ParticipantsFragment
import unnamed.SearchMessageArgs
import unnamed.SearchMessageFragment
import unnamed.UserBottomSheet

/**
 * The conversation screen's title bar (the TitleView the first commit's binding reads at 0x7f0a0042):
 * back on the left; a group's name, or the other user's name over their identity number; a tap on
 * them opens the group's members page (ParticipantsFragment) or the user sheet (UserBottomSheet).
 * On the right, the search (SearchMessageFragment, with the arguments OpenSearchMessageCoroutine
 * gives it, once the conversation is stored) and the call: in a one-to-one chat the voice call (VoiceCallService.outgoing), in a group
 * its group call, started or joined (GroupCallService.publish).
 */
fun ConversationFragment.bindTitleBar(titleView: TitleView) {
    titleView.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    val conversationId = getConversationId() ?: return
    chatViewModel.conversationLiveData(conversationId).observe(viewLifecycleOwner) { conversation -> viewLifecycleOwner.lifecycleScope.launch {
        if (conversation?.category == "GROUP") {
            titleView.setTitle(conversation.name, null)
            val openMembers = View.OnClickListener {
                // One page: a second tap finds the page the first added (at once) and opens no second one.
                if (requireActivity().supportFragmentManager.findFragmentByTag(ParticipantsFragment.TAG) != null) return@OnClickListener
                ActivityNavigator.showFragment(requireActivity(), ParticipantsFragment.newInstance(conversationId), R.id.container, ParticipantsFragment.TAG)
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
            titleView.titleTv.setOnClickListener(openMembers)
            titleView.subTitleTv.setOnClickListener(openMembers)
            titleView.rightIv.setImageResource(android.R.drawable.ic_menu_search)
            titleView.rightIv.visibility = View.VISIBLE
            titleView.rightIv.setOnClickListener {
                openSearch(SearchMessageArgs(conversationId, conversation.category, conversation.name, 0, "", null, null, null, null, conversation.iconUrl, false, null))
            }
            titleView.rightIb.setImageResource(android.R.drawable.ic_menu_call)
            titleView.rightIb.visibility = View.VISIBLE
            titleView.rightIb.setOnClickListener { GroupCallService.publish(requireContext(), conversationId) }
            return@launch
        }
        val userId = recipientId ?: conversation?.ownerId ?: return@launch
        val user = chatViewModel.findUserById(userId) ?: return@launch
        titleView.setTitle(user.fullName, user.identityNumber)
        val openUser = View.OnClickListener { UserBottomSheet.show(parentFragmentManager, user, conversationId) }
        titleView.titleTv.setOnClickListener(openUser)
        titleView.subTitleTv.setOnClickListener(openUser)
        if (conversation != null) {
            titleView.rightIv.setImageResource(android.R.drawable.ic_menu_search)
            titleView.rightIv.visibility = View.VISIBLE
            titleView.rightIv.setOnClickListener {
                openSearch(SearchMessageArgs(conversationId, conversation.category, null, 0, user.fullName, null, user.identityNumber, user.userId, user.avatarUrl, null, false, null))
            }
        }
        titleView.rightIb.setImageResource(android.R.drawable.ic_menu_call)
        titleView.rightIb.visibility = View.VISIBLE
        titleView.rightIb.setOnClickListener { VoiceCallService.outgoing(requireContext(), conversationId, user.userId) }
    }
}
}

/** The chat's message search over it, once: a second tap finds the page the first added (at once) and opens no second one, as openMembers. */
private fun ConversationFragment.openSearch(args: SearchMessageArgs) {
    if (requireActivity().supportFragmentManager.findFragmentByTag("SearchMessageFragment") != null) return
    ActivityNavigator.showFragment(requireActivity(), SearchMessageFragment.newInstance(args, ""), R.id.container, "SearchMessageFragment")
    requireActivity().supportFragmentManager.executePendingTransactions()
}
