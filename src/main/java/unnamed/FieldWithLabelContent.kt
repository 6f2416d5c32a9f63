/*
 * Composable body called with a composer and change flags; it either emits the whole column or
 * skips it. The column node is opened first and closed by endNode at the end, so every element
 * emitted between them, including the nested row, lands inside it. Click callbacks are kept in
 * composer slots and rebuilt only when their inputs change. The submit button's colour follows
 * whether text matches compareText, while its enabled state follows isError.
 */
package unnamed

import one.mixin.android.R

// Column with the title, the input field, the link row, the status panel and,
// while text is entered, the submit button.
class FieldWithLabelContent(
    val text: String,
    val onValueChange: (String) -> Unit,
    val onFocusChanged: () -> Unit,
    val supportingState: FieldStatus,
    val compareText: String,
    val isError: Boolean,
    val onTrailingClick: () -> Unit,
    val onActionClick: () -> Unit,
) : ComposableBlock3 {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        // This is a bit test on changed: 0x11 masks two bits, and the second argument is false
        // only when exactly 0x10 is set. For example, changed = 16 gives false, while 17 or 0
        // gives true; if shouldRun answers false, skipRemaining replaces the whole body.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val base = EmptyModifier.INSTANCE
            val columnModifier = PaddingModifiers.padding(base, 20.0F, 0.0F, 2)
            val columnAlignment = Alignments.columnAlignment
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, columnAlignment, composer, 48)
            val keyHash = composer.keyHash.hashCode()
            val localValues = composer.localValues()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            composer.beginNode()
            val inserting = composer.inserting
            val factory = AndroidApplicationInfo.factory
            // On first composition a new node is made with the factory; on later passes the
            // existing node is reused and the setters below update it.
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            val measurePolicySetter = ComposeKeys.measurePolicy
            NodeUpdates.set(composer, columnPolicy, measurePolicySetter)
            val localMapSetter = ComposeKeys.localMap
            NodeUpdates.set(composer, localValues, localMapSetter)
            val keyHashSetter = ComposeKeys.keyHash
            NodeUpdates.set(composer, keyHash, keyHashSetter)
            NodeUpdates.commit(composer)
            val modifierSetter = ComposeKeys.modifier
            NodeUpdates.set(composer, materialized, modifierSetter)

            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F))
            val titleModifier = LayoutOps.align(columnAlignment, PaddingModifiers.padding(base, 20.0F, 0.0F, 2))
            val title = Strings.resource(R.string.field_label, composer)
            val weight = TextWeights.label
            val colorsLocal = AppTheme.localColors
            val titleColor = (composer.current(colorsLocal) as AppColors).tertiary
            val titleSize = SpUnits.sp(16)
            Labels.text(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec(titleColor, titleSize, weight, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65532)

            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F))
            val text = this.text
            // The field shows only the text held by this block, and edits reach the caller solely
            // through onValueChange, so the displayed text changes only when the block is invoked
            // again with new text.
            FieldComponents.inputField(0, composer, text, onFocusChanged, onValueChange)

            val rowModifier = LayoutShortcuts.spacerThenFillWidth(base, 20.0F, composer, base, 1.0F)
            val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.rowAlignment, composer, 6)
            val rowKeyHash = composer.keyHash.hashCode()
            val rowLocals = composer.localValues()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            // This second node, opened inside the column, holds the label and link row; it reuses
            // the column's factory and setter keys.
            composer.beginNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(composer, rowPolicy, measurePolicySetter)
            NodeUpdates.set(composer, rowLocals, localMapSetter)
            LayoutOps.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
            NodeUpdates.set(composer, rowMaterialized, modifierSetter)

            val label = Strings.resource(2132018344, composer)
            val labelColor = (composer.current(colorsLocal) as AppColors).secondary
            val labelSize = SpUnits.sp(16)
            Labels.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec(labelColor, labelSize, weight, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65534)
            LoadingIndicator.spacer(composer, SizeModifiers.width(base, 12.0F))

            val actionClick = onActionClick
            val actionChanged = composer.hasChanged(actionClick)
            var action = composer.storedValue()
            val empty = ComposerMarkers.empty
            // The click action is kept in the composer slot and rebuilt only when onActionClick
            // changed or the slot still holds the empty marker, so recomposition with the same
            // callback hands clickable the same instance.
            if (actionChanged || action === empty) {
                action = InvokeAction(actionClick, 9)
                composer.storeValue(action)
            }
            val linkModifier = Clicks.clickable(base, false, null, null, action as () -> Unit, 15)
            val link = Strings.resource(2132017339, composer)
            val linkColor = (composer.current(colorsLocal) as AppColors).primary
            val linkSize = SpUnits.sp(16)
            Labels.text(link, linkModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec(linkColor, linkSize, weight, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65532)
            LayoutShortcuts.endThenSpacer(composer, true, base, 12.0F, composer)

            FieldComponents.statusPanel(supportingState, composer, 8)
            LoadingIndicator.spacer(composer, WeightModifier(1.0F, true))

            // matches is compared with true below, so a null result is treated like a mismatch.
            val matches = TextChecks.matches(text, compareText)
            val inputController = composer.current(UiLocals.inputController) as InputController
            val focusController = composer.current(UiLocals.focusController) as FocusController
            // Both branches open a group with their own key, so switching between empty and
            // non-empty text swaps one group for the other; the empty branch closes its group at
            // once.
            if (text.length > 0) {
                composer.beginGroup(1321619908)
                val buttonModifier = SizeModifiers.fillMaxWidth(base, 1.0F)
                val error = isError
                // Enabled depends only on isError and colour only on matches, so a matching text
                // with an error shows the primary colour on a disabled button.
                val enabled = !error
                val buttonColor: Long
                if (matches != true) {
                    // Each colour branch opens its own keyed group, and the single endReplaceGroup
                    // after the if closes whichever one was opened.
                    composer.beginGroup(1982311152)
                    buttonColor = (composer.current(colorsLocal) as AppColors).inactive
                } else {
                    composer.beginGroup(1982312456)
                    buttonColor = (composer.current(colorsLocal) as AppColors).primary
                }
                composer.endReplaceGroup()
                val buttonColors = ButtonStyles.colors(buttonColor, 0L, composer, 6)
                val shape = ClipShapes.rounded(32.0F)
                val contentPadding = ColorPacking.paddingValues(1, 0.0F, 16.0F)
                val elevation = ButtonStyles.elevation(224310, 4, composer)
                // This uses or, not ||, so each hasChanged call runs even when an earlier one is
                // already true.
                val controllersChanged = composer.hasChanged(inputController) or composer.hasChangedInstance(focusController)
                val submit = onTrailingClick
                val submitChanged = controllersChanged or composer.hasChanged(submit)
                var submitAction = composer.storedValue()
                if (submitChanged || submitAction === empty) {
                    // The action is rebuilt when either controller or onTrailingClick changes, so
                    // a new controller or callback is picked up on the next composition.
                    submitAction = SubmitAction(inputController, focusController, submit, 24)
                    composer.storeValue(submitAction)
                }
                Buttons.button(submitAction as () -> Unit, buttonModifier, enabled, null, elevation, shape, null, buttonColors, contentPadding,
                    ComposableLambdas.remember(639478583, ButtonContent(error, matches, 3), composer), composer, 905969712, 72)
                SpacerShortcuts.spacerThenEnd(base, 32.0F, composer, false)
            } else {
                composer.beginGroup(1323491936)
                composer.endReplaceGroup()
            }
            // Closes the column node opened by the first beginNode.
            composer.endNode()
        } else {
            composer.skipRemaining()
        }
        return Unit
    }
}
