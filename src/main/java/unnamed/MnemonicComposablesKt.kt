/*
 * Declares Compose-style UI functions for typing, checking and showing mnemonic word lists, a
 * referral summary card, a pill-shaped button, a P-256 curve lookup and a set builder. Each
 * composable opens a restart group and folds per-argument change flags into a dirty mask. It runs
 * its body only when shouldExecute allows, and otherwise skips to the group end. Afterwards it
 * registers a restart lambda that calls it again with the same arguments. MnemonicInput remembers
 * its state (expanded flag, word list, dialog flag, error text, query, focused index) and hands it
 * to MnemonicInputContent, while updateWords and isValidMnemonic check words against
 * WordDictionary.current and MnemonicUtil and write the result into the error state.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.landing.components.MnemonicState

/**
 * Single-line search field that fills the width, owns a focus handle and shows a trailing icon
 * wired to onTrailingClick.
 */
public fun WordSearchField(
    changed: Int,
    composer: UiComposer,
    text: String,
    onTrailingClick: () -> Unit,
    onTextChange: (String) -> Unit
) {
    composer.startRestartGroup(8244093)
    // Each argument gets two flag bits: 4 or 2 for text, 32 or 16 for onTextChange, 256 or 128 for
    // onTrailingClick, with the higher value meaning changed. With changed = 0 and only text
    // changed, dirty = 4|16|128 = 148.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onTextChange)) 32 else 16) or
        (if (composer.changedInstance(onTrailingClick)) 256 else 128)
    // Masking with 0x93 keeps bit 0 plus the low bit of each pair. 148 & 0x93 = 144, which differs
    // from 146, so the body runs. When nothing changed, dirty = 146 and the body may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The first remembered slot holds the focus handle; it is created only while the slot
        // still holds the EMPTY marker, so the same handle survives recompositions.
        var focusValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (focusValue === empty) {
            focusValue = FocusHandle()
            composer.updateRememberedValue(focusValue)
        }
        val focusHandle = focusValue as FocusHandle
        val keyboard = composer.consume(UiLocals.keyboard) as KeyboardControl
        val interactionValue = composer.rememberedValue()
        // When the slot is empty the interaction state comes from
        // ComposeSupport.rememberInteractions; otherwise the stored value is reused. It is shared
        // by the text field and the trailing-icon lambda.
        val interactions = (if (interactionValue === empty) ComposeSupport.rememberInteractions(composer) else interactionValue) as InteractionState
        val focusedModifier = FocusModifiers.focusRequester(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), focusHandle)
        val keyboardChanged = composer.changed(keyboard)
        var keyHandler = composer.rememberedValue()
        // The key handler is rebuilt whenever the keyboard controller instance changes, so the
        // handler never holds a stale controller.
        if (keyboardChanged || keyHandler === empty) {
            keyHandler = KeyboardDismissLambda(keyboard, 1.toByte())
            composer.updateRememberedValue(keyHandler)
        }
        // The key-event handler is chained after the width and focus modifiers, so it sees key
        // events for this focusable field.
        val modifier = KeyModifiers.onEvent(focusedModifier, keyHandler as Function1<*, *>)
        val defaultOptions = KeyboardSettings.DEFAULT
        val keyboardOptions = KeyboardSettings.withAction(3)
        val fontSize = SpUnits.sp(18)
        val colorsKey = AppTheme.localColors
        val textColor = (composer.consume(colorsKey) as ThemeColors).textPrimary
        val style = TextStyleSpec(textColor, fontSize, null, 0L, 0L, null, 5, 0L, null, 16744444)
        val cursorBrush = SolidBrush((composer.consume(colorsKey) as ThemeColors).accent)
        // (dirty and 0x70) == 32 means onTextChange was flagged as changed. Only then, or on first
        // composition, is a new change lambda stored, so a new callback is never dropped.
        val changeInvalid = (dirty and 0x70) == 32
        var changeHandler = composer.rememberedValue()
        if (changeInvalid || changeHandler === empty) {
            changeHandler = TextChangeLambda(onTextChange, 7.toByte())
            composer.updateRememberedValue(changeHandler)
        }
        // The text bits (dirty and 0xe) are forwarded so the inner field can skip its own
        // comparison of text; the trailing icon is a remembered lambda over the shared
        // interactions and onTrailingClick.
        TextFields.basicTextField(
            text, changeHandler as Function1<*, *>, modifier, false, false, style, keyboardOptions, null, false, 1, 0,
            null, null, interactions, cursorBrush,
            LambdaFactory.remember(471300576, TrailingIconLambda(interactions, onTrailingClick, 19.toByte()), composer),
            composer, (dirty and 0xe) or 0x30000000, 199680, 7576
        )
    } else {
        // Nothing changed, so the previously emitted content is kept as is.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart scope is needed, and then no lambda is
    // registered.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the original changed value, not dirty, so the next run
        // recomputes the flags from scratch.
        scope.updateBlock = SearchFieldRestartLambda(text, onTextChange, onTrailingClick, changed, 4.toByte())
    }
}

/**
 * Horizontal lazy row of suggested words; choosing one calls onSelect. An empty list emits
 * nothing.
 */
