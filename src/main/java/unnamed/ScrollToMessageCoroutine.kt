/*
 * Scrolls a conversation to a message and afterwards publishes a ScrollEvent for it. When the
 * message is not in the adapter, it loads a filtered list from the view model first. It returns
 * early when the fragment has no host or no adapter, and shows a toast when the message cannot be
 * found.
 */
package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast

import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.conversation.ConversationFragment

import kotlinx.coroutines.delay

suspend fun scrollToMessage(conversationFragment: ConversationFragment, messageId: String, onScrolled: ((Int) -> Unit)?) {
	try {
		conversationFragment.requireHostContext()
	} catch (e: IllegalStateException) {
		return
	}

    val messageAdapter = conversationFragment.messageAdapter ?: return
    val position = messageAdapter.messages.indexOfFirst { it?.messageId == messageId }

	if (position >= 0) {
		// The second argument is a quarter of the list's measured height, for example 400 for a
		// 1600-pixel list.
		conversationFragment.layoutManager.p1(position, conversationFragment.binding.messageList.measuredHeight / 4)
		onScrolled?.invoke(position)
	} else {
		val (targetIndex, filteredList) = conversationFragment.chatViewModel.findMessagePosition(conversationFragment.conversationId, messageId)
		if (targetIndex == -1) {
			val duration = ToastDuration.Long
			val text = StringResolver2.getString(AppContextProvider.get(), 2132017709)
			if (Build.VERSION.SDK_INT >= 30) {
				ToastHelper.showToast(duration, AppContextProvider.get(), text)
			} else {
				val toast = Toast.makeText(AppContextProvider.get(), text, duration.value)
				(ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = 17
				toast.show()
			}
			return
		}

		val messageAdapter = conversationFragment.messageAdapter
			?: throw UninitializedPropertyAccessException("lateinit property messageAdapter has not been initialized")
		// The adapter contents are replaced before targetIndex is used, because that index refers
		// to filteredList.
		messageAdapter.messages.clear()
        messageAdapter.messages.addAll(filteredList)
        messageAdapter.notifyMessagesChanged()

        conversationFragment.layoutManager.p1(targetIndex, conversationFragment.binding.messageList.measuredHeight / 4)
        onScrolled?.invoke(targetIndex)
	}
	delay(100)
	EventRelay.subject.onNext(ScrollEvent(messageId))
}
