/*
 * Dispatches one of several unrelated callbacks by the kind byte given at construction: each
 * branch casts the bound receiver and the single argument to the types it expects, acts on them,
 * and returns a result or Unit. The branches open a position share sheet, open and filter markets,
 * reorder and prune a camera command queue, resolve indexes, handle presses, register callbacks,
 * process hardware keys for a text field, select transfer destinations and parse an account
 * profile from JSON. Nothing is kept between calls beyond what the receivers hold. A kind outside
 * 0 to 14 throws NullPointerException.
 */
package unnamed

import android.os.Bundle
import android.util.JsonReader
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory
import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment

/**
 * kind selects the branch in invoke; the other parameters go unchanged to FunctionReference2.
 */
final class PerpsActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Byte
) : FunctionReference2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * A receiver or argument of the wrong type for the chosen kind fails with ClassCastException
     * at its cast.
     */
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            // Kind 0 ignores its argument and always returns true.
            0 -> return true
            1 -> {
                val position = value as PerpsPositionItem
                val activity = receiver as PerpsActivity
                val sheet = PerpsPositionShareBottomFragment()
                // The position reaches the sheet as a Parcelable under the key args_position.
                sheet.arguments = Bundle().apply {
                    putParcelable("args_position", position)
                }
                sheet.show(activity.supportFragmentManager, "PerpsPositionShareBottomFragment")
                return Unit
            }
            2 -> {
                val currentState = value as PerpsMarketItem
                val fragment = receiver as MarketListFragment
                // openMarket runs in the view lifecycle scope, so it is cancelled with the
                // fragment's view; this branch returns Unit before it finishes, and
                // viewLifecycleOwner throws if the fragment has no view at call time.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.openMarket(currentState) }
                return Unit
            }
            3 -> {
                val current = value as PerpsMarketItem
                val filter = receiver as MarketFilter
                // The watchlist category matches by membership of the market id; any other
                // category matches by its key, and a category whose key is null matches every
                // market.
                return when (val category = filter.category) {
                    PerpsMarketCategory.WATCHLIST -> filter.watchlist.contains(current.marketId())
                    else -> category.key?.matches(current.categoryValue()) ?: true
                }
            }
            4 -> {
                val market = value as PerpsMarketItem
                // The query is trimmed, so an empty or all-blank query matches every market;
                // otherwise the display symbol or any alias must contain it, ignoring case.
                val query = (receiver as MarketFilter).query.trim().toString()
                return query.isEmpty()
                    || market.displaySymbol().contains(query, ignoreCase = true)
                    || market.aliases().any { tag ->
                        tag.contains(query, ignoreCase = true)
                    }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val commands = value as MutableList<CameraCommand>
                // Priority commands go to the front, keeping their relative order
                val priority = ArrayList<CameraCommand>()
                for (command in commands) {
                    if (command is PriorityCommand) {
                        priority.add(command)
                    }
                }
                commands.removeAll(priority)
                // Inserting the reversed list at index 0 keeps the original order, e.g. [Open, P1,
                // Close, P2] becomes [P1, P2, Open, Close] as P2 goes to the front and then P1
                // goes ahead of it.
                for (command in priority.reversed()) {
                    commands.add(0, command)
                }
                // Everything queued before the last reset is dropped
                val resetIndex = commands.indexOfLast { it is ResetCommand }
                // resetIndex is -1 when there is no reset and 0 when a reset already leads, so
                // nothing is dropped in either case.
                if (resetIndex > 0) {
                    val reset = commands[resetIndex] as ResetCommand
                    // Each pass removes the current head, so exactly resetIndex commands go,
                    // priority ones included; e.g. [Open, Close, Reset] leaves [Reset], with the
                    // open's request cancelled and the close completing when the reset does.
                    repeat(resetIndex) {
                        val dropped = commands.removeAt(0)
                        val deferred = when (dropped) {
                            is CloseCommand -> dropped.completion
                            is ResetCommand -> dropped.completion
                            else -> null
                        }
                        if (deferred != null) {
                            // Completions of dropped close and reset commands are tied to the
                            // surviving reset, so anything waiting on them resumes only once it
                            // completes.
                            reset.completion.invokeOnCompletion { deferred.complete(Unit) }
                        }
                        if (dropped is OpenCommand) {
                            dropped.request.cancel(null)
                        }
                    }
                }
                // A command is pruned when a later one makes it redundant
                val pruned = LinkedHashSet<Int>()
                // Pruners are searched in the whole list, so a command can be pruned by one that
                // is itself pruned later in this same pass.
                commands.forEachIndexed { index, command ->
                    val next = index + 1
                    // An open is pruned by the first later close of any camera it covers, or by a
                    // later open of the same camera or with a different camera set; a close is
                    // pruned by a later close of the same camera.
                    val prunerIndex: Int? = when (command) {
                        is OpenCommand -> {
                            val cameraId = command.request.cameraId
                            // The camera set is the request's camera plus its shared cameras,
                            // compared as a set, so order and duplicates do not matter.
                            val cameraIds = (command.sharedCameraIds + CameraId(cameraId)).toSet()
                            (next until commands.size).firstOrNull { later ->
                                when (val other = commands[later]) {
                                    is CloseCommand -> cameraIds.contains(CameraId(other.cameraId))
                                    is OpenCommand -> {
                                        val otherId = other.request.cameraId
                                        val otherIds = (other.sharedCameraIds + CameraId(otherId)).toSet()
                                        cameraId == otherId || cameraIds != otherIds
                                    }
                                    else -> false
                                }
                            }
                        }
                        is CloseCommand -> (next until commands.size).firstOrNull { later ->
                            val other = commands[later]
                            other is CloseCommand && other.cameraId == command.cameraId
                        }
                        else -> null
                    }
                    if (prunerIndex != null) {
                        val pruner = commands[prunerIndex]
                        Log.d("CXCP", "$command is pruned by $pruner")
                        pruned.add(index)
                        // Only close-by-close pruning chains completions, making the earlier close
                        // complete when the later one does; a pruned open just has its request
                        // cancelled below.
                        if (command is CloseCommand && pruner is CloseCommand) {
                            pruner.completion.invokeOnCompletion { command.completion.complete(Unit) }
                        }
                    }
                }
                val removed = ArrayList<CameraCommand>()
                for (index in pruned.sorted()) {
                    // Indexes shift left after each removal, and subtracting removed.size corrects
                    // them: pruned {1, 3} removes at 1 and then at 2.
                    removed.add(commands.removeAt(index - removed.size))
                }
                // Open requests are cancelled only after all removals, when the list no longer
                // holds them.
                for (command in removed) {
                    if (command is OpenCommand) {
                        command.request.cancel(null)
                    }
                }
                return Unit
            }
            // Kinds 6, 7 and 13 all delegate to the receiver's resolve and return its value as a
            // nullable Int.
            6 -> return (receiver as IndexResolver).resolve(value) as Int?
            7 -> return (receiver as IndexResolver).resolve(value) as Int?
            8 -> {
                val position = (value as PackedOffset).packedValue
                val node = receiver as PressGestureNode
                // If no PressHandler is found for this node the press is ignored; otherwise
                // handlePress runs in the node's scope and this branch returns Unit at once.
                val handler = NodeLocals.find(node, PressHandlerKey.key) as PressHandler?
                if (handler != null) {
                    val release = PressRelease(node, position)
                    node.nodeScope().launch { handler.handlePress(node, position, release) }
                }
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as ActivationObserver).callbacks.add(value as Function1<Any?, Unit>)
                return Unit
            }
            10 -> {
                val key = (value as KeyInput).nativeKeyEvent
                val key2 = receiver as TextKeyHandler
                val selectionHolder = key2.selectionHolder
                val editable = key2.editable
                var handled = false
                val commit: CommitText? =
                    if (key.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(key.unicodeChar)) {
                        val deadKeys = key2.deadKeys
                        val uChar = key.unicodeChar
                        // A combining accent is held back until the next character arrives
                        val codePoint: Int? = if ((uChar and Int.MIN_VALUE) != 0) {
                            // The high bit marks a combining accent: its masked value is stored as
                            // pending and nothing is committed for this key.
                            deadKeys.pendingDeadChar = uChar and Int.MAX_VALUE
                            null
                        } else {
                            val highSurrogate = deadKeys.pendingDeadChar
                            if (highSurrogate != null) {
                                deadKeys.pendingDeadChar = null
                                // getDeadChar returns 0 when the accent and character do not
                                // combine; the plain character is then committed and the pending
                                // accent is dropped.
                                val combined = KeyCharacterMap.getDeadChar(highSurrogate, uChar)
                                if (combined != 0) combined else uChar
                            } else {
                                uChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint emits one or two chars, so characters outside the
                            // basic plane are committed whole.
                            CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (commit != null) {
                    // A character on a read-only field is not applied, handled stays false and the
                    // command mapping is not tried.
                    if (editable) {
                        key2.applyCommands(EditCommands.single(commit))
                        selectionHolder.pendingSelection = null
                        handled = true
                    }
                } else if (KeyEvents.type(key) == 2) {
                    val command = KeyMappings.current.map(key)
                    // A command that edits text is skipped on a read-only field, leaving handled
                    // false.
                    if (command != null && (!command.editsText || editable)) {
                        // preHandled starts true, and only runCommand returning false clears it;
                        // its final value is the result.
                        val preHandled = HandledFlag(0)
                        preHandled.handled = true
                        val action: (PreparedSelection) -> Unit = { selection ->
                            if (!key2.runCommand(command, selection)) {
                                preHandled.handled = false
                            }
                        }
                        val filter = key2.state
                        // The command runs against a PreparedSelection built from the current
                        // state, layout state, visible height and selection holder, and its text
                        // and selection are compared with the state afterwards.
                        val newValue = PreparedSelection(filter, key2.layoutState, key2.layout.visibleHeight(), selectionHolder)
                        action.invoke(newValue)
                        val preFilterSelectionChanged = SelectionRanges.same(newValue.selection, filter.selection)
                        val preFilterTextChanged = newValue.text
                        // onChange fires unless both the selection and the text are unchanged,
                        // while the session is marked dirty either way.
                        if (!(preFilterSelectionChanged && preFilterTextChanged == filter.text)) {
                            key2.onChange.invoke(TextChange.copyWith(filter, preFilterTextChanged, newValue.selection, 4))
                        }
                        key2.session.dirty = true
                        handled = preHandled.handled
                    }
                }
                return handled
            }
            11 -> {
                // Kinds 11 and 12 behave the same, passing the destination to selectDestination.
                val bonus = value as DestinationItem
                (receiver as TransferDestinationInputFragment).selectDestination(bonus)
                return Unit
            }
            12 -> {
                val popup = value as DestinationItem
                (receiver as TransferDestinationInputFragment).selectDestination(popup)
                return Unit
            }
            13 -> return (receiver as IndexResolver).resolve(value) as Int?
            14 -> {
                // Every field value is read with nextString, so a number is taken as its text,
                // while a null, boolean, array or object value makes it throw
                // IllegalStateException.
                val input = value as JsonReader
                input.beginObject()
                var id: String? = null
                var email: String? = null
                var name: String? = null
                while (input.hasNext()) {
                    val field = input.nextName()
                    val text = input.nextString()
                    // Unknown fields are read and ignored, missing fields stay null, and a
                    // repeated field keeps its last value.
                    when (field) {
                        "email" -> email = text
                        "name" -> name = text
                        "id" -> id = text
                    }
                }
                val profile = AccountProfile(id, email, name)
                // endObject consumes the closing brace, leaving the reader after this object.
                input.endObject()
                return profile
            }
            else -> throw NullPointerException()
        }
    }
}