public fun WordSuggestions(words: List<String>, onSelect: (String) -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1630344702)
    // words uses 4 or 2 and onSelect uses 32 or 16. With nothing changed, dirty = 18, which the
    // 0x13 mask test below treats as skippable.
    val dirty = (if (composer.changed(words)) 4 else 2) or changed or (if (composer.changedInstance(onSelect)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // An empty list returns early. The restart group must still be closed and a restart lambda
        // registered here, because the common ending code below is never reached.
        if (words.isEmpty()) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SuggestionsRestartLambda(words, onSelect, changed, 0.toByte())
                return
            }
            return
        }
        val modifier = PaddingModifiers.padding(
            BackgroundModifiers.background(
                SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f),
                (composer.consume(AppTheme.localColors) as ThemeColors).backgroundWindow,
                BasicShapes.RECTANGLE
            ),
            12.0f
        )
        val centerVertically = Alignments.centerVertically
        // The items lambda is recreated if either words (bit value 4) or onSelect (bit value 32)
        // was flagged as changed, so the row never lists stale words or calls an old callback.
        val itemsInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var items = composer.rememberedValue()
        if (itemsInvalid || items === ComposerConstants.EMPTY) {
            items = SuggestionItemsLambda(words, onSelect)
            composer.updateRememberedValue(items)
        }
        // The row fills the width over the theme window background with 12 dp padding, and centers
        // items vertically.
        LazyLists.row(modifier, null, null, null, centerVertically, null, false, null, items as Function1<*, *>, composer, 196608, 478)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope == null) {
        return
    }
    scope.updateBlock = SuggestionsRestartLambda(words, onSelect, changed, 1.toByte())
}

// Lays out `count` cells in rows of three; the last row is padded with weighted spacers.
public fun WordGrid(count: Int, itemContent: ComposableContent, composer: UiComposer, changed: Int) {
    // The four node setters are read once and reused for the column, every row node and every cell
    // box below.
    val setModifier = ComposeKeys.setModifier
    val setKeyHash = ComposeKeys.setKeyHash
    val setLocals = ComposeKeys.setLocals
    val setMeasurePolicy = ComposeKeys.setMeasurePolicy
    composer.startRestartGroup(614713739)
    // Only count is compared here; the other bits come from the caller's changed value.
    val dirty = (if (composer.changedInt(count)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The outer column node is reused when recomposing and created only while inserting. Its
        // measure policy, locals, key hash and modifier are set in that order.
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val root = EmptyModifier.INSTANCE
        val columnModifier = ModifierMaterializer.materialize(composer, root)
        composer.startReusableNode()
        val inserting = composer.inserting
        val factory = UiNodes.factory
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, locals, setLocals)
        ComposeSupport.setKeyHash(keyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, columnModifier, setModifier)
        // This replace group wraps all rows, so a change in row count replaces the row content as
        // one unit.
        composer.startReplaceGroup(-344216098)
        // Integer ceiling of count / 3: count 13 gives (15)/3 = 5 rows, count 12 gives 4, count 0
        // gives 0 rows and an empty column.
        val rows = (count + 2) / 3
        for (row in 0 until rows) {
            // Rows after the first get a 10 dp vertical spacer first. The first row opens and
            // closes an empty group instead, so each iteration starts with a group in the same
            // position.
            if (row > 0) {
                LayoutShortcuts.verticalSpacerGroup(10.0f, -2080712426, composer, composer, root)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2080640351)
                composer.endReplaceGroup()
            }
            // Each row is its own reusable layout node with start arrangement and top alignment,
            // set up like the column.
            val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.top, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ModifierMaterializer.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            ComposeSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, rowModifier, setModifier)
            composer.startReplaceGroup(-1105412523)
            // Every row has exactly three positions, even the last one, so all cells keep the same
            // width.
            for (column in 0 until 3) {
                // Row-major index: row 4, column 0 gives 12.
                val index = row * 3 + column
                // Columns 1 and 2 are preceded by a 10 dp horizontal spacer. Column 0 gets an
                // empty group instead, keeping group positions stable.
                if (column > 0) {
                    RowShortcuts.horizontalSpacerGroup(10.0f, 92068577, composer, composer, root)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(92155067)
                    composer.endReplaceGroup()
                }
                // A real cell is a weighted, centered box that calls itemContent with its index.
                // For count 13 in row 4, index 12 is a cell and indexes 13 and 14 become weighted
                // spacers.
                if (index < count) {
                    composer.startReplaceGroup(92198529)
                    val weight = WeightModifier(1.0f, true)
                    val boxPolicy = Spacers.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierMaterializer.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    ComposeSupport.setKeyHash(boxKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    itemContent.invoke(index, composer, 48)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(92355141)
                    // The spacer gets the same weight of 1 as a cell, so a short last row leaves
                    // its cells the same width as full rows.
                    LoadingIndicator.spacer(composer, WeightModifier(1.0f, true))
                    composer.endReplaceGroup()
                }
            }
            // Groups and nodes close in reverse order of opening: the row's replace group, then
            // the row node; after the loop, the rows group, then the column node.
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = GridRestartLambda(count, itemContent, changed)
    }
}

