/*
 * Runs the first load of a ConversationFragment screen. It asks the conversation searcher for
 * messages around an optional starting message id, builds a MessageAdapter from them, and attaches
 * it to the recycler view with the decoration and layout manager. It then registers
 * lifecycle-bound observers on the conversation, and in bubble mode on its status. Next it scrolls
 * to and highlights the anchor, binds the tracker and reports the conversation as opened. Finally
 * it collects message events through a filter, and only after that collection returns does it work
 * out the stranger flag and refresh the adapter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import one.mixin.android.db.flow.FilteredFlow
import one.mixin.android.ui.conversation.BubbleActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.EncryptCategory
import one.mixin.android.vo.User

class ConversationLoadLambda(
    private val `$this_runWithLifecycleState`: ConversationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val messageId = `$this_runWithLifecycleState`.messageId
        val searcher: ConversationSearcher = `$this_runWithLifecycleState`.conversationSearcher()
        val conversationId: String = `$this_runWithLifecycleState`.conversationId()
        val initId: String? = messageId.value as String?
        val highlight: String? = `$this_runWithLifecycleState`.highlight.value as String?
        val limit: Int? = `$this_runWithLifecycleState`.limit.value as Int?
        
        val result = searcher.loadMessages(conversationId, initId)
        // index is the anchor's position in messages; a negative value skips the scroll and
        // highlight below.
        val index: Int = (result.index as Number).toInt()
        val messages: List<*> = result.messages as List<*>
        val topMessageId: String? = result.anchorId as String?
        
        if (`$this_runWithLifecycleState`.isFirstLoad && messages.isNotEmpty()) {
            `$this_runWithLifecycleState`.isFirstLoad = false
        }
        
        val msgList = MessageList(messages)
        val dateFormat = AppUtils.createFormatter(
            `$this_runWithLifecycleState`.requireContext()
        )
        val listener: ViewEventListener = `$this_runWithLifecycleState`.eventListener.value
        val previewListener = `$this_runWithLifecycleState`.previewListener
        val requestRefresh = `$this_runWithLifecycleState`.requestRefresh
        
        val trimmed = `$this_runWithLifecycleState`.conversationSearcher()::onWindowTrimmed
        
        val bubble: Boolean = `$this_runWithLifecycleState`.isBubble()
        // When a starting messageId was given, the adapter gets no top message id; the anchor is
        // instead scrolled to and highlighted below. Otherwise the searcher's anchor goes to the
        // adapter.
        val adapterTopMessageId: String? =
            if (messageId.value as String? != null) null else topMessageId
        val selfUser: User? = `$this_runWithLifecycleState`.recipient
        val reversed: Boolean = `$this_runWithLifecycleState`.isReversed()
        val isEncrypted: Boolean = `$this_runWithLifecycleState`.encryptCategory() != EncryptCategory.PLAIN
        val fetcher = `$this_runWithLifecycleState`.keyword
        
        `$this_runWithLifecycleState`.messageAdapter = MessageAdapter(
            msgList,
            dateFormat,
            listener,
            previewListener,
            requestRefresh,
            trimmed,
            bubble,
            adapterTopMessageId,
            selfUser,
            reversed,
            isEncrypted,
            fetcher
        )
        
        `$this_runWithLifecycleState`.binding().recyclerView.adapter = `$this_runWithLifecycleState`.messageAdapter
        
        // Only bubble mode observes the conversation status for the account id from Session, and
        // nothing is observed when that id is null.
        if (`$this_runWithLifecycleState`.isBubble()) {
            val currentId: String? = Session.getAccountId()
            if (currentId != null) {
                (`$this_runWithLifecycleState`.chatViewModel().repository.statusDao as ConversationStatusDao)
                    .observeStatus(
                        `$this_runWithLifecycleState`.conversationId(),
                        currentId
                    )
                    .observe(
                        `$this_runWithLifecycleState`.viewLifecycleOwner,
                        ObserverAdapter(ConversationCallback(`$this_runWithLifecycleState`, 19), 4)
                    )
            }
        }

        val conversationLiveData =
            (`$this_runWithLifecycleState`.chatViewModel().repository.conversationDao as ConversationDao)
                .observeConversation(`$this_runWithLifecycleState`.conversationId())

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        conversationLiveData.observe(
            `$this_runWithLifecycleState`.viewLifecycleOwner,
            ObserverAdapter(ConversationCallback(`$this_runWithLifecycleState`, 20), 4)
        )
        
        `$this_runWithLifecycleState`.binding().recyclerView.h(
            `$this_runWithLifecycleState`.decoration.value
        )
        
        `$this_runWithLifecycleState`.binding().recyclerView.itemAnimator = null
        // The layout manager must be set before the scroll below, which calls
        // scrollToPositionWithOffset on the same layoutManager().
        `$this_runWithLifecycleState`.binding().recyclerView.layoutManager =
            `$this_runWithLifecycleState`.layoutManager()
        
        if (index >= 0) {
            if (topMessageId != null) {
                // The offset puts the anchor a quarter of the list height from its start edge.
                // With a measured height of 1200 px it sits 300 px in; before measurement the
                // offset is 0.
                `$this_runWithLifecycleState`.layoutManager().scrollToPositionWithOffset(
                    index,
                    `$this_runWithLifecycleState`.binding().recyclerView.measuredHeight / 4
                )
            }
            
            if (messageId.value as String? != null && topMessageId != null) {
                scope.launch(block = HighlightMessageLambda(topMessageId))
            }
        }
        
        `$this_runWithLifecycleState`.conversationTracker()
            .bind(`$this_runWithLifecycleState`.conversationId())
        
        `$this_runWithLifecycleState`.chatViewModel().onConversationOpened(
            `$this_runWithLifecycleState`.conversationId(),
            (`$this_runWithLifecycleState`.activity as? BubbleActivity)?.bubbled == true
        )
        
        val refTicker: String? =
            `$this_runWithLifecycleState`.requireArguments().getString("start_param", null)
        
        if (refTicker != null) {
            `$this_runWithLifecycleState`.handleStartParam(refTicker, null)
        }
        
        val filter = EventFilterLambda(`$this_runWithLifecycleState`)
        val collector = EventCollector(0, `$this_runWithLifecycleState`)
        val events = MessageEvents.flow.value as MutableSharedFlow<*>
        // collect suspends this coroutine, so the stranger check below runs only after the
        // filtered collection returns.
        FilteredFlow(events, filter).collect(collector)
        
        val adapter: MessageAdapter = `$this_runWithLifecycleState`.messageAdapter
        
        val isStranger: Boolean
        
        if (`$this_runWithLifecycleState`.recipient?.relationship != "STRANGER") {
            isStranger = false
        } else {
            isStranger = `$this_runWithLifecycleState`.chatViewModel().checkStranger(
                `$this_runWithLifecycleState`.conversationId(),
                `$this_runWithLifecycleState`.account().id()
            )
        }
        
        // The adapter is refreshed only when the stranger flag actually changes. A null recipient
        // or any relationship other than STRANGER yields false without calling checkStranger.
        if (adapter.isStranger != isStranger) {
            adapter.isStranger = isStranger
            adapter.refresh()
        }
    }
}
