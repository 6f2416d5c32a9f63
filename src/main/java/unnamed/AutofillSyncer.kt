/*
 * Pushes semantics changes of a node to autofill trackers. applyChanges walks every tracker in
 * entries and diffs the earlier configuration node against root's current semanticsConfig for
 * level, text input, toggle state, value and focus. Each difference goes through the tracker's
 * primary: appearance and disappearance via notifyVisibility, new contents via the autofill
 * manager's notifyValueChanged, and focus changes into the tracker's dirty id set. createSession
 * is separate and only packages viewBridge and rootNode with a new o1h.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillSyncer(
    val rootNode: AndroidApplicationInfo,
    val viewBridge: ViewBridge,
    val dispatcher: EventDispatcher,
) {
    /**
     * applyChanges casts every element to AutofillTracker, so an element of any other type fails
     * there with a ClassCastException.
     */
    val entries = ViewAutofillTrackerList(2)

    fun createSession(): SessionResult {
        val snapshot = o1h()
        return SessionResult(viewBridge, false, rootNode, snapshot)
    }

    /**
     * A null node makes every old property count as absent, so any property present on the new
     * node is reported as newly visible.
     */
    fun applyChanges(root: AndroidApplicationInfo, node: o1h?) {
        val itemList = entries
        val items = itemList.content
        for (i in 0 until itemList.size) {
            val tracker = items[i] as AutofillTracker
            // The config and id come from root, so every tracker in one call receives the same id
            // and compares against the same new node.
            val newNode = root.semanticsConfig()
            val id = root.semanticsId
            val primary = tracker.primary
            val container = tracker.container

            val oldLevel = if (node != null) node.props.get(SemanticsKeys.level) as Level2? else null
            val newLevel = if (newNode != null) newNode.props.get(SemanticsKeys.level) as Level2? else null

            // While the new level is levelSmall, no property is diffed; only a move into
            // levelSmall from any other level, null included, sends one hidden notice in the final
            // else branch.
            if (newLevel != ComposeKeys.levelSmall) {
                if (oldLevel == ComposeKeys.levelSmall && newLevel != ComposeKeys.levelSmall) {
                    primary.notifyVisibility(container, id, true)
                }

                val newTitle = if (newNode != null) (newNode.props.get(SemanticsKeys.textInput) as TextInput?)?.text else null
                val oldTitle = if (node != null) (node.props.get(SemanticsKeys.textInput) as TextInput?)?.text else null
                // This is a reference comparison, so a different text object with equal contents
                // still counts as changed; a text change sends a value only at levelMedium.
                if (newTitle !== oldTitle) {
                    if (oldTitle == null) {
                        primary.notifyVisibility(container, id, true)
                    } else if (newTitle == null) {
                        primary.notifyVisibility(container, id, false)
                    } else if (newLevel == ComposeKeys.levelMedium) {
                        val value = AutofillValue.forText(BoundaryOps.asText(newTitle))
                        primary.autofillManager().notifyValueChanged(container, id, value)
                    }
                }

                val newVal = if (newNode != null) newNode.props.get(SemanticsKeys.toggleState) as TriState2? else null
                val oldVal = if (node != null) node.props.get(SemanticsKeys.toggleState) as TriState2? else null
                if (newVal != oldVal) {
                    if (oldVal == null) {
                        primary.notifyVisibility(container, id, true)
                    } else if (newVal == null) {
                        primary.notifyVisibility(container, id, false)
                    } else if (newLevel == ComposeKeys.levelLarge) {
                        // Only ON and OFF become toggle values; any other TriState2 constant sends
                        // nothing.
                        val bool: Boolean? = when (newVal) {
                            TriState2.ON -> true
                            TriState2.OFF -> false
                            else -> null
                        }
                        if (bool != null) {
                            val value = AutofillValue.forToggle(bool)
                            primary.autofillManager().notifyValueChanged(container, id, value)
                        }
                    }
                }

                val newValue = if (newNode != null) newNode.props.get(SemanticsKeys.value) as Value? else null
                val oldValue = if (node != null) node.props.get(SemanticsKeys.value) as Value? else null
                if (newValue != oldValue) {
                    if (oldValue == null) {
                        primary.notifyVisibility(container, id, true)
                    } else if (newValue == null) {
                        primary.notifyVisibility(container, id, false)
                    } else {
                        val value = newValue.autofillValue
                        primary.autofillManager().notifyValueChanged(container, id, value)
                    }
                }
            } else if (oldLevel != ComposeKeys.levelSmall) {
                primary.notifyVisibility(container, id, false)
            }

            val focused = node != null && node.props.contains(SemanticsKeys.focused)
            val newFocused = newNode != null && newNode.props.contains(SemanticsKeys.focused)
            // Focus only touches the dirty set: gaining focus adds id, losing it removes id, and
            // unchanged focus leaves the set alone.
            if (focused != newFocused) {
                val dirty = tracker.dirty
                if (newFocused) dirty.add(id) else dirty.remove(id)
            }
        }
    }
}