/**
 * One full-width row with the label on the left in secondary color and the value on the right in
 * primary color, both at 14 sp.
 */
public fun InfoRow(label: String, value: String, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(569915916)
    val labelDirty = changed or (if (composer.changed(label)) 4 else 2)
    // The value's change check runs only if the caller left its two bits (0x30) clear; otherwise
    // the caller's bits are trusted.
    val dirty = if ((changed and 0x30) == 0) labelDirty or (if (composer.changed(value)) 32 else 16) else labelDirty
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val root = EmptyModifier.INSTANCE
        // The row fills the width with 16 dp horizontal and 6 dp vertical padding.
        val paddedModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(root, 1.0f), 16.0f, 6.0f)
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(UiNodes.factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, ComposeKeys.setMeasurePolicy)
        NodeUpdater.set(composer, locals, ComposeKeys.setLocals)
        NodeUpdater.set(composer, keyHash, ComposeKeys.setKeyHash)
        // After the key hash is set on the node, reconcileKeyHash is called right away, before the
        // modifier is applied.
        NodeUpdater.reconcileKeyHash(composer)
        NodeUpdater.set(composer, rowModifier, ComposeKeys.setModifier)
        val colorsKey = AppTheme.localColors
        TextComposables.text(
            label, null, (composer.consume(colorsKey) as ThemeColors).textSecondary, SpUnits.sp(14), FontWeights.medium,
            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0x30c00, 0, 131026
        )
        // The weighted box takes all leftover width, pushing the value text toward the end of the
        // row.
        BoxLayout.box(WeightModifier(1.0f, true), composer, 0)
        // Shifting dirty right by 3 moves the value bits (0x70) into the first-argument slot
        // (0xe). For example, a value flagged as changed (32) becomes 4, as the text call expects
        // for its first argument.
        TextComposables.text(
            value, SizeModifiers.fillMaxWidth(root, 0.8f), (composer.consume(colorsKey) as ThemeColors).textPrimary,
            SpUnits.sp(14), null, null, 0L, TextAlignValue(6), 0L, 2, false, 1, 0, null, null, composer,
            ((dirty shr 3) and 0xe) or 0xc30, 3120, 120304
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = InfoRowRestartLambda(label, value, changed, 1.toByte())
    }
}

