package one.mixin.android.ui.conversation

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.forward.ForwardActivity
import unnamed.ActivityNavigator

/**
 * The conversation's message actions, shown as an action mode while messages are selected (a long
 * press on a row): forward opens the forward screen with the selected messages (ForwardActivity.show),
 * copy puts the selected texts on the clipboard (in the chat's order), delete removes the messages from this device.
 * Each action ends the selection.
 */
class MessageActionCallback(private val fragment: ConversationFragment) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_forward, 0, R.string.action_forward)
        menu.add(Menu.NONE, R.id.action_copy, 1, android.R.string.copy)
        menu.add(Menu.NONE, R.id.action_delete, 2, R.string.action_delete)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selected = fragment.messageAdapter.selectedSet
        // Copy is offered while only texts are selected.
        menu.findItem(R.id.action_copy).isVisible = selected.all { it.category.endsWith("_TEXT") }
        mode.title = selected.size.toString()
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val selected = LinkedHashSet(fragment.messageAdapter.selectedSet)
        val viewModel = fragment.chatViewModel
        when (item.itemId) {
            R.id.action_forward -> {
                val context = fragment.requireContext()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val messages = viewModel.getForwardMessages(selected)
                    if (messages.isNotEmpty()) ForwardActivity.show(context, messages)
                }
            }
            R.id.action_copy -> {
                val text = selected.filter { it.category.endsWith("_TEXT") }.sortedBy { it.createdAt }.joinToString("\n") { it.content.orEmpty() }
                ActivityNavigator.copyText(fragment.requireContext(), text)
            }
            R.id.action_delete -> viewModel.deleteMessages(selected)
            else -> return false
        }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        fragment.clearSelection()
    }
}
