package one.mixin.android.ui.conversation

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.websocket.PinAction
import unnamed.ActivityNavigator
import unnamed.ChatProcessor
import unnamed.PinItem
import unnamed.Session
import unnamed.toForwardMessage

/**
 * The conversation's message actions, shown as an action mode while messages are selected (a long
 * press on a row): forward (offered while any selected message forwards) opens the forward screen with them (ForwardActivity.show),
 * copy puts the selected texts on the clipboard (in the chat's order), delete removes the messages from this device,
 * pin pins them (unpin, when all are pinned, unpins them) through the chat model (ChatProcessor.pinMessages).
 * Each action ends the selection.
 */
class MessageActionCallback(private val fragment: ConversationFragment) : ActionMode.Callback {
    /** What the pin action does to the selection: unpin when all of it is pinned. */
    private var pinAction = PinAction.PIN

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_forward, 0, R.string.action_forward)
        menu.add(Menu.NONE, R.id.action_copy, 1, android.R.string.copy)
        menu.add(Menu.NONE, R.id.action_delete, 2, R.string.action_delete)
        menu.add(Menu.NONE, R.id.action_pin, 3, R.string.action_pin)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selected = fragment.messageAdapter.selectedSet
        // Copy is offered while only texts are selected.
        menu.findItem(R.id.action_copy).isVisible = selected.all { it.category.endsWith("_TEXT") }
        // Forward is offered while any of them forwards (a sticker, contact, transcript or system message does not).
        menu.findItem(R.id.action_forward).isVisible = selected.any { it.toForwardMessage() != null }
        mode.title = selected.size.toString()
        val pinItem = menu.findItem(R.id.action_pin)
        val pins = fragment.chatViewModel.conversationRepository.pinMessageRepository
        val ids = selected.map { it.id }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            pinAction = if (ids.all { pins.isPinned(it) }) PinAction.UNPIN else PinAction.PIN
            pinItem.setTitle(if (pinAction == PinAction.PIN) R.string.action_pin else R.string.action_unpin)
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val selected = LinkedHashSet(fragment.messageAdapter.selectedSet)
        val viewModel = fragment.chatViewModel
        // A second quick tap, the selection already cleared, copies no empty text and sends no empty pin message (as forward sends nothing).
        if (selected.isEmpty()) return false
        when (item.itemId) {
            R.id.action_forward -> {
                val context = fragment.requireContext()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val messages = viewModel.getForwardMessages(selected)
                    if (messages.isNotEmpty()) ForwardActivity.show(context, messages)
                }
            }
            R.id.action_copy -> {
                val place = fragment.messageAdapter.items.withIndex().associate { it.value.id to it.index }
                val text = selected.filter { it.category.endsWith("_TEXT") }.sortedWith(compareBy({ it.createdAt }, { place[it.id] ?: -1 })).joinToString("\n") { it.content.orEmpty() }
                ActivityNavigator.copyText(fragment.requireContext(), text)
            }
            R.id.action_delete -> viewModel.deleteMessages(selected)
            R.id.action_pin -> {
                val conversationId = fragment.conversationId ?: return false
                val accountId = Session.getAccountId() ?: return false
                val action = pinAction
                val chatModel = ViewModelProvider(fragment)[ChatProcessor::class.java]
                fragment.viewLifecycleOwner.lifecycleScope.launch(NonCancellable) {
                    val user = viewModel.findUserById(accountId) ?: return@launch
                    chatModel.pinMessages(action, conversationId, user, selected.map { PinItem(it.id, it.conversationId, it.category, it.content) })
                }
            }
            else -> return false
        }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        fragment.clearSelection()
    }
}