// Mnemonic entry screen; bits in `defaults` mark the optional arguments that fall back to their defaults.
public fun MnemonicInput(
    mnemonicState: MnemonicState,
    mnemonicList: List<String>,
    onConfirm: Function1<*, *>,
    onWordsChange: Function1<*, *>?,
    inputOptions: InputOptions?,
    tip: String?,
    validator: ((List<String>) -> String?)?,
    footer: ComposableContent?,
    onBack: (() -> Unit)?,
    lengths: Pair<Int, Int>,
    allowExtendedLength: Boolean,
    onLengthToggle: Function1<*, *>?,
    onScan: Function2<*, *, *>?,
    inputAction: InputAction?,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    composer.startRestartGroup(1354175604)
    // The first argument's bits are computed only when the caller passed none. mnemonicState is
    // compared by ordinal, so a different enum constant marks it changed.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInt(mnemonicState.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed asks for an identity comparison of the list instead of an equality
        // comparison.
        val listChanged = if ((changed and 0x40) == 0) composer.changed(mnemonicList) else composer.changedInstance(mnemonicList)
        dirty = dirty or (if (listChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onConfirm)) 256 else 128)
    }
    // Bits of defaults mark arguments left at their default: 8 onWordsChange, 0x10 inputOptions,
    // 0x20 tip, 0x40 validator, 0x80 footer, 0x100 onBack, 0x200 lengths, 0x400
    // allowExtendedLength, 0x800 onLengthToggle, 0x1000 onScan, 0x2000 inputAction. A defaulted
    // argument is not compared and gets both of its flag bits set.
    val defaultWordsChange = defaults and 8
    var wordsChange = onWordsChange
    if (defaultWordsChange != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onWordsChange)) 2048 else 1024)
    }
    val defaultOptions = defaults and 0x10
    if (defaultOptions != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        val optionsChanged = if ((0x8000 and changed) == 0) composer.changed(inputOptions) else composer.changedInstance(inputOptions)
        dirty = dirty or (if (optionsChanged) 16384 else 8192)
    }
    val defaultTip = defaults and 0x20
    var currentTip = tip
    if (defaultTip != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(tip)) 131072 else 65536)
    }
    val defaultValidator = defaults and 0x40
    var currentValidator = validator
    if (defaultValidator != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(validator)) 1048576 else 524288)
    }
    val defaultFooter = defaults and 0x80
    var currentFooter = footer
    if (defaultFooter != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(footer)) 8388608 else 4194304)
    }
    val defaultBack = defaults and 0x100
    if (defaultBack == 0) {
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBack)) 67108864 else 33554432)
        }
    } else {
        dirty = dirty or 100663296
    }
    val defaultLengths = defaults and 0x200
    if (defaultLengths != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(lengths)) 536870912 else 268435456)
    }
    val defaultExtended = defaults and 0x400
    var extended = allowExtendedLength
    // From allowExtendedLength onward, the flags go into a second mask built from changed1. A
    // defaulted allowExtendedLength contributes 6.
    val extendedDirty = if (defaultExtended != 0) {
        6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changedBoolean(allowExtendedLength)) 4 else 2)
    } else {
        changed1
    }
    val defaultLengthToggle = defaults and 0x800
    val toggleDirty = if (defaultLengthToggle != 0) {
        extendedDirty or 0x30
    } else {
        extendedDirty or (if (composer.changedInstance(onLengthToggle)) 32 else 16)
    }
    val defaultScan = defaults and 0x1000
    val scanDirty = if (defaultScan != 0) {
        toggleDirty or 0x180
    } else {
        toggleDirty or (if (composer.changed(onScan)) 256 else 128)
    }
    val defaultAction = defaults and 0x2000
    val dirty1 = if (defaultAction != 0) scanDirty or 0xc00 else scanDirty or (if (composer.changed(inputAction)) 2048 else 1024)
    val footerValue: ComposableContent?
    val lengthToggle: Function1<*, *>?
    val back: (() -> Unit)?
    val options: InputOptions?
    val scan: Function2<*, *, *>?
    val action: InputAction?
    val lengthsValue: Pair<Int, Int>
    val extendedValue: Boolean
    // The body runs unless every slot in dirty reads as unchanged (the 0x12492492 pattern under
    // mask 0x12492493) and every slot in dirty1 reads 0x492 under 0x493.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        // Defaults are resolved only in the executing branch; the skipped branch below keeps the
        // raw arguments.
        if (defaultWordsChange != 0) {
            wordsChange = null
        }
        options = if (defaultOptions != 0) null else inputOptions
        if (defaultTip != 0) {
            currentTip = null
        }
        if (defaultValidator != 0) {
            currentValidator = null
        }
        if (defaultFooter != 0) {
            currentFooter = null
        }
        back = if (defaultBack != 0) null else onBack
        // When lengths is defaulted, the allowed word counts are 13 and 25.
        lengthsValue = if (defaultLengths != 0) 13 to 25 else lengths
        if (defaultExtended != 0) {
            extended = false
        }
        lengthToggle = if (defaultLengthToggle != 0) null else onLengthToggle
        scan = if (defaultScan != 0) null else onScan
        action = if (defaultAction != 0) null else inputAction
        val firstLength: Int
        val secondLength: Int
        // Import always works with 12 or 24 words, whatever lengths says.
        if (mnemonicState == MnemonicState.Import) {
            secondLength = 24
            firstLength = 12
        } else {
            firstLength = lengthsValue.first
            secondLength = lengthsValue.second
        }
        // Switching to the extended length is offered only in Input state with allowExtendedLength
        // set and lengths of exactly 12 and 24.
        val extendedSelectable = mnemonicState == MnemonicState.Input && extended && firstLength == 12 && secondLength == 24
        // Non-short-circuit or makes both changedInt calls run every time. With ||, a true first
        // result would skip the second call and shift the slots read by later calls.
        val lengthsChanged = composer.changedInt(firstLength) or composer.changedInt(secondLength)
        var expandedValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (lengthsChanged || expandedValue === empty) {
            // The expanded flag starts true when the incoming list is longer than the first
            // length. For example, 24 words with lengths 12/24 gives true, and it is reset
            // whenever either length changes.
            expandedValue = States.mutableValueOf(mnemonicList.size > firstLength)
            composer.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as MutableValue
        var wordsValue = composer.rememberedValue()
        // The word list is created once, filled with empty strings up to the longer or shorter
        // length depending on the expanded flag, and is not rebuilt when lengths later change.
        if (wordsValue === empty) {
            val size = if (readFlag(expanded)) secondLength else firstLength
            val blanks = ArrayList<String>(size)
            for (index in 0 until size) {
                blanks.add("")
            }
            wordsValue = States.mutableValueOf(blanks)
            composer.updateRememberedValue(wordsValue)
        }
        val words = wordsValue as MutableValue
        val inputState = MnemonicState.Input
        // Display and Verify emit only an empty group; Input and Import launch an effect that
        // syncs the incoming list into the remembered words and expanded flag.
        if (mnemonicState != inputState && mnemonicState != MnemonicState.Import) {
            composer.startReplaceGroup(-380530578)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-381023571)
            // The effect is rebuilt when the list is flagged as changed by value or, with bit
            // 0x40, by instance, or when either length or the expanded state changes. As above,
            // non-short-circuit or keeps every changed call running.
            val effectInvalid = (((dirty and 0x70) == 32) || ((dirty and 0x40) != 0 && composer.changedInstance(mnemonicList))) or
                composer.changedInt(firstLength) or composer.changed(expanded) or composer.changedInt(secondLength)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === empty) {
                effect = WordSyncEffect(mnemonicList, firstLength, expanded, secondLength, words, null)
                composer.updateRememberedValue(effect)
            }
            // The effect restarts whenever mnemonicList, firstLength or secondLength changes.
            Effects.launched(mnemonicList, firstLength, secondLength, effect as Function2<*, *, *>, composer)
            composer.endReplaceGroup()
        }
        var dialogValue = composer.rememberedValue()
        if (dialogValue === empty) {
            dialogValue = States.mutableValueOf(false)
            composer.updateRememberedValue(dialogValue)
        }
        val dialogShown = dialogValue as MutableValue
        var errorValue = composer.rememberedValue()
        if (errorValue === empty) {
            errorValue = States.mutableValueOf("")
            composer.updateRememberedValue(errorValue)
        }
        val errorText = errorValue as MutableValue
        val context = composer.consume(AlignmentHolder.context) as Context
        // Hint text for the fields comes from a string resource.
        val hintText = StringResources.string(2132019221, composer)
        val keyboard = composer.consume(UiLocals.keyboard) as KeyboardControl
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            // The coroutine scope is remembered, so work launched from the content outlives a
            // single recomposition.
            scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        val focusControl = composer.consume(UiLocals.focusManager) as FocusControl
        var queryValue = composer.rememberedValue()
        if (queryValue === empty) {
            queryValue = States.mutableValueOf("")
            composer.updateRememberedValue(queryValue)
        }
        val query = queryValue as MutableValue
        var focusedValue = composer.rememberedValue()
        if (focusedValue === empty) {
            // Index -1 means no word field has focus, which disables suggestions.
            focusedValue = IntState(-1)
            composer.updateRememberedValue(focusedValue)
        }
        val focusedIndex = focusedValue as IntState
        // Suggest dictionary words that start with the typed prefix while a word field is focused.
        val suggestions: List<Any?> = if (focusedIndex.intValue() >= 0 && !(query.value as String).isBlank() &&
            (mnemonicState == inputState || mnemonicState == MnemonicState.Verify || mnemonicState == MnemonicState.Import)
        ) {
            // The query is trimmed and matched case-sensitively as a prefix. A query of " ab"
            // becomes "ab" and keeps only dictionary entries starting with exactly "ab". The
            // filter runs on every recomposition rather than being remembered.
            val prefix = (query.value as String).trim()
            WordDictionary.current.words.filter { (it as String).startsWith(prefix, false) }
        } else {
            emptyList()
        }
        // All resolved arguments and remembered state go into one remembered content lambda
        // rendered inside the app theme.
        AppTheme.apply(
            false,
            LambdaFactory.remember(
                -181382799,
                MnemonicInputContent(
                    suggestions, currentFooter, extended, mnemonicState, mnemonicList, hintText, extendedSelectable,
                    expanded, secondLength, firstLength, lengthToggle, words, errorText, currentValidator, context, scope,
                    back, wordsChange, focusControl, keyboard, onConfirm, options, currentTip, scan, action, focusedIndex,
                    query, dialogShown
                ),
                composer
            ),
            composer, 48, 1
        )
        // These values feed the restart lambda: after execution they are the resolved defaults (a
        // null footer, false for the extended flag, and so on).
        footerValue = currentFooter
        extendedValue = extended
    } else {
        // When skipped, the restart lambda receives the raw arguments; the unchanged defaults bits
        // make the next run resolve them again.
        composer.skipToGroupEnd()
        options = inputOptions
        back = onBack
        extendedValue = allowExtendedLength
        scan = onScan
        action = inputAction
        footerValue = currentFooter
        lengthsValue = lengths
        lengthToggle = onLengthToggle
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda gets the original changed, changed1 and defaults, so a restarted call
        // applies the same default rules.
        restartScope.updateBlock = MnemonicInputRestartLambda(
            mnemonicState, mnemonicList, onConfirm, wordsChange, options, currentTip, currentValidator, footerValue,
            back, lengthsValue, extendedValue, lengthToggle, scan, action, changed, changed1, defaults
        )
    }
}

