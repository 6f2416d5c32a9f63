/*
 * Runs one reaction on a selection view model, chosen by kind, and returns Unit except for kinds 0
 * and 4. Kinds 1 to 3 receive a selectable id and check it against the registry's selected ids or
 * the current selection's ends. Kinds 4 and 5 read or store the layout container. The remaining
 * kinds pass focus, activity or a new selection on to viewModel.
 */
package unnamed

class StateUpdateHandler(
    @JvmField val viewModel: Session2,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? =
        when (kind) {
            // Ignores param1 and returns a new Holder3 bound to the view model.
            0.toByte() -> Holder3(16.toByte(), viewModel)

            1.toByte() -> {
                val id = param1 as Long
                // Only ids in the current selection trigger the update signal and the position and
                // overlay refresh.
                if (viewModel.registry.selectedIds().contains(id)) {
                    viewModel.updateSignal.setValue(Unit)
                    viewModel.updatePositions()
                    viewModel.updateOverlay()
                }
                Unit
            }

            2.toByte() -> {
                val id = param1 as Long
                if (viewModel.registry.selectedIds().contains(id)) {
                    viewModel.reset()
                    viewModel.onSelectionChange(null)
                }
                Unit
            }

            3.toByte() -> {
                val id = param1 as Long
                // Start and end are checked separately, so an id that anchors both clears both
                // states.
                val start = viewModel.selection()?.start
                if (start != null && id == start.selectableId) {
                    viewModel.startState.setValue(null)
                }
                val end = viewModel.selection()?.end
                if (end != null && id == end.selectableId) {
                    viewModel.endState.setValue(null)
                }
                if (viewModel.registry.selectedIds().contains(id)) {
                    viewModel.updateOverlay()
                }
                (viewModel.subscriptions.get(id) as PinnedItem?)?.release()
                Unit
            }

            4.toByte() -> {
                val layout = param1 as MixableBuffer?
                val value = viewModel.contentState.getValue()
                if (value != null) {
                    // checkNotNull throws IllegalStateException if kind 5 has not yet stored a
                    // container; an empty contentState returns null instead.
                    value.convertBounds(checkNotNull(viewModel.container), layout)
                } else {
                    null
                }
            }

            5.toByte() -> {
                val layout = param1 as MixableBuffer?
                val registry = viewModel.registry
                // The container is stored before anything else so that requireContainer below sees
                // the new layout.
                viewModel.container = layout
                if (layout != null && layout.isAttached()) {
                    val selection = viewModel.selection()
                    // An initial selection is built only when a selection exists, the registry has
                    // nothing selected and it has sorted entries; focus is requested even when the
                    // entries are empty.
                    if (selection != null && registry.selectedIds().size == 0) {
                        val entries = registry.sortedEntries(viewModel.requireContainer())
                        if (!entries.isEmpty()) {
                            val initial = buildSelection(
                                selection,
                                entries,
                                SelectionCallbacks(0.toByte()),
                                CommonCallbacks(23.toByte()),
                                SelectionBoundCallbacks(selection, 1.toByte()),
                            )
                            registry.initialSelection.setValue(initial)
                        }
                        requestFocus(viewModel.focusRequester)
                    }
                }
                if (viewModel.hasFocus.getValue() && viewModel.selection() != null) {
                    var position: Position? = null
                    if (layout != null) {
                        position = Position(layout.positionOf(0L))
                    }
                    // Refresh only when the position actually moved
                    if (viewModel.lastPosition != position) {
                        // Saving the new position first means a later call with the same position
                        // skips the refresh; a null layout yields a null position.
                        viewModel.lastPosition = position
                        viewModel.updatePositions()
                        viewModel.updateOverlay()
                    }
                }
                Unit
            }

            6.toByte() -> {
                val value = viewModel.hasFocus
                val state = param1 as FocusState
                // The old focus value is read before it is overwritten, so reset runs only on a
                // change from focused to unfocused.
                if (!state.isFocused() && value.getValue()) {
                    viewModel.reset()
                }
                value.setValue(state.isFocused())
                Unit
            }

            7.toByte() -> {
                viewModel.setActive(param1 as Boolean)
                Unit
            }

            else -> {
                // Any other kind forwards param1, which may be null, as the new selection.
                viewModel.onSelectionChange(param1 as SelectionRange?)
                Unit
            }
        }
}