/**
 * Returns false if any word is missing from the current dictionary, then checks counts and
 * checksums by state. Every other state passes once the dictionary check succeeds.
 */
public fun isValidMnemonic(mnemonicState: MnemonicState, firstLength: Int, secondLength: Int, words: ArrayList<String>): Boolean {
    if (!words.isEmpty()) {
        for (word in words) {
            if (!WordDictionary.current.words.contains(word)) {
                return false
            }
        }
    }
    when (mnemonicState) {
        MnemonicState.Input -> {
            // In Input, the word count must equal one of the two configured lengths before any
            // phrase check.
            if (words.size != firstLength && words.size != secondLength) {
                return false
            }
            // 12 or 24 words are checked as a whole phrase. 13 or 25 need
            // MnemonicUtil.hasTrailingWord and a valid leading 12 or 24 words. For example, 13
            // words with lengths 13/25 pass only if both hold, and any other count fails.
            when (words.size) {
                12, 24 -> return isValidPhrase(words)
                13 -> if (!(MnemonicUtil.hasTrailingWord(words) && isValidPhrase(words.subList(0, 12)))) {
                    return false
                }
                25 -> if (!(MnemonicUtil.hasTrailingWord(words) && isValidPhrase(words.subList(0, 24)))) {
                    return false
                }
                else -> return false
            }
        }
        // && binds tighter than ||, so this reads (size is neither 12 nor 24) or the phrase is
        // invalid.
        MnemonicState.Import -> if (words.size != 12 && words.size != 24 || !isValidPhrase(words)) {
            return false
        }
        else -> {}
    }
    return true
}

public fun isValidPhrase(words: List<*>): Boolean {
    // Any exception from MnemonicUtil.isValid is turned into false, so malformed input never
    // escapes as an error.
    return runCatching { MnemonicUtil.isValid(words) }.getOrDefault(false) as Boolean
}

public fun readFlag(flag: MutableValue): Boolean {
    // The cast fails if the state holds a non-Boolean value; callers store only Booleans from
    // mutableValueOf(Boolean).
    return flag.value as Boolean
}

public fun setFlag(flag: MutableValue, value: Boolean) {
    flag.value = value
}

public fun updateWords(
    wordsState: MutableValue,
    mnemonicState: MnemonicState,
    validator: ((List<String>) -> String?)?,
    message: String?,
    expectedWords: List<String>?,
    firstLength: Int,
    secondLength: Int,
    errorState: MutableValue,
    newWords: ArrayList<String>
) {
    // The raw list is stored first, untrimmed, so the fields keep exactly what was typed; only a
    // trimmed copy is validated.
    wordsState.value = newWords
    val current = wordsState.value as List<String>
    val trimmed = current.mapTo(ArrayList(current.size)) { it.trim() }
    if (!trimmed.isEmpty()) {
        // Any trimmed word not found in the dictionary clears the error text and stops, so no
        // message is shown while a word is still being typed.
        for (word in trimmed) {
            if (!WordDictionary.current.words.contains(word)) {
                errorState.value = ""
                return
            }
        }
    }
    // Input and Import use isValidMnemonic; Verify needs an ordered, exact match with
    // expectedWords. On success the optional validator supplies the message, otherwise message is
    // used; Display yields none.
    val result: String? = when (mnemonicState) {
        MnemonicState.Input, MnemonicState.Import ->
            if (isValidMnemonic(mnemonicState, firstLength, secondLength, trimmed)) validator?.invoke(trimmed) else message
        MnemonicState.Verify ->
            if (expectedWords == trimmed) validator?.invoke(trimmed) else message
        MnemonicState.Display -> null
    }
    // A null result becomes an empty string. For example, a valid phrase with no validator leaves
    // the error text empty.
    errorState.value = result ?: ""
}

/**
 * Shows the referral result card inside the app theme; every argument is forwarded into
 * ResultCardLambda.
 */
public fun showResultCard(
    handler: ReferralReviewHandler,
    code: String,
    link: String?,
    enabled: Boolean,
    onShare: Function1<*, *>?,
    onClose: () -> Unit,
    onCopy: () -> Unit,
    onOpenLink: () -> Unit,
    onBack: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(891346469)
    // Nine arguments each take a pair of bits, from 4 or 2 for handler up to 67108864 or 33554432
    // for onBack.
    val dirty = changed or (if (composer.changedInstance(handler)) 4 else 2) or (if (composer.changed(code)) 32 else 16) or
        (if (composer.changed(link)) 256 else 128) or (if (composer.changedBoolean(enabled)) 2048 else 1024) or
        (if (composer.changedInstance(onShare)) 16384 else 8192) or (if (composer.changedInstance(onClose)) 131072 else 65536) or
        (if (composer.changedInstance(onCopy)) 1048576 else 524288) or (if (composer.changedInstance(onOpenLink)) 8388608 else 4194304) or
        (if (composer.changedInstance(onBack)) 67108864 else 33554432)
    // Mask 0x2492493 keeps the low bit of each pair. 38347922 (0x2492492) is the value when all
    // nine arguments are unchanged, so only then may the body be skipped.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        AppTheme.apply(
            false,
            LambdaFactory.remember(
                821389858,
                ResultCardLambda(onBack, code, onShare, onCopy, handler, link, enabled, onOpenLink, onClose),
                composer
            ),
            composer, 48, 1
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda takes the arguments in declaration order plus changed, unlike the
        // content lambda above.
        scope.updateBlock = ResultCardLambda(handler, code, link, enabled, onShare, onClose, onCopy, onOpenLink, onBack, changed)
    }
}

/**
 * Rounded card with a header (round icon, title, weighted gap, arrow icon), a divider and three
 * InfoRow lines built from the handler.
 */
public fun showSummary(handler: ReferralReviewHandler, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(913348323)
    val dirty = changed or (if (composer.changedInstance(handler)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val cardShape = ClipShapes.rounded(12.0f)
        val root = EmptyModifier.INSTANCE
        val clipped = Clips.clip(root, cardShape)
        val colorsKey = AppTheme.localColors
        // Clipping before the background keeps the window color inside the 12 dp rounded corners,
        // and the 12 dp padding is applied inside that background.
        val cardModifier = PaddingModifiers.padding(
            BackgroundModifiers.background(clipped, (composer.consume(colorsKey) as ThemeColors).backgroundWindow, BasicShapes.RECTANGLE),
            12.0f
        )
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(composer, cardModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val factory = UiNodes.factory
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeKeys.setLocals
        NodeUpdater.set(composer, locals, setLocals)
        val setKeyHash = ComposeKeys.setKeyHash
        NodeUpdater.set(composer, keyHash, setKeyHash)
        NodeUpdater.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        NodeUpdater.set(composer, columnModifier, setModifier)
        // The header is preceded by a 12 dp spacer, fills the width and gets 16 dp horizontal
        // padding.
        val headerModifier = PaddingModifiers.padding(LayoutShortcuts.spacerThenFillWidth(root, 12.0f, composer, root, 1.0f), 16.0f, 0.0f, 2)
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, rowLocals, setLocals)
        ComposeSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, rowModifier, setModifier)
        val iconUrl = handler.iconUrl()
        // The icon is clipped to a 28 dp circle; the second argument of RemoteImages.image is a
        // drawable resource.
        val iconModifier = Clips.clip(SizeModifiers.size(root, 28.0f), ClipShapes.CIRCLE)
        RemoteImages.image(iconUrl, 2131231619, iconModifier, null, composer, 0, 8)
        LoadingIndicator.spacer(composer, SizeModifiers.width(root, 20.0f))
        val title = handler.title()
        val semiBold = FontWeights.semiBold
        val titleColor = (composer.consume(colorsKey) as ThemeColors).textPrimary
        val titleSize = SpUnits.sp(18)
        TextComposables.text(
            title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec(titleColor, titleSize, semiBold, 0L, 0L, null, 0, 0L, null, 16777208), composer, 0, 0, 65534
        )
        // The weighted spacer pushes the 24 dp arrow icon to the row's end.
        LoadingIndicator.spacer(composer, WeightModifier(1.0f, true))
        val arrowModifier = SizeModifiers.size(root, 24.0f)
        Icons.icon(
            PainterResources.painterResource(2131231866, 0, composer), null, arrowModifier,
            (composer.consume(colorsKey) as ThemeColors).iconTint, composer, 440, 0
        )
        // Closes the header row node, then adds a 12 dp spacer before the divider.
        LayoutShortcuts.endNodeThenSpacer(composer, true, root, 12.0f, composer)
        Dividers.divider(null, (composer.consume(colorsKey) as ThemeColors).textSecondary, composer, 384)
        // The first row's label comes from a resource after a 12 dp spacer, and its value is
        // always "-".
        InfoRow(LayoutShortcuts.spacerThenString(12.0f, 2132017524, composer, composer, root), "-", composer, 48)
        // The percentage is shown with a "%" suffix, so 25 renders as "25%".
        InfoRow(StringResources.string(2132017370, composer), handler.percentage().toString() + "%", composer, 0)
        InfoRow(StringResources.string(2132018253, composer), handler.count().toString(), composer, 0)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SummaryRestartLambda(handler, changed, 9.toByte())
    }
}

/**
 * 36 dp tall button with 32 dp rounded corners, a transparent elevation color, optional border and
 * caller content.
 */
public fun showIconButton(onClick: () -> Unit, border: BorderSpec?, content: ComposableContent?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-452532605)
    val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or (if (composer.changed(border)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = SizeModifiers.height(EmptyModifier.INSTANCE, 36.0f)
        val defaultPadding = ButtonStyles.contentPadding
        val elevation = ButtonStyles.elevation(Palette.transparent, 0L, composer, 6)
        val shape = ClipShapes.rounded(32.0f)
        val padding = ColorPacking.paddingValues(2, 8.0f, 0.0f)
        // Shifting dirty left by 15 and masking with 0x380000 moves the border bits (0x70) into
        // the slot the button expects. A changed border (32) becomes 0x100000.
        Buttons.button(
            onClick, modifier, false, null, ButtonStyles.colors(224310, 4, composer), shape, border, elevation, padding,
            content, composer, (dirty and 0xe) or 0x6000030 or ((dirty shl 15) and 0x380000) or 0x30000000, 12
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Registers the restart lambda with the original arguments and changed.
        scope.updateBlock = IconButtonRestartLambda(23.toByte(), changed, border, content, onClick)
    }
}

// Looks up the P-256 curve across the named-curve tables in turn.
public fun getP256Spec(): CurveSpec? {
    // The custom table is searched by name first; only if that fails are the standard tables
    // tried.
    var params: CurveParams? = CustomCurves.byName("P-256")
    if (params == null) {
        try {
            // If the ObjectId constructor rejects the name with IllegalArgumentException, the
            // catch leaves params null and the search goes on.
            val oid = ObjectId("P-256")
            val holder = CustomCurves.paramsByOid[oid] as CurveParamsHolder?
            params = if (holder == null) null else holder.parameters()
        } catch (e: IllegalArgumentException) {
            // not an object identifier
        }
        if (params == null) {
            // X9.62, SEC, TeleTrust, ANSSI and SM lookups use the lower-cased name as the key.
            val x962Oid = X962Curves.oidsByName[AsciiStrings.toLower("P-256")] as ObjectId?
            val x962Holder: CurveParamsHolder?
            params = if (x962Oid != null && X962Curves.paramsByOid[x962Oid].also { x962Holder = it as CurveParamsHolder? } != null) {
                x962Holder!!.parameters()
            } else {
                null
            }
            if (params == null) {
                val secOid = SecCurves.oidsByName[AsciiStrings.toLower("P-256")] as ObjectId?
                params = if (secOid != null) {
                    val secHolder = SecCurves.paramsByOid[secOid] as CurveParamsHolder?
                    if (secHolder != null) secHolder.parameters() else null
                } else {
                    null
                }
            }
            if (params == null) {
                val table = NistCurves.oidsByName
                // ASCII upper-casing: codes 97 to 122 drop by 32. "P-256" has no lower-case
                // letters, so upperCased stays false and the original string is the key.
                val chars = "P-256".toCharArray()
                var upperCased = false
                for (index in chars.indices) {
                    var code = chars[index].code
                    if (97 <= code && 122 >= code) {
                        code -= 32
                        chars[index] = code.toChar()
                        upperCased = true
                    }
                }
                val nistOid = table[if (upperCased) String(chars) else "P-256"] as ObjectId?
                params = if (nistOid != null) {
                    val nistHolder = SecCurves.paramsByOid[nistOid] as CurveParamsHolder?
                    if (nistHolder != null) nistHolder.parameters() else null
                } else {
                    null
                }
            }
            if (params == null) {
                val teleTrustOid = TeleTrustCurves.oidsByName[AsciiStrings.toLower("P-256")] as ObjectId?
                params = if (teleTrustOid != null) {
                    val teleTrustHolder = TeleTrustCurves.paramsByOid[teleTrustOid] as CurveParamsHolder?
                    if (teleTrustHolder != null) teleTrustHolder.parameters() else null
                } else {
                    null
                }
            }
            if (params == null) {
                val anssiOid = AnssiCurves.oidsByName[AsciiStrings.toLower("P-256")] as ObjectId?
                params = if (anssiOid != null) {
                    val anssiHolder = AnssiCurves.paramsByOid[anssiOid] as CurveParamsHolder?
                    if (anssiHolder != null) anssiHolder.parameters() else null
                } else {
                    null
                }
            }
            if (params == null) {
                // The GOST table is keyed by the name exactly as given and resolves parameters
                // through GostCurves.byOid.
                val gostOid = GostCurves.oidsByName["P-256"] as ObjectId?
                params = if (gostOid == null) null else GostCurves.byOid(gostOid)
            }
            if (params == null) {
                val smOid = SmCurves.oidsByName[AsciiStrings.toLower("P-256")] as ObjectId?
                params = if (smOid != null) {
                    val smHolder = SmCurves.paramsByOid[smOid] as CurveParamsHolder?
                    if (smHolder != null) smHolder.parameters() else null
                } else {
                    null
                }
            }
            // Last resort: treat the name itself as an object identifier and try each OID table in
            // turn, with any parse failure caught as above.
            if (params == null) {
                try {
                    val oid = ObjectId("P-256")
                    val x962Match = X962Curves.paramsByOid[oid] as CurveParamsHolder?
                    var found: CurveParams? = if (x962Match != null) x962Match.parameters() else null
                    if (found == null) {
                        val secMatch = SecCurves.paramsByOid[oid] as CurveParamsHolder?
                        found = if (secMatch == null) null else secMatch.parameters()
                    }
                    if (found == null) {
                        val teleTrustMatch = TeleTrustCurves.paramsByOid[oid] as CurveParamsHolder?
                        found = if (teleTrustMatch != null) teleTrustMatch.parameters() else null
                    }
                    if (found == null) {
                        val anssiMatch = AnssiCurves.paramsByOid[oid] as CurveParamsHolder?
                        found = if (anssiMatch == null) null else anssiMatch.parameters()
                    }
                    if (found == null) {
                        found = GostCurves.byOid(oid)
                    }
                    if (found == null) {
                        val smMatch = SmCurves.paramsByOid[oid] as CurveParamsHolder?
                        found = if (smMatch == null) null else smMatch.parameters()
                    }
                    params = found
                } catch (e: IllegalArgumentException) {
                    // not an object identifier
                }
            }
        }
    }
    // Returns null only when no table yielded parameters.
    if (params == null) {
        return null
    }
    val curve = params.curve
    val generator = params.basePoint.point()
    val order = params.order
    val cofactor = params.cofactor
    ByteArrays.cloneBytes(params.seed)
    val spec = CurveSpec()
    spec.curve = curve
    // The generator point is normalized before it is stored, while the curve, order and cofactor
    // are copied unchanged into the new CurveSpec.
    spec.generator = generator.normalize()
    spec.order = order
    spec.cofactor = cofactor
    return spec
}

/**
 * Builds an immutable set from the given elements and wraps it in a ValueHolder.
 */
public fun ofItems(vararg loginMethods: SetElement): ValueHolder {
    val marker = FrozenSets.MARKER
    // The vararg array is cloned, so later writes to the caller's array cannot reach the set.
    val items = loginMethods.clone() as Array<Any?>
    val length = items.size
    // The length and element checks run before construction, so a bad element stops the set from
    // being built.
    ElementChecks.checkNotNullElements(length, items)
    val set = FrozenSets.construct(length, items)
    // The set is wrapped with a true flag, then placed in a ValueHolder tagged 8.
    val wrapper = SetWrapper(true, set)
    return ValueHolder(8.toByte(), wrapper)
}
