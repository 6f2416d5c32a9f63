/*
 * Builds several Compose screens for amount entry and position summaries by driving a
 * ComposeComposer by hand, and adds helpers that convert scheduling settings, serialize them to
 * bytes and load animation compositions. Each composable that opens a restart group follows one
 * protocol: it folds per-argument change checks into a dirty bitmask with three bits per argument,
 * then either emits layout nodes or skips to the group end, and finally stores a restart block
 * built from the same arguments. applyPercentage nests a caller-supplied content block and
 * PositionInfoCard inside its own layout. The byte-array converters come in writer/reader pairs
 * that share one layout of counts followed by values. Composition loading goes through
 * createCompositionTask, which consults a key-based task cache, then suspends for the result and
 * loads images and fonts on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.vo.safe.TokenItem

/**
 * Renders a padded column of rows: a header with a label, a small circular image loaded from
 * frontText and the text argument; an amount row showing subText; and, only when endText has
 * non-blank content, a third row labelled by the string resource whose id is index and showing
 * endText.
 */
@Suppress("LongMethod")
fun TwoStateButton(
    text: String,
    frontText: String?,
    subText: String?,
    index: Int,
    endText: String?,
    composer: ComposeComposer,
    changed: Int
) {
    // The restart group opened here must be closed by endRestartGroup on both the emitting and the
    // skipping path, or the composer's group stack goes out of balance.
    composer.startRestartGroup(-986302094)
    // Each argument owns a three-bit slot above bit 0: text uses 2/4, frontText 16/32, subText
    // 128/256 and index 1024/2048, where the lower value means unchanged and the higher means
    // changed. For example, if only subText differs from the stored value, dirty gets 256 for that
    // slot and 2, 16 and 1024 for the others.
    var dirty = (if (composer.changed(text)) 4 else 2) or changed or (if (composer.changed(frontText)) 32 else 16) or
        (if (composer.changed(subText)) 256 else 128) or (if (composer.changedInt(index)) 2048 else 1024)
    // The endText slot is compared only when the caller's flags leave bits 0x6000 clear; when the
    // caller already set them, its verdict is kept and the composer is not asked.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(endText)) 16384 else 8192)
    }
    // The mask 0x2493 keeps bit 0 plus the "unchanged" bit of each of the five slots; the result
    // equals 9362 only when bit 0 is clear and all five slots read unchanged. So with text
    // unchanged (2), frontText changed (32) and the rest unchanged, bit 4 is clear, the comparison
    // fails and the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val emptyModifier = EmptyModifier.INSTANCE
        // The outer column fills the width and is padded; its children are spaced 16 apart by the
        // arrangement passed to the measure policy.
        val columnModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 8.0f, 10.0f)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
            SpacedArrangement(16.0f, true, AlignmentLambda(12.toByte())),
            Alignments.start,
            composer,
            6
        )
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
        // Each layout node follows the same sequence: compute policy, key hash, local map and
        // materialized modifier, start a reusable node, create or reuse it, push those values into
        // it, emit children and close it with endNode.
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        // inserting is true when this position has no node yet, so a new one is created; on later
        // passes the existing node is reused and only its properties are updated.
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        // The set calls store the measure policy, composition-local map, compound key hash and
        // modifier on the current node through their setter keys; the modifier is set last, after
        // applyReuse.
        NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeKeys.setLocalMap
        NodeUpdates.set(composer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
        NodeUpdates.set(composer, columnKeyHash, setCompositeKeyHash)
        NodeUpdates.applyReuse(composer)
        val setModifier = ComposeKeys.setModifier
        NodeUpdates.set(composer, columnMaterialized, setModifier)

        val centerVertically = Alignments.centerVertically
        val startArrangement = ArrangementTop.START
        val headerPolicy = RowLayoutProvider.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
        val headerKeyHash = composer.compoundKeyHash.hashCode()
        val headerLocalMap = composer.currentLocalMap()
        val headerMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, headerPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, headerLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer)
        NodeUpdates.set(composer, headerMaterialized, setModifier)
        val headerLabel = StringResources.get(2132019579, composer)
        val colorsKey = AppTheme.localColors
        // Colors are read from the AppColors object behind AppTheme.localColors at each use; each
        // text in this row uses font size 14sp and line height 17sp.
        TextComposables.text(
            headerLabel, null, (composer.consume(colorsKey) as AppColors).textAssist, SpUnits.sp(14), null, null, 0L,
            null, SpUnits.sp(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034
        )
        LoadingIndicator.spacer(composer, WeightModifier(1.0f, true))
        // The image gets frontText's change slot moved down to slot 0: (dirty shr 3) and 0xe takes
        // bits 4 to 6 and places them in bits 1 to 3, matching frontText as the image's first
        // argument.
        RemoteImages.image(
            frontText, 2131231620, BackgroundModifiers.clip(SizeModifiers.size(emptyModifier, 18.0f), RoundShapes.circle),
            null, composer, (dirty shr 3) and 0xe, 8
        )
        LoadingIndicator.spacer(composer, SizeModifiers.width(emptyModifier, 4.0f))
        // (dirty and 0xe) forwards text's own slot, since text is also the first argument here;
        // 0xc00 is OR-ed into the flags as well.
        TextComposables.text(
            text, null, (composer.consume(colorsKey) as AppColors).textSecondary, SpUnits.sp(14), null, null, 0L,
            null, SpUnits.sp(17), 0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0xc00, 6, 130034
        )
        // Closes the header row; the outer column stays open until the final endNode, so every row
        // inside it must be closed before that call.
        composer.endNode()

        val topAlignment = Alignments.top
        val amountPolicy = RowLayoutProvider.rowMeasurePolicy(startArrangement, topAlignment, composer, 48)
        val amountKeyHash = composer.compoundKeyHash.hashCode()
        val amountLocalMap = composer.currentLocalMap()
        val amountMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, amountPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, amountLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(amountKeyHash, composer, setCompositeKeyHash, composer)
        NodeUpdates.set(composer, amountMaterialized, setModifier)
        TextComposables.text(
            StringResources.get(2132017195, composer), null, (composer.consume(colorsKey) as AppColors).textAssist,
            SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(17), 0, false, 0, 0, null, null, composer, 3072, 6,
            130034
        )
        val amountWeight = BundleFactory.spacerThenWeight(emptyModifier, 68.0f, composer, 1.0f, true)
        val amountColor = (composer.consume(colorsKey) as AppColors).textSecondary
        val amountSize = SpUnits.sp(14)
        val amountLineHeight = SpUnits.sp(17)
        // subText's slot (bits 7 to 9) is shifted down by 6 into slot 0, because subText is the
        // first argument of this text call.
        TextComposables.text(
            subText, amountWeight, amountColor, amountSize, null, null, 0L, TextAlignment(6), amountLineHeight, 0,
            false, 0, 0, null, null, composer, ((dirty shr 6) and 0xe) or 0xc00, 6, 129520
        )
        composer.endNode()

        // A null, empty or whitespace-only endText omits the third row entirely.
        if (endText != null && !endText.isBlank()) {
            // The two branches open replace groups with different keys, so toggling between
            // showing and hiding the third row swaps groups rather than mismatching slots; the
            // empty branch still opens and closes a group to keep the structure the same shape.
            composer.startReplaceGroup(1964292226)
            val extraPolicy = RowLayoutProvider.rowMeasurePolicy(startArrangement, topAlignment, composer, 48)
            val extraKeyHash = composer.compoundKeyHash.hashCode()
            val extraLocalMap = composer.currentLocalMap()
            val extraMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, extraPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, extraLocalMap, setLocalMap)
            BuilderFinisher.setKeyHash(extraKeyHash, composer, setCompositeKeyHash, composer)
            NodeUpdates.set(composer, extraMaterialized, setModifier)
            // index is used directly as a string resource id for this row's label.
            TextComposables.text(
                StringResources.get(index, composer), null, (composer.consume(colorsKey) as AppColors).textAssist,
                SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(17), 0, false, 0, 0, null, null, composer, 3072,
                6, 130034
            )
            val extraWeight = BundleFactory.spacerThenWeight(emptyModifier, 10.0f, composer, 1.0f, true)
            val extraColor = (composer.consume(colorsKey) as AppColors).textSecondary
            val extraSize = SpUnits.sp(14)
            val extraLineHeight = SpUnits.sp(17)
            // endText's slot sits in bits 13 to 15; shifting by 12 and masking with 0xe moves it
            // to slot 0 for this call.
            TextComposables.text(
                endText, extraWeight, extraColor, extraSize, null, null, 0L, TextAlignment(6), extraLineHeight, 0,
                false, 0, 0, null, null, composer, ((dirty shr 12) and 0xe) or 0xc00, 6, 129520
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1964776570)
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        // Nothing in the arguments changed, so the composer keeps the previously emitted nodes and
        // jumps past this group.
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    // When the composer returns a scope, it receives a restart block holding the same arguments
    // and the caller's original changed flags for a later recomposition of just this group.
    if (recomposeScope != null) {
        recomposeScope.updateBlock = TwoStateButtonRestart(index, changed, text, frontText, subText, endText)
    }
}

/**
 * Shows a bottom sheet whose title comes from a string resource and whose content block receives
 * the labels, the limit, the current text of a remembered edit state, callbacks, a focus handle, a
 * coroutine scope and clipboard access.
 */
@Suppress("LongParameterList")
fun LabeledButton(
    dateUnitState: TokenItem?,
    tokenItem: Web3TokenItem?,
    dateName: String?,
    onClick: String?,
    valueIn: String?,
    valueLimit: String?,
    inputType: String?,
    onInputUnitChanged: (String) -> Unit,
    onClose: () -> Unit,
    onManualAmount: (() -> Unit)?,
    composer: ComposeComposer,
    changed: Int
) {
    composer.startRestartGroup(1116121134)
    // Slot layout: dateUnitState 2/4 (instance comparison), dateName 128/256, onClick 1024/2048,
    // valueIn 8192/16384, valueLimit 65536/131072, inputType 524288/1048576, then the three
    // callbacks in the next slots, compared by instance.
    val dirty = changed or (if (composer.changedInstance(dateUnitState)) 4 else 2) or
        (if (composer.changed(dateName)) 256 else 128) or (if (composer.changed(onClick)) 2048 else 1024) or
        (if (composer.changed(valueIn)) 16384 else 8192) or (if (composer.changed(valueLimit)) 131072 else 65536) or
        (if (composer.changed(inputType)) 1048576 else 524288) or
        (if (composer.changedInstance(onInputUnitChanged)) 8388608 else 4194304) or
        (if (composer.changedInstance(onClose)) 67108864 else 33554432) or
        (if (composer.changedInstance(onManualAmount)) 536870912 else 268435456)
    // 0x12492483 keeps bit 0 and the "unchanged" bit of the checked slots; the value equals
    // 306783362 only when bit 0 is clear and every checked slot reports unchanged, so any single
    // change makes the body run.
    if (composer.shouldExecute(dirty and 1, (0x12492483 and dirty) != 306783362)) {
        val context = composer.consume(AlignmentHolder.context) as Context
        val clipboard = composer.consume(UiLocals.clipboard) as ClipboardAccess
        // rememberedValue returns Slots.empty the first time this slot is read; the value is then
        // created and stored with updateRememberedValue, so later passes get the same coroutine
        // scope back.
        var scopeSlot = composer.rememberedValue()
        val empty = Slots.empty
        if (scopeSlot === empty) {
            scopeSlot = EffectCalls.rememberedScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // The edit state is remembered from inputType; (dirty shr 18) and 0xe moves inputType's
        // slot (bits 19 to 21) into slot 0 for this call.
        val editValue = InputStates.remember(inputType, composer, (dirty shr 18) and 0xe, 2)
        // The sync effect is rebuilt when the remembered edit state is a different instance or
        // inputType's slot reads 1048576 (changed), so the effect always captures the current
        // pair.
        val inputChanged = composer.changed(editValue) or ((dirty and 0x380000) == 1048576)
        var syncEffect = composer.rememberedValue()
        if (inputChanged || syncEffect === empty) {
            syncEffect = SyncInputEffect(editValue, inputType, null)
            composer.updateRememberedValue(syncEffect)
        }
        // Launched with inputType as its key, so a new inputType starts the sync effect again with
        // the freshly captured state and value.
        Effects.launched(composer, inputType, syncEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        // The sheet content gets a plain string copy of the edit state's current text, read at
        // this point of composition.
        val value = editValue.snapshot().text.toString()
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusHandle()
            composer.updateRememberedValue(focusSlot)
        }
        // The same focus handle is shared by the focus effect below and the sheet content, which
        // is why it is remembered once rather than created per pass.
        val focusHandle = focusSlot as FocusHandle
        var focusEffect = composer.rememberedValue()
        if (focusEffect === empty) {
            focusEffect = RequestFocusEffect(focusHandle, null)
            composer.updateRememberedValue(focusEffect)
        }
        // Keyed on Unit, a key that never changes, so the focus request is launched on first
        // composition and not restarted by later recompositions.
        Effects.launched(composer, Unit, focusEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        // The sheet takes onClose as its fourth argument; (dirty shr 15) and 0x1c00 moves
        // onClose's slot (bits 25 to 27) down to bits 10 to 12, its slot in the sheet call, and
        // the constant adds fixed flags for the other arguments.
        BottomSheets.sheet(
            StringResources.get(2132017647, composer),
            null,
            false,
            onClose,
            null,
            ComposableLambdas.remember(1989994893, ContextContent(context, 3.toByte()), composer),
            0,
            null,
            ComposableLambdas.remember(
                -1574795912,
                AmountSheetContent(
                    dateName, onClick, valueIn, dateUnitState, valueLimit, value, onInputUnitChanged, focusHandle,
                    editValue, scope, clipboard, onManualAmount
                ),
                composer
            ),
            composer,
            ((dirty shr 15) and 0x1c00) or 0x6030180,
            210
        )
    } else {
        // Skips when every compared argument is unchanged; the remembered scope, state and effects
        // stay as they are.
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block receives all arguments, including tokenItem, together with the
        // original changed flags.
        recomposeScope.updateBlock = LabeledButtonRestart(
            dateUnitState, tokenItem, dateName, onClick, valueIn, valueLimit, inputType, onInputUnitChanged, onClose,
            onManualAmount, changed
        )
    }
}

/**
 * Renders a full-width card: an optional red message line when uiState is true, then a row with
 * two equal-width buttons, a cancel button bound to onBack and a confirm button bound to
 * onStepClick whose content shows walletId.
 */
@Suppress("LongMethod")
fun PositionInfoCard(
    uiState: Boolean,
    walletId: String?,
    type: String?,
    showSlider: Boolean,
    showQuote: Boolean,
    onBack: (() -> Unit)?,
    onStepClick: (() -> Unit)?,
    composer: ComposeComposer,
    changed: Int
) {
    composer.startRestartGroup(-916509385)
    // Slots: uiState 2/4, walletId 16/32, type 128/256, showSlider 1024/2048, showQuote
    // 8192/16384; the two callbacks follow in the 0x30000 and 0x180000 slots.
    var dirty = changed or (if (composer.changedBoolean(uiState)) 4 else 2) or
        (if (composer.changed(walletId)) 32 else 16) or (if (composer.changed(type)) 256 else 128) or
        (if (composer.changedBoolean(showSlider)) 2048 else 1024) or
        (if (composer.changedBoolean(showQuote)) 16384 else 8192)
    // As with the other trailing slots, onBack is compared only when the caller did not already
    // fill its bits.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 131072 else 65536)
    }
    // dirtyAll is dirty plus the onStepClick slot; it is compared only when the caller's bits
    // 0x180000 are clear.
    val dirtyAll = if ((changed and 0x180000) == 0) {
        dirty or (if (composer.changedInstance(onStepClick)) 1048576 else 524288)
    } else {
        dirty
    }
    // 0x92493 covers bit 0 and the "unchanged" bits of all seven slots; 599186 is that pattern
    // with bit 0 clear, meaning nothing changed and the emit step can be skipped.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
        val emptyModifier = EmptyModifier.INSTANCE
        val fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
        val colorsKey = AppTheme.localColors
        val cardModifier = BackgroundModifiers.background(
            fullWidth, (composer.consume(colorsKey) as AppColors).background, RectangleShapes.rectangle
        )
        val cardPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0)
        val cardKeyHash = composer.compoundKeyHash.hashCode()
        val cardLocalMap = composer.currentLocalMap()
        val cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        NodeUpdates.set(composer, cardPolicy, setMeasurePolicy)
        val setLocalMap = ComposeKeys.setLocalMap
        NodeUpdates.set(composer, cardLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
        NodeUpdates.set(composer, cardKeyHash, setCompositeKeyHash)
        NodeUpdates.applyReuse(composer)
        val setModifier = ComposeKeys.setModifier
        NodeUpdates.set(composer, cardMaterialized, setModifier)
        if (uiState) {
            composer.startReplaceGroup(-834509665)
            // A null type shows as an empty message line rather than hiding the line, as long as
            // uiState is true.
            val message = type ?: ""
            val errorColor = (composer.consume(colorsKey) as AppColors).red
            val messageSize = SpUnits.sp(14)
            // The message spans the full width with horizontal padding 24 and vertical padding 4;
            // the values 2 in the argument list are passed for the text's line and overflow
            // settings.
            TextComposables.text(
                message, PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 24.0f, 4.0f),
                errorColor, messageSize, null, null, 0L, TextAlignment(3), 0L, 2, false, 2, 2, null, null, composer,
                3120, 27696, 103920
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-834109579)
            composer.endReplaceGroup()
        }
        val buttonsArrangement = SpacedArrangement(16.0f, true, AlignmentLambda(12.toByte()))
        // The button row is padded 16 horizontally, then 12 above and 16 below by the
        // edge-specific padding call.
        val buttonsModifier = PaddingModifiers.paddingEdgesDefaults(
            PaddingModifiers.paddingDefaults(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 16.0f, 0.0f, 2),
            0.0f, 12.0f, 0.0f, 16.0f, 5
        )
        val buttonsPolicy = RowLayoutProvider.rowMeasurePolicy(buttonsArrangement, Alignments.top, composer, 6)
        val buttonsKeyHash = composer.compoundKeyHash.hashCode()
        val buttonsLocalMap = composer.currentLocalMap()
        val buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, buttonsPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, buttonsLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(buttonsKeyHash, composer, setCompositeKeyHash, composer)
        NodeUpdates.set(composer, buttonsMaterialized, setModifier)
        // Both buttons use a weight of 1.0 and height 48, so they split the row width equally with
        // the 16 spacing between them.
        val cancelModifier = SizeModifiers.height(WeightModifier(1.0f, true), 48.0f)
        val cancelColor = (composer.consume(colorsKey) as AppColors).backgroundSecondary
        // The cancel button is enabled only while showQuote is false. Its flags take onBack's slot
        // (bits 16 to 18) shifted by 15 into slot 0, since onBack is the button's first argument.
        Buttons.button(
            onBack, cancelModifier, !showQuote, RoundShapes.rounded(32.0f),
            PaddingModifiers.paddingValues(1, 0.0f, 12.0f), cancelColor, 0L, 0L, 0L, StaticContent.cancelText,
            composer, ((dirtyAll shr 15) and 0xe) or 0x6000, 928
        )
        val confirmModifier = SizeModifiers.height(WeightModifier(1.0f, true), 48.0f)
        // Confirm color: backgroundSecondary when showSlider is false, warning when showSlider is
        // true and uiState is true, otherwise primary. For example showSlider = true, uiState =
        // false gives primary.
        val confirmColor: Long
        if (!showSlider) {
            composer.startReplaceGroup(229094692)
            confirmColor = (composer.consume(colorsKey) as AppColors).backgroundSecondary
            composer.endReplaceGroup()
        } else if (uiState) {
            composer.startReplaceGroup(229097020)
            confirmColor = (composer.consume(colorsKey) as AppColors).warning
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(229098967)
            confirmColor = (composer.consume(colorsKey) as AppColors).primary
            composer.endReplaceGroup()
        }
        // The confirm button is enabled by showSlider. Its flags move onStepClick's slot (bits 19
        // to 21) into slot 0 and showSlider's slot (bits 10 to 12) into bits 7 to 9, matching
        // showSlider as the third argument.
        Buttons.button(
            onStepClick, confirmModifier, showSlider, RoundShapes.rounded(32.0f),
            PaddingModifiers.paddingValues(1, 0.0f, 12.0f), confirmColor, 0L, 0L, 0L,
            ComposableLambdas.remember(378534073, ConfirmButtonContent(walletId, showQuote, showSlider), composer),
            composer, ((dirtyAll shr 18) and 0xe) or 0x6000 or ((dirtyAll shr 3) and 0x380), 928
        )
        // The first endNode closes the button row and the second closes the card column.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = PositionInfoCardRestart(
            uiState, walletId, type, showSlider, showQuote, onBack, onStepClick, changed
        )
    }
}

/**
 * Renders a full-screen position view: a scrolling column with a header (icon, title, highlighted
 * summary, close button), the caller's content block, and an info section with entry and mark
 * rows, followed by a PositionInfoCard at the bottom. onResult is the composer and position holds
 * the caller's changed flags.
 */
@Suppress("LongMethod", "LongParameterList")
fun applyPercentage(
    it: PositionItem,
    walletItem: String?,
    percentage: Int,
    isExpanded: Boolean,
    percentageValue: BigDecimal?,
    inputType: String?,
    showPercentageInput: Boolean,
    typeItem: String?,
    initialSelectedOption: Boolean,
    showError: Boolean,
    onDismiss: (() -> Unit)?,
    onInputAmountChanged: (() -> Unit)?,
    onManualInputAmount: ((String) -> Unit)?,
    onClose: (() -> Unit)?,
    context: ComposableContent,
    onResult: ComposeComposer,
    position: Int
) {
    val setModifier = ComposeKeys.setModifier
    val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
    val setLocalMap = ComposeKeys.setLocalMap
    val setMeasurePolicy = ComposeKeys.setMeasurePolicy
    val startAlignment = Alignments.start
    onResult.startRestartGroup(919427274)
    // it, walletItem and percentage fill the first three slots; the next statement adds
    // isExpanded, percentageValue, inputType, showPercentageInput, typeItem, initialSelectedOption
    // and showError in the following slots.
    val dirtyItem = position or (if (onResult.changed(it)) 4 else 2)
    val dirtyWallet = dirtyItem or (if (onResult.changed(walletItem)) 32 else 16)
    val dirtyPercentage = dirtyWallet or (if (onResult.changedInt(percentage)) 256 else 128)
    val dirty = dirtyPercentage or (if (onResult.changedBoolean(isExpanded)) 2048 else 1024) or
        (if (onResult.changed(percentageValue)) 16384 else 8192) or
        (if (onResult.changed(inputType)) 131072 else 65536) or
        (if (onResult.changedBoolean(showPercentageInput)) 1048576 else 524288) or
        (if (onResult.changed(typeItem)) 8388608 else 4194304) or
        (if (onResult.changedBoolean(initialSelectedOption)) 67108864 else 33554432) or
        (if (onResult.changedBoolean(showError)) 536870912 else 268435456)
    // The four callbacks get their own dirty word with the same slot layout, starting at 2/4 for
    // onDismiss; 0x6000 is always set in the slot after onClose.
    val dirtyActions = (if (!onResult.changedInstance(onDismiss)) 2 else 4) or 0x6000 or
        (if (!onResult.changedInstance(onInputAmountChanged)) 16 else 32) or
        (if (onResult.changedInstance(onManualInputAmount)) 256 else 128) or
        (if (onResult.changedInstance(onClose)) 2048 else 1024)
    // The body runs when either word shows a change: the first mask tests the ten value slots and
    // the second tests the callback word, each against its all-unchanged pattern.
    if (onResult.shouldExecute(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirtyActions and 0x2493) != 9362
        )
    ) {
        // moreLabel depends only on isExpanded and is later passed to PositionInfoCard as its
        // walletId argument.
        val moreLabel = StringResources.get(if (isExpanded) 2132017163 else 2132019738, onResult)
        val fillMaxSize = SizeModifiers.fillMaxSize
        val colorsKey = AppTheme.localColors
        // The root fills the screen with the background color and is inset by the system bars
        // through windowInsetsPadding.
        val rootModifier = InsetModifiers.windowInsetsPadding(
            BackgroundModifiers.background(
                fillMaxSize, (onResult.consume(colorsKey) as AppColors).background, RectangleShapes.rectangle
            ),
            InsetModifiers.systemBars
        )
        val topArrangement = ArrangementTop.TOP
        val rootPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, onResult, 0)
        val rootKeyHash = onResult.compoundKeyHash.hashCode()
        val rootLocalMap = onResult.currentLocalMap()
        val rootMaterialized = ModifierMaterializer.materialize(onResult, rootModifier)
        onResult.startReusableNode()
        val inserting = onResult.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            onResult.createNode(nodeFactory)
        } else {
            onResult.useNode()
        }
        NodeUpdates.set(onResult, rootPolicy, setMeasurePolicy)
        NodeUpdates.set(onResult, rootLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(rootKeyHash, onResult, setCompositeKeyHash, onResult)
        // The scrolling content column gets weight 1.0 within the root column, filling the height
        // the root has left, with PositionInfoCard emitted after it inside the root. It is padded
        // 10 on each side and 16 on top.
        val contentModifier = PaddingModifiers.paddingEdgesDefaults(
            ScrollModifiers.verticalScroll(
                SizeModifiers.fillMaxWidth(
                    LayoutNodeHelpers.setModifierAndWeight(onResult, rootMaterialized, setModifier, 1.0f, true),
                    1.0f
                ),
                ScrollModifiers.rememberScrollState(onResult),
                true
            ),
            10.0f, 16.0f, 10.0f, 0.0f, 8
        )
        val contentPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, onResult, 0)
        val contentKeyHash = onResult.compoundKeyHash.hashCode()
        val contentLocalMap = onResult.currentLocalMap()
        val contentMaterialized = ModifierMaterializer.materialize(onResult, contentModifier)
        onResult.startReusableNode()
        if (onResult.inserting) {
            onResult.createNode(nodeFactory)
        } else {
            onResult.useNode()
        }
        NodeUpdates.set(onResult, contentPolicy, setMeasurePolicy)
        NodeUpdates.set(onResult, contentLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(contentKeyHash, onResult, setCompositeKeyHash, onResult)
        NodeUpdates.set(onResult, contentMaterialized, setModifier)
        // symbolText and nameText are both formatted with percentage and are then substituted into
        // the summary resource.
        val symbolText = DecimalFormats.format(percentage, it.symbol())
        // A non-blank wallet label wins over the position's own names.
        var displayName: String? = null
        if (walletItem != null) {
            displayName = if (!walletItem.isBlank()) walletItem else null
        }
        if (displayName == null) {
            displayName = it.displaySymbol()
            if (displayName == null) {
                displayName = it.symbol()
            }
        }
        val nameText = DecimalFormats.format(percentage, displayName)
        // The summary is a formatted string resource with two arguments; the two formatted names
        // are also searched for in it below.
        val summary = StringResources.format(2132018579, arrayOf<Any?>(symbolText, nameText), onResult)
        val emptyModifier = EmptyModifier.INSTANCE
        val headerModifier = PaddingModifiers.paddingDefaults(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 6.0f, 0.0f, 2)
        val centerVertically = Alignments.centerVertically
        val headerPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, onResult, 48)
        val headerKeyHash = onResult.compoundKeyHash.hashCode()
        val headerLocalMap = onResult.currentLocalMap()
        val headerMaterialized = ModifierMaterializer.materialize(onResult, headerModifier)
        onResult.startReusableNode()
        if (onResult.inserting) {
            onResult.createNode(nodeFactory)
        } else {
            onResult.useNode()
        }
        NodeUpdates.set(onResult, headerPolicy, setMeasurePolicy)
        NodeUpdates.set(onResult, headerLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(headerKeyHash, onResult, setCompositeKeyHash, onResult)
        NodeUpdates.set(onResult, headerMaterialized, setModifier)
        // The header icon is 30 in size and clipped to a circle; it is loaded from the position's
        // icon URL.
        RemoteImages.image(
            it.iconUrl(), 2131231620, BackgroundModifiers.clip(SizeModifiers.size(emptyModifier, 30.0f), RoundShapes.circle),
            null, onResult, 0, 8
        )
        // The title column takes the remaining row width after the icon, with a spacer of 10
        // between them.
        val titleWeight = BundleFactory.spacerThenWeight(emptyModifier, 10.0f, onResult, 1.0f, true)
        val titlePolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, onResult, 0)
        val titleKeyHash = onResult.compoundKeyHash.hashCode()
        val titleLocalMap = onResult.currentLocalMap()
        val titleMaterialized = ModifierMaterializer.materialize(onResult, titleWeight)
        onResult.startReusableNode()
        if (onResult.inserting) {
            onResult.createNode(nodeFactory)
        } else {
            onResult.useNode()
        }
        NodeUpdates.set(onResult, titlePolicy, setMeasurePolicy)
        NodeUpdates.set(onResult, titleLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(titleKeyHash, onResult, setCompositeKeyHash, onResult)
        NodeUpdates.set(onResult, titleMaterialized, setModifier)
        // Both the title resource and the long/short side label are picked by plain conditions:
        // isExpanded picks the resource, and side() equal to "long" ignoring case picks the first
        // label, any other side the second.
        val titleRes = if (isExpanded) 2132019661 else 2132019742
        val sideLabel = StringResources.get(
            if (it.side().equals("long", ignoreCase = true)) 2132017681 else 2132018134,
            onResult
        )
        // Falls back from tokenName to assetName and finally to an empty string, so the title
        // format never receives null.
        var tokenName = it.tokenName()
        if (tokenName == null) {
            tokenName = it.assetName()
            if (tokenName == null) {
                tokenName = ""
            }
        }
        val title = StringResources.format(titleRes, arrayOf<Any?>(sideLabel, tokenName), onResult)
        val titleColor = (onResult.consume(colorsKey) as AppColors).textPrimary
        val titleSize = SpUnits.sp(16)
        val titleLineHeight = SpUnits.sp(20)
        TextComposables.text(
            title, null, titleColor, titleSize, FontWeights.semiBold, null, 0L, null, titleLineHeight, 0, false, 0, 0,
            null, null, onResult, 199680, 6, 130002
        )
        LoadingIndicator.spacer(onResult, SizeModifiers.height(emptyModifier, 2.0f))
        // The annotated summary is built inside its own replace group; the inner loop opens one
        // more group per highlighted part, so three endGroup calls close them in order.
        onResult.startReplaceGroup(-435464521)
        val builder = AnnotatedTextBuilder()
        builder.append(summary)
        val baseStyle = TextSpanStyle(
            (onResult.consume(colorsKey) as AppColors).textMinor, 0L, null, null, null, null, null, 0L, null, null,
            null, 0L, null, null, 65534
        )
        // The base style covers the whole summary; the highlight spans added next override its
        // color on the matched ranges.
        builder.addStyle(baseStyle, 0, summary.length)
        onResult.startReplaceGroup(-435457138)
        // Highlight both names where they occur in the summary.
        for (part in listOf(symbolText, nameText)) {
            // Only the first occurrence is styled. If symbolText and nameText are equal, both
            // passes style the same range; a part missing from the summary, for example one
            // changed by localization, is skipped.
            val partStart = summary.indexOf(part)
            if (partStart >= 0) {
                // Found and not-found branches use different group keys, so a part appearing or
                // disappearing between passes does not mismatch the slot table.
                onResult.startReplaceGroup(533500988)
                builder.addStyle(
                    TextSpanStyle(
                        (onResult.consume(AppTheme.localColors) as AppColors).textAssist, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65534
                    ),
                    partStart,
                    part.length + partStart
                )
            } else {
                onResult.startReplaceGroup(-641253025)
            }
            onResult.endGroup(false)
        }
        onResult.endGroup(false)
        val annotatedSummary = builder.build()
        onResult.endGroup(false)
        Texts.annotatedText(
            annotatedSummary, null, 0L, SpUnits.sp(12), 0L, null, SpUnits.sp(16), 0, false, 0, 0, null, null,
            null, onResult, 3072, 6, 261110
        )
        // endGroup(true) closes the title column node started above.
        onResult.endGroup(true)
        // The close button is enabled only while showError is false, and its flags forward
        // onDismiss's slot from the callback word.
        IconButtons.iconButton(
            onDismiss, null, !showError, StaticContent.closeIcon, onResult, (dirtyActions and 0xe) or 0x6000, 10
        )
        BuilderAppender.endWithSpacer(onResult, true, emptyModifier, 16.0f, onResult)
        // The caller's content block is composed between the header and the info section with
        // fixed flags.
        context.invoke(onResult, 6)
        LoadingIndicator.spacer(onResult, SizeModifiers.height(emptyModifier, 18.0f))
        val infoModifier = PaddingModifiers.paddingDefaults(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 16.0f, 0.0f, 2)
        val infoPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, onResult, 0)
        val infoKeyHash = onResult.compoundKeyHash.hashCode()
        val infoLocalMap = onResult.currentLocalMap()
        val infoMaterialized = ModifierMaterializer.materialize(onResult, infoModifier)
        onResult.startReusableNode()
        if (onResult.inserting) {
            onResult.createNode(nodeFactory)
        } else {
            onResult.useNode()
        }
        NodeUpdates.set(onResult, infoPolicy, setMeasurePolicy)
        NodeUpdates.set(onResult, infoLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(infoKeyHash, onResult, setCompositeKeyHash, onResult)
        NodeUpdates.set(onResult, infoMaterialized, setModifier)
        val entryPrice = it.entryPrice()
        var markText = "-"
        // A missing or unparsable entry price shows as "-".
        val parsedEntry = if (entryPrice != null) Decimals.parseOrNull(entryPrice) else null
        val entryText = if (parsedEntry != null) AmountFormats.format(parsedEntry) else "-"
        val entryLabel = StringResources.get(2132017695, onResult)
        val infoColorsKey = AppTheme.localColors
        val entryColor = (onResult.consume(infoColorsKey) as AppColors).textPrimary
        // When percentageValue is set, the row reads "entry → new value", such as "- → 10" if the
        // entry price is missing. onClose is the row's sixth argument, so its slot (bits 10 to 12
        // of the callback word) is shifted by 6 into bits 16 to 18.
        InfoRows.infoRow(
            entryLabel,
            if (percentageValue != null) {
                StringConcat.concat(entryText, " \u2192 ", AmountFormats.format(percentageValue))
            } else {
                entryText
            },
            entryColor, false, false, onClose, onResult, (dirtyActions shl 6) and 0x70000, 24
        )
        val markLabel = BuilderAppender.spacedString(16.0f, 2132017668, onResult, onResult, emptyModifier)
        val markColor = (onResult.consume(infoColorsKey) as AppColors).textPrimary
        // A null or blank mark price leaves markText at "-"; otherwise it is formatted with
        // percentage.
        var markPrice = it.markPrice()
        if (markPrice != null) {
            if (markPrice.isBlank()) {
                markPrice = null
            }
            if (markPrice != null) {
                markText = DecimalFormats.format(percentage, markPrice)
            }
        }
        // listOfNotNull drops the inputType part when inputType is null, so the row shows only
        // markText; with both present they are joined by an arrow.
        val markSummary = listOfNotNull(
            markText,
            if (inputType != null) DecimalFormats.format(percentage, inputType) else null
        ).joinToString(" \u2192 ")
        // onManualInputAmount's slot reading 256 means the callback instance changed, so the
        // adapter below is rebuilt to capture the new one.
        val manualChanged = (dirtyActions and 0x380) == 256
        var manualSlot = onResult.rememberedValue()
        if (manualChanged || manualSlot === Slots.empty) {
            manualSlot = LambdaAdapter(onManualInputAmount, 17.toByte())
            onResult.updateRememberedValue(manualSlot)
        }
        val manualAction = manualSlot as () -> Unit
        val shiftedDirty = dirty shr 9
        // The mark row's fourth argument is showPercentageInput; shifting dirty by 9 moves its
        // slot (bits 19 to 21) into bits 10 to 12.
        InfoRows.infoRow(
            markLabel, markSummary, markColor, showPercentageInput, false, manualAction, onResult,
            shiftedDirty and 0x1c00, 16
        )
        BuilderAppender.endWithSpacer(onResult, true, emptyModifier, 8.0f, onResult)
        onResult.endGroup(true)
        val cardDirty = dirty shr 15
        val cardActions = dirtyActions shl 15
        // Arguments map as isExpanded → uiState, moreLabel → walletId, typeItem → type,
        // initialSelectedOption → showSlider, showError → showQuote, onDismiss → onBack and
        // onInputAmountChanged → onStepClick. Each flag term moves the source slot to the target
        // slot, e.g. showError's bits 28 to 30 shift by 15 to bits 13 to 15. moreLabel gets no
        // forwarded slot, so the card compares it itself.
        PositionInfoCard(
            isExpanded, moreLabel, typeItem, initialSelectedOption, showError, onDismiss, onInputAmountChanged,
            onResult,
            (shiftedDirty and 0xe) or (cardDirty and 0x380) or (cardDirty and 0x1c00) or (cardDirty and 0xe000) or
                (0x70000 and cardActions) or (cardActions and 0x380000)
        )
        // Closes the root column node.
        onResult.endGroup(true)
    } else {
        onResult.skipToGroupEnd()
    }
    val recomposeScope = onResult.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ApplyPercentageRestart(
            it, walletItem, percentage, isExpanded, percentageValue, inputType, showPercentageInput, typeItem,
            initialSelectedOption, showError, onDismiss, onInputAmountChanged, onManualInputAmount, onClose, context,
            position
        )
    }
}

/**
 * Renders an amount entry card: a caption, a stepper row with minus, an editable field and plus, a
 * clickable summary row, a remain line, a slider from 0 to 100 and five percent shortcut labels.
 * loadingState switches it between percent entry (suffix "%", upper limit 100) and prefixed entry
 * (prefix "$", upper limit playRate).
 */
@Suppress("LongMethod", "LongParameterList")
fun StatusRow(
    solUsdtPriceState: String,
    inputText: String,
    loadingState: Boolean,
    tradableLimitConfig: BigDecimal?,
    defaultLimitFallback: BigDecimal?,
    playRate: BigDecimal?,
    remainText: String?,
    showTrade: Boolean,
    selectMerchantId: (BigDecimal) -> Unit,
    onStatusChanged: () -> Unit,
    title: (() -> Unit)?,
    backgroundTint: Int,
    onSliderChangeFinished: ((BigDecimal) -> Unit)?,
    clickable: Boolean,
    showClose: Boolean,
    modifier: ComposeComposer,
    changed: Int,
    version: Int,
    purchasePrice: Int
) {
    modifier.startRestartGroup(547323922)
    // The first ten arguments fill dirty in order from 2/4 up to 268435456/536870912. title,
    // backgroundTint, onSliderChangeFinished, clickable and showClose fill a second word starting
    // from version, the caller's flags for that second group.
    val dirtyText = changed or (if (modifier.changed(solUsdtPriceState)) 4 else 2) or
        (if (modifier.changed(inputText)) 32 else 16)
    val dirtyLoading = dirtyText or (if (modifier.changedBoolean(loadingState)) 256 else 128)
    val dirtyConfig = dirtyLoading or (if (modifier.changed(tradableLimitConfig)) 2048 else 1024)
    val dirty = dirtyConfig or (if (modifier.changed(defaultLimitFallback)) 16384 else 8192) or
        (if (modifier.changed(playRate)) 131072 else 65536) or
        (if (modifier.changed(remainText)) 1048576 else 524288) or
        (if (modifier.changedBoolean(showTrade)) 8388608 else 4194304) or
        (if (modifier.changedInstance(selectMerchantId)) 67108864 else 33554432) or
        (if (modifier.changedInstance(onStatusChanged)) 536870912 else 268435456)
    // Bits in purchasePrice mark arguments the caller left at their defaults.
    val titleDefault = purchasePrice and 0x400
    var titleAction: (() -> Unit)?
    var dirtyExtra: Int
    // With title defaulted the slot is set to 6 outright instead of comparing the callback, since
    // its value is replaced by null below.
    if (titleDefault != 0) {
        dirtyExtra = version or 6
        titleAction = title
    } else {
        titleAction = title
        dirtyExtra = version or (if (modifier.changedInstance(title)) 4 else 2)
    }
    // backgroundTint is compared only when not defaulted; a defaulted tint is derived from
    // loadingState below and its slot is cleared then.
    dirtyExtra = dirtyExtra or
        (if ((purchasePrice and 0x800) == 0 && modifier.changedInt(backgroundTint)) 32 else 16) or
        (if (modifier.changedInstance(onSliderChangeFinished)) 256 else 128)
    val clickableDefault = purchasePrice and 0x2000
    // A defaulted clickable or showClose fills its slot with both bits and skips the comparison;
    // otherwise it is compared only if the caller left the slot empty.
    if (clickableDefault != 0) {
        dirtyExtra = dirtyExtra or 0xc00
    } else if ((version and 0xc00) == 0) {
        dirtyExtra = dirtyExtra or (if (modifier.changedBoolean(clickable)) 2048 else 1024)
    }
    val showCloseDefault = purchasePrice and 0x4000
    if (showCloseDefault != 0) {
        dirtyExtra = dirtyExtra or 0x6000
    } else if ((version and 0x6000) == 0) {
        dirtyExtra = dirtyExtra or (if (modifier.changedBoolean(showClose)) 16384 else 8192)
    }
    // These locals hold the effective values after defaults are applied; they are the ones passed
    // to the restart block, not the raw arguments.
    var tint = backgroundTint
    var clickableValue = clickable
    var showCloseValue = showClose
    if (modifier.shouldExecute(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x2493) != 9362
        )
    ) {
        // Defaults are resolved inside startDefaults/endDefaults. When bit 0 of changed is set and
        // the composer reports the defaults as still valid, the group is skipped and the previous
        // values stand.
        modifier.startDefaults()
        if ((changed and 1) != 0 && !modifier.defaultsInvalid()) {
            modifier.skipToGroupEnd()
            if ((purchasePrice and 0x800) != 0) {
                dirtyExtra = dirtyExtra and 0x70.inv()
            }
        } else {
            // Default values: title null, tint 0 when loadingState is true else 2, clickable true,
            // showClose false. Clearing the 0x70 bits empties the tint slot, which makes the tint
            // checks below ask the composer.
            if (titleDefault != 0) {
                titleAction = null
            }
            if ((purchasePrice and 0x800) != 0) {
                tint = if (loadingState) 0 else 2
                dirtyExtra = dirtyExtra and 0x70.inv()
            }
            if (clickableDefault != 0) {
                clickableValue = true
            }
            if (showCloseDefault != 0) {
                showCloseValue = false
            }
        }
        modifier.endDefaults()
        // The input state is remembered from inputText and selectMerchantId; inputText's slot
        // shifts from bits 4 to 6 into slot 0, and selectMerchantId's slot shifts from bits 25 to
        // 27 into bits 4 to 6.
        val inputState = AmountInputs.rememberState(
            inputText, selectMerchantId, modifier, ((dirty shr 3) and 0xe) or ((dirty shr 21) and 0x70), 4
        )
        // (dirty and 0x70) == 32 means inputText changed; together with a new inputState instance
        // it forces a fresh reset effect.
        val resetChanged = modifier.changed(inputState) or ((dirty and 0x70) == 32)
        var resetEffect = modifier.rememberedValue()
        val empty = Slots.empty
        if (resetChanged || resetEffect === empty) {
            resetEffect = ResetInputEffect(inputState, inputText, null)
            modifier.updateRememberedValue(resetEffect)
        }
        // Launched with loadingState as the key, so switching modes restarts the reset effect with
        // the current state and text.
        Effects.launched(modifier, loadingState, resetEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        var focusSlot = modifier.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusHandle()
            modifier.updateRememberedValue(focusSlot)
        }
        val focusHandle = focusSlot as FocusHandle
        val keyboard = modifier.consume(UiLocals.keyboard) as KeyboardAccess
        // Unparsable or empty input counts as zero for coloring, stepping and slider position.
        val amount = Decimals.parseOrNull(inputText) ?: BigDecimal.ZERO
        // In percent mode the slider follows the typed amount; otherwise it follows
        // defaultLimitFallback, or 0 if that is null.
        val floatValue = if (loadingState) {
            amount.toFloat()
        } else if (defaultLimitFallback != null) {
            defaultLimitFallback.toFloat()
        } else {
            0.0f
        }
        // The slider position is clamped to its 0 to 100 range; for example, typing 150 in percent
        // mode places the thumb at 100 while the field still shows 150.
        val sliderValue = FloatRanges.clamp(floatValue, 0.0f, 100.0f)
        val primaryColor = AppTheme.colors(modifier).primary
        val trackColor = AppTheme.colors(modifier).textMinor
        // Upper limit for the plus button: 100 in percent mode, otherwise playRate, with null
        // counted as zero so plus is then disabled.
        val limit: BigDecimal = if (loadingState) {
            BigDecimal(100)
        } else {
            playRate ?: BigDecimal.ZERO
        }
        val amountColor: Long
        // remainText takes precedence: any non-null value colors the amount red even when the
        // amount is positive; otherwise zero or negative amounts use the minor color.
        if (remainText != null) {
            modifier.startReplaceGroup(1992326747)
            amountColor = AppTheme.colors(modifier).red
            modifier.endGroup(false)
        } else if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            modifier.startReplaceGroup(1992329053)
            amountColor = AppTheme.colors(modifier).textMinor
            modifier.endGroup(false)
        } else {
            modifier.startReplaceGroup(1992330621)
            amountColor = AppTheme.colors(modifier).textPrimary
            modifier.endGroup(false)
        }
        val amountSize = SpUnits.sp(36)
        val amountLineHeight = SpUnits.sp(40)
        val platformOptions = TextPlatformOptions()
        val amountWeight = FontWeights.semiBold
        // One text style drives the measurement, the prefix/suffix texts and the field itself, so
        // their sizes match.
        val textStyle = TextStyleSpec(
            amountColor, amountSize, amountWeight, 0L, 0L, null, 3, 0, amountLineHeight, platformOptions, 16089080
        )
        val measurer = TextMeasureTools.remember(modifier)
        val densityKey = UiLocals.density
        // The field is as wide as the measured text plus room for the cursor.
        val inputWidth = (modifier.consume(densityKey) as DensityScale).toDp(
            (TextMeasureTool.measure(measurer, if (inputText.length == 0) "0" else inputText, textStyle, 2036).size shr 32)
                .toInt()
        ) + 2.0f + 0.0f
        var focusStateSlot = modifier.rememberedValue()
        if (focusStateSlot === empty) {
            focusStateSlot = States.mutableState(false)
            modifier.updateRememberedValue(focusStateSlot)
        }
        val focusState = focusStateSlot as MutableValue
        // The keyboard effect is rebuilt when clickable's slot reads 2048, showTrade's slot reads
        // 8388608, or a new keyboard instance arrives.
        val keyboardChanged = ((dirtyExtra and 0x1c00) == 2048) or ((dirty and 0x1c00000) == 8388608) or
            modifier.changed(keyboard)
        var keyboardEffect = modifier.rememberedValue()
        if (keyboardChanged || keyboardEffect === empty) {
            keyboardEffect = KeyboardFocusEffect(clickableValue, showTrade, focusHandle, keyboard, focusState, null)
            modifier.updateRememberedValue(keyboardEffect)
        }
        // Launched with clickableValue and showTrade as keys, so it reruns whenever either flips.
        Effects.launched(
            clickableValue, showTrade, keyboardEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, modifier
        )
        val emptyModifier = EmptyModifier.INSTANCE
        // The card fills the width, is clipped to rounded corners of 8, gets a background and
        // border, and is padded 16 at the sides and bottom and 36 at the top.
        val cardModifier = PaddingModifiers.paddingEdges(
            BorderModifiers.border(
                BackgroundModifiers.clip(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), RoundShapes.rounded(8.0f)),
                AppTheme.colors(modifier).background,
                AppTheme.colors(modifier).border,
                0.0f,
                12
            ),
            16.0f, 36.0f, 16.0f, 16.0f
        )
        val centerHorizontally = Alignments.centerHorizontally
        val cardPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, centerHorizontally, modifier, 48)
        val cardKeyHash = modifier.compoundKeyHash.hashCode()
        val cardLocalMap = modifier.currentLocalMap()
        val cardMaterialized = ModifierMaterializer.materialize(modifier, cardModifier)
        modifier.startReusableNode()
        val inserting = modifier.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        NodeUpdates.set(modifier, cardPolicy, setMeasurePolicy)
        val setLocalMap = ComposeKeys.setLocalMap
        NodeUpdates.set(modifier, cardLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
        NodeUpdates.set(modifier, cardKeyHash, setCompositeKeyHash)
        NodeUpdates.applyReuse(modifier)
        val setModifier = ComposeKeys.setModifier
        NodeUpdates.set(modifier, cardMaterialized, setModifier)
        // The caption shows solUsdtPriceState in small minor-colored text, forwarding its own
        // slot.
        TextComposables.text(
            solUsdtPriceState, null, AppTheme.colors(modifier).textMinor, SpUnits.sp(12), null, null, 0L, null,
            SpUnits.sp(16), 0, false, 0, 0, null, null, modifier, (dirty and 0xe) or 0xc00, 6, 130034
        )
        val stepperArrangement = SpacedArrangement(32.0f, true, AlignmentLambda(12.toByte()))
        val centerVertically = Alignments.centerVertically
        val stepperPolicy = RowLayoutProvider.rowMeasurePolicy(stepperArrangement, centerVertically, modifier, 54)
        val stepperKeyHash = modifier.compoundKeyHash.hashCode()
        val stepperLocalMap = modifier.currentLocalMap()
        val stepperMaterialized = ModifierMaterializer.materialize(modifier, emptyModifier)
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        NodeUpdates.set(modifier, stepperPolicy, setMeasurePolicy)
        NodeUpdates.set(modifier, stepperLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(stepperKeyHash, modifier, setCompositeKeyHash, modifier)
        NodeUpdates.set(modifier, stepperMaterialized, setModifier)
        // Minus is enabled only with trading allowed and a positive amount, so it never steps
        // below zero from the UI.
        val canDecrease = showTrade && amount.compareTo(BigDecimal.ZERO) > 0
        val decreaseModifier = SizeModifiers.size(emptyModifier, 40.0f)
        val stateChanged = modifier.changed(inputState)
        // tintFlags is the tint slot XOR 0x30. It exceeds 32 when the slot holds neither the
        // unchanged mark (16) nor the changed mark (32), for example 0 after defaults cleared it;
        // only then is changedInt(tint) asked. A slot of 32 counts as changed outright, and 16 as
        // unchanged.
        val tintFlags = (dirtyExtra and 0x70) xor 0x30
        val tintChanged = (tintFlags > 32 && modifier.changedInt(tint)) || (dirtyExtra and 0x30) == 32
        // The decrease action captures amount, tint and the input state, so it is rebuilt whenever
        // any of them changes.
        val decreaseChanged = stateChanged or tintChanged or modifier.changed(amount)
        var decreaseSlot = modifier.rememberedValue()
        if (decreaseChanged || decreaseSlot === empty) {
            decreaseSlot = DecreaseAction(amount, tint, inputState, 2.toByte())
            modifier.updateRememberedValue(decreaseSlot)
        }
        IconButtons.iconButton(
            decreaseSlot as () -> Unit, decreaseModifier, canDecrease, StaticContent.minusIcon, modifier, 24624, 8
        )
        // The field row takes the width between the two 40-wide buttons without being forced to
        // fill it, and centers its children.
        val fieldRowModifier = WeightModifier(1.0f, false)
        val fieldRowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, centerVertically, modifier, 54)
        val fieldRowKeyHash = modifier.compoundKeyHash.hashCode()
        val fieldRowLocalMap = modifier.currentLocalMap()
        val fieldRowMaterialized = ModifierMaterializer.materialize(modifier, fieldRowModifier)
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        NodeUpdates.set(modifier, fieldRowPolicy, setMeasurePolicy)
        NodeUpdates.set(modifier, fieldRowLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(fieldRowKeyHash, modifier, setCompositeKeyHash, modifier)
        NodeUpdates.set(modifier, fieldRowMaterialized, setModifier)
        // The "$" prefix appears only outside percent mode; both branches open distinct groups so
        // switching modes keeps the slot table aligned.
        if (!loadingState) {
            modifier.startReplaceGroup(218314850)
            TextComposables.text(
                "\$", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, modifier, 6, 0, 65534
            )
        } else {
            modifier.startReplaceGroup(-1822130034)
        }
        modifier.endGroup(false)
        // The input filter depends only on tint, using the same check as the actions, so it is
        // replaced exactly when tint changes.
        val filterChanged = (tintFlags > 32 && modifier.changedInt(tint)) || (dirtyExtra and 0x30) == 32
        var filterSlot = modifier.rememberedValue()
        if (filterChanged || filterSlot === empty) {
            filterSlot = DecimalInputFilter(tint)
            modifier.updateRememberedValue(filterSlot)
        }
        val inputFilter = filterSlot as TextInputFilter
        val lineLimits = ComposeKeys.defaultLineLimits
        // The field width is bounded between 20 and 160 and then set to the measured inputWidth
        // within those bounds; the focus handle is attached so the keyboard effect can focus it.
        val fieldModifier = FocusModifiers.focusHandle(
            SizeModifiers.width(SizeModifiers.widthIn(emptyModifier, 20.0f, 160.0f), inputWidth),
            focusHandle
        )
        var focusUpdaterSlot = modifier.rememberedValue()
        if (focusUpdaterSlot === empty) {
            focusUpdaterSlot = FocusStateUpdater(focusState, 15.toByte())
            modifier.updateRememberedValue(focusUpdaterSlot)
        }
        // The field is enabled by showTrade, and tint selects the keyboard spec's first value. The
        // flags move showTrade's slot from bits 22 to 24 into bits 7 to 9.
        InputFields.basicField(
            inputState,
            FocusEvents.onFocusChanged(fieldModifier, focusUpdaterSlot as (Any?) -> Unit),
            showTrade,
            inputFilter,
            textStyle,
            KeyboardSpec(if (tint == 0) 3 else 9, 0, 123, 0),
            null,
            lineLimits,
            null,
            SolidBrushSpec(AppTheme.colors(modifier).primary),
            null,
            InputDecoration(inputState, textStyle, 28.toByte()),
            null,
            modifier,
            ((dirty shr 15) and 0x380) or 0x6000000,
            0,
            22152
        )
        // The "%" suffix appears only in percent mode.
        if (loadingState) {
            modifier.startReplaceGroup(218366933)
            TextComposables.text(
                "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, modifier, 6, 0, 65534
            )
        } else {
            modifier.startReplaceGroup(-1820527954)
        }
        modifier.endGroup(false)
        // endGroup(true) closes the field row node.
        modifier.endGroup(true)
        // Plus is enabled while the amount is below the limit; for example, with loadingState
        // false and playRate 50, an amount of 50 disables it.
        val canIncrease = showTrade && amount.compareTo(limit) < 0
        val increaseModifier = SizeModifiers.size(emptyModifier, 40.0f)
        val increaseChanged = modifier.changed(inputState) or
            ((tintFlags > 32 && modifier.changedInt(tint)) || (dirtyExtra and 0x30) == 32) or
            modifier.changed(amount) or modifier.changed(limit)
        var increaseSlot = modifier.rememberedValue()
        if (increaseChanged || increaseSlot === empty) {
            increaseSlot = IncreaseAction(amount, limit, tint, inputState)
            modifier.updateRememberedValue(increaseSlot)
        }
        IconButtons.iconButton(
            increaseSlot as () -> Unit, increaseModifier, canIncrease, StaticContent.plusIcon, modifier, 24624, 8
        )
        // Closes the stepper row node.
        modifier.endGroup(true)
        // The summary row is clickable while showTrade is true and calls onStatusChanged; it is
        // clipped to rounded corners so the click ripple matches.
        val summaryModifier = PaddingModifiers.paddingDefaults(
            ClickModifiers.clickable(
                BackgroundModifiers.clip(emptyModifier, RoundShapes.rounded(8.0f)), showTrade, null, null, onStatusChanged, 14
            ),
            12.0f, 0.0f, 2
        )
        val summaryPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, modifier, 48)
        val summaryKeyHash = modifier.compoundKeyHash.hashCode()
        val summaryLocalMap = modifier.currentLocalMap()
        val summaryMaterialized = ModifierMaterializer.materialize(modifier, summaryModifier)
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        NodeUpdates.set(modifier, summaryPolicy, setMeasurePolicy)
        NodeUpdates.set(modifier, summaryLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(summaryKeyHash, modifier, setCompositeKeyHash, modifier)
        NodeUpdates.set(modifier, summaryMaterialized, setModifier)
        val summary: String
        // In percent mode the summary shows tradableLimitConfig, formatted as a price when
        // showCloseValue is true. Otherwise it shows defaultLimitFallback rounded half-up to a
        // whole number with "%", e.g. 12.5 gives "13%" and null gives "0%".
        if (loadingState) {
            summary = if (showCloseValue) {
                DecimalFormats.formatPrice(tradableLimitConfig)
            } else {
                AmountFormats.format(tradableLimitConfig)
            }
        } else {
            val rounded = defaultLimitFallback?.setScale(0, RoundingMode.HALF_UP)?.toPlainString() ?: "0"
            summary = rounded + "%"
        }
        TextComposables.text(
            summary, null, AppTheme.colors(modifier).textMinor, SpUnits.sp(16), null, null, 0L, null,
            SpUnits.sp(20), 0, false, 0, 0, null, null, modifier, 3072, 6, 130034
        )
        val switchPainter = StaticContent.painter(2131232143, 0, modifier)
        // The icon description switches with loadingState, like the rest of the mode-dependent
        // text.
        val switchDescription = StringResources.get(if (loadingState) 2132017230 else 2132019727, modifier)
        val switchTint = AppTheme.colors(modifier).textMinor
        Icons.icon(switchPainter, switchDescription, SizeModifiers.size(emptyModifier, 20.0f), switchTint, modifier, 392, 0)
        BuilderAppender.endWithSpacer(modifier, true, emptyModifier, 12.0f, modifier)
        // The remain box has a minimum height equal to 16sp converted to dp, so it keeps its space
        // even when remainText is null and shows an empty string.
        val minHeightModifier = SizeModifiers.heightIn(
            SizeModifiers.fillMaxWidth(emptyModifier, 1.0f),
            (modifier.consume(densityKey) as DensityScale).spToDp(SpUnits.sp(16)),
            0.0f,
            2
        )
        // The remain line is clickable only when a title action exists, and only while showTrade
        // is true.
        val titleModifier = if (titleAction != null) {
            ClickModifiers.clickable(emptyModifier, showTrade, null, null, titleAction, 14)
        } else {
            emptyModifier
        }
        val remainModifier = minHeightModifier.then(titleModifier)
        val remainPolicy = Spacers.measurePolicy(Alignments.boxContent, false)
        val remainKeyHash = modifier.compoundKeyHash.hashCode()
        val remainLocalMap = modifier.currentLocalMap()
        val remainMaterialized = ModifierMaterializer.materialize(modifier, remainModifier)
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        NodeUpdates.set(modifier, remainPolicy, setMeasurePolicy)
        NodeUpdates.set(modifier, remainLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(remainKeyHash, modifier, setCompositeKeyHash, modifier)
        NodeUpdates.set(modifier, remainMaterialized, setModifier)
        val remain = remainText ?: ""
        val remainColor = AppTheme.colors(modifier).textRemarks
        val remainSize = SpUnits.sp(12)
        val remainLineHeight = SpUnits.sp(16)
        // The remain text is limited to two lines; the values 2 in the argument list are passed
        // for its line and overflow settings.
        TextComposables.text(
            remain, null, remainColor, remainSize, null, null, 0L, TextAlignment(3), remainLineHeight, 2, false, 2, 0,
            null, null, modifier, 3072, 3126, 119282
        )
        BuilderAppender.endWithSpacer(modifier, true, emptyModifier, 28.0f, modifier)
        // The slider is enabled only with trading allowed and a strictly positive playRate; a null
        // or zero playRate disables both the slider and the percent labels.
        val sliderEnabled = showTrade && playRate != null && playRate.compareTo(BigDecimal.ZERO) > 0
        val sliderRange = FloatRange(0.0f, 100.0f)
        val sliderModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 32.0f)
        // The track drawer captures the slider value and both colors, so it is replaced whenever
        // any of them changes.
        val drawChanged = modifier.changedFloat(sliderValue) or modifier.changedLong(primaryColor) or
            modifier.changedLong(trackColor)
        var drawerSlot = modifier.rememberedValue()
        if (drawChanged || drawerSlot === empty) {
            drawerSlot = TrackDrawer(sliderValue, primaryColor, trackColor)
            modifier.updateRememberedValue(drawerSlot)
        }
        val trackModifier = DrawModifiers.drawBehind(sliderModifier, drawerSlot as (Any?) -> Unit)
        val sliderColors = SliderColors.colors(
            AppTheme.colors(modifier).primary,
            AppTheme.colors(modifier).primary,
            AppTheme.colors(modifier).backgroundSecondary,
            ColorValues.of(0),
            ColorValues.of(0),
            modifier,
            14155776,
            818
        )
        // Extracted slots: onSliderChangeFinished (256 means changed), loadingState (256 means
        // changed) and playRate (131072 means changed).
        val sliderCallbackDirty = dirtyExtra and 0x380
        val loadingDirty = dirty and 0x380
        val playRateDirty = dirty and 0x70000
        val handlerChanged = (sliderCallbackDirty == 256) or (loadingDirty == 256) or (playRateDirty == 131072) or
            modifier.changed(inputState)
        val handlerTintChanged = (tintFlags > 32 && modifier.changedInt(tint)) || (dirtyExtra and 0x30) == 32
        var handlerSlot = modifier.rememberedValue()
        // The value handler captures the callback, mode, playRate, tint and input state, so any
        // change among them rebuilds it.
        if ((handlerChanged or handlerTintChanged) || handlerSlot === empty) {
            handlerSlot = SliderValueHandler(onSliderChangeFinished, loadingState, playRate, tint, inputState)
            modifier.updateRememberedValue(handlerSlot)
        }
        // 99 is passed after the 0 to 100 range as the slider's steps argument.
        Sliders.slider(
            sliderValue, handlerSlot as (Any?) -> Unit, trackModifier, sliderEnabled, sliderRange, 99, sliderColors,
            modifier, 196608, 192
        )
        val labelsModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
        // The labels measure policy never changes, so it is remembered once without keys.
        var labelsPolicySlot = modifier.rememberedValue()
        if (labelsPolicySlot === empty) {
            labelsPolicySlot = LayoutPolicies.percentLabels
            modifier.updateRememberedValue(labelsPolicySlot)
        }
        val labelsPolicy = labelsPolicySlot as LayoutPolicy
        val labelsKeyHash = modifier.compoundKeyHash.hashCode()
        val labelsLocalMap = modifier.currentLocalMap()
        val labelsMaterialized = ModifierMaterializer.materialize(modifier, labelsModifier)
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(nodeFactory)
        } else {
            modifier.useNode()
        }
        NodeUpdates.set(modifier, labelsPolicy, setMeasurePolicy)
        NodeUpdates.set(modifier, labelsLocalMap, setLocalMap)
        BuilderFinisher.setKeyHash(labelsKeyHash, modifier, setCompositeKeyHash, modifier)
        NodeUpdates.set(modifier, labelsMaterialized, setModifier)
        modifier.startReplaceGroup(456495367)
        // One clickable label per step of 25; each label gets its own remembered handler keyed
        // additionally on its step, and labels are medium weight in percent mode.
        for (step in listOf(0, 25, 50, 75, 100)) {
            val label = StringBuilderFactory.concat(step, "%")
            val labelColor = (modifier.consume(AppTheme.localColors) as AppColors).textAssist
            val labelSize = SpUnits.sp(12)
            val labelWeight = if (loadingState) FontWeights.medium else FontWeights.regular
            val labelLineHeight = SpUnits.sp(16)
            val labelEnabled = showTrade && playRate != null && playRate.compareTo(BigDecimal.ZERO) > 0
            val labelHandlerChanged = (sliderCallbackDirty == 256) or (loadingDirty == 256) or
                (playRateDirty == 131072) or modifier.changed(inputState)
            val labelTintChanged = (tintFlags > 32 && modifier.changedInt(tint)) || (dirtyExtra and 0x30) == 32
            val labelChanged = labelHandlerChanged or labelTintChanged or modifier.changedInt(step)
            var clickSlot = modifier.rememberedValue()
            if (labelChanged || clickSlot === empty) {
                // The handler stores its step together with the same inputs as the slider handler,
                // so a label click and the slider share their settings.
                clickSlot = PercentClickHandler(step, onSliderChangeFinished, loadingState, playRate, tint, inputState)
                modifier.updateRememberedValue(clickSlot)
            }
            TextComposables.text(
                label,
                PaddingModifiers.paddingEdgesDefaults(
                    ClickModifiers.clickable(emptyModifier, labelEnabled, null, null, clickSlot as () -> Unit, 14),
                    0.0f, 4.0f, 0.0f, 0.0f, 13
                ),
                labelColor, labelSize, labelWeight, null, 0L, TextAlignment(3), labelLineHeight, 0, false, 0, 0, null,
                null, modifier, 3072, 6, 129488
            )
        }
        LayoutNodeHelpers.endNodes(modifier, false, true, true)
    } else {
        modifier.skipToGroupEnd()
    }
    val recomposeScope = modifier.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block receives the resolved titleAction, tint, clickableValue and
        // showCloseValue, plus the three original flag words.
        recomposeScope.updateBlock = StatusRowRestart(
            solUsdtPriceState, inputText, loadingState, tradableLimitConfig, defaultLimitFallback, playRate,
            remainText, showTrade, selectMerchantId, onStatusChanged, titleAction, tint, onSliderChangeFinished,
            clickableValue, showCloseValue, changed, version, purchasePrice
        )
    }
}

/**
 * Truncates value toward zero to text decimal places, then strips trailing zeros. For example,
 * text 2 on 1.239 gives "1.23", 1.200 gives "1.2", and -0.004 truncates to zero and returns "0".
 * toPlainString avoids exponent form, so stripping 100 yields "100".
 */
fun formatSummaryText(text: Int, value: BigDecimal): String {
    val scaled = value.setScale(text, RoundingMode.DOWN)
    return (if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros())
        .toPlainString()
}

/**
 * Passes a new amount either to a caller callback or into the input state. With defaultInput
 * present, the raw body goes to it and nothing is formatted or written.
 */
fun notifyAmountChanged(
    defaultInput: ((BigDecimal) -> Unit)?,
    autoCommit: Boolean,
    constant: BigDecimal?,
    step: Int,
    text: InputState,
    body: BigDecimal
) {
    if (defaultInput != null) {
        defaultInput.invoke(body)
        return
    }
    var newValue = body
    // When autoCommit is false, body is converted by AmountFormats.percentOf against constant
    // (null constant passes null); a null result becomes zero.
    if (!autoCommit) {
        val stateFlow = constant?.toPlainString()
        val valueState = body.toPlainString()
        newValue = AmountFormats.percentOf(stateFlow, valueState, true) ?: BigDecimal.ZERO
    }
    // The result is truncated to step decimals and written into the input state with the selection
    // placed at the end.
    val formatted = formatSummaryText(step, newValue)
    InputStates.setTextAndSelectEnd(text, formatted)
}

/**
 * Reads the layout written by Set<UriTrigger>.toByteArray: an int count, then per entry a UTF
 * string parsed as a Uri and a boolean flag. An empty array gives an empty set without opening a
 * stream.
 */
@Throws(IOException::class)
fun ByteArray.toContentUriTriggers(): LinkedHashSet<UriTrigger> {
    val result = LinkedHashSet<UriTrigger>()
    if (isEmpty()) {
        return result
    }
    val byteArrayInputStream = ByteArrayInputStream(this)
    // Closing the byte stream and the object stream is handled by use, including on failure.
    byteArrayInputStream.use {
        try {
            ObjectInputStream(byteArrayInputStream).use { input ->
                val size = input.readInt()
                for (index in 0 until size) {
                    val uri = Uri.parse(input.readUTF())
                    val isRecursive = input.readBoolean()
                    result.add(UriTrigger(isRecursive, Objects.requireNonNull(uri)))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Serializes the wrapped network request as an int count of transport types, the types, an int
 * count of capabilities and the capabilities. Below API 28 or with no request the result is an
 * empty array, which toNetworkCapabilities reads back as a holder with no request.
 */
fun NetworkRequestHolder.toByteArray(): ByteArray {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt < 28) {
        return ByteArray(0)
    }
    val networkRequest = request ?: return ByteArray(0)
    val byteArrayOutputStream = ByteArrayOutputStream()
    byteArrayOutputStream.use {
        ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
            // Before API 31 the request is probed for each known transport and capability.
            val transportTypes =
                if (sdkInt >= 31) {
                    // On API 31 and later the transport types are read from the request directly;
                    // earlier, only the listed values that hasTransport reports are kept, in list
                    // order.
                    NetworkRequestApi31.transportTypes(networkRequest)
                } else {
                    intArrayOf(
                        2,
                        0,
                        3,
                        6,
                        10,
                        9,
                        8,
                        4,
                        1,
                        5
                    ).filter { NetworkRequestCompat.hasTransport(networkRequest, it) }.toIntArray()
                }
            val capabilities =
                if (Build.VERSION.SDK_INT >= 31) {
                    // Capabilities follow the same API split; on older versions only listed values
                    // present in the request are written, so others are not preserved.
                    NetworkRequestApi31.capabilities(networkRequest)
                } else {
                    intArrayOf(
                        17,
                        5,
                        2,
                        10,
                        29,
                        19,
                        3,
                        32,
                        7,
                        4,
                        12,
                        36,
                        23,
                        0,
                        33,
                        20,
                        11,
                        13,
                        18,
                        21,
                        15,
                        35,
                        34,
                        8,
                        1,
                        25,
                        14,
                        16,
                        6,
                        9
                    ).filter { NetworkRequestCompat.hasCapability(networkRequest, it) }.toIntArray()
                }
            // Counts precede each array so the reader can size its arrays before reading the
            // values.
            objectOutputStream.writeInt(transportTypes.size)
            for (value in transportTypes) {
                objectOutputStream.writeInt(value)
            }
            objectOutputStream.writeInt(capabilities.size)
            for (value in capabilities) {
                objectOutputStream.writeInt(value)
            }
        }
    }
    return byteArrayOutputStream.toByteArray()
}

/**
 * Maps a stored code to a BackoffPolicy: 0 to EXPONENTIAL and 1 to LINEAR. Any other value calls
 * Failures.illegalArgument with a message containing the value, and null is returned if that call
 * returns.
 */
fun Int.toBackoffPolicy(): BackoffPolicy? {
    if (this == 0) {
        return BackoffPolicy.EXPONENTIAL
    }
    if (this == 1) {
        return BackoffPolicy.LINEAR
    }
    Failures.illegalArgument(Messages.surround(this, "Could not convert ", " to BackoffPolicy"))
    return null
}

/**
 * Codes 0 to 4 map to fixed NetworkType constants. Code 5 maps to TEMPORARILY_UNMETERED only on
 * API 30 and later, so the same stored 5 is rejected on older devices.
 */
fun Int.toNetworkType(): NetworkType? {
    when (this) {
        0 -> return NetworkType.NOT_REQUIRED
        1 -> return NetworkType.CONNECTED
        2 -> return NetworkType.UNMETERED
        3 -> return NetworkType.NOT_ROAMING
        4 -> return NetworkType.METERED
    }
    if (Build.VERSION.SDK_INT >= 30 && this == 5) {
        return NetworkType.TEMPORARILY_UNMETERED
    }
    Failures.illegalArgument(Messages.surround(this, "Could not convert ", " to NetworkType"))
    return null
}

/**
 * Maps 0 and 1 to the two OutOfQuotaPolicy constants; other codes go to Failures.illegalArgument
 * and then null.
 */
fun Int.toOutOfQuotaPolicy(): OutOfQuotaPolicy? {
    if (this == 0) {
        return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    }
    if (this == 1) {
        return OutOfQuotaPolicy.DROP_WORK_REQUEST
    }
    Failures.illegalArgument(Messages.surround(this, "Could not convert ", " to OutOfQuotaPolicy"))
    return null
}

/**
 * Codes 0 to 5 map to work states in the order shown; the returned null is reached only for other
 * codes, after Failures.illegalArgument.
 */
fun Int.toWorkState(): WorkState? = when (this) {
    0 -> WorkState.ENQUEUED
    1 -> WorkState.RUNNING
    2 -> WorkState.SUCCEEDED
    3 -> WorkState.FAILED
    4 -> WorkState.BLOCKED
    5 -> WorkState.CANCELLED
    else -> {
        Failures.illegalArgument(Messages.surround(this, "Could not convert ", " to State"))
        null
    }
}

/**
 * Gets a composition task for the spec and cache key, suspends until it reports success or
 * failure, then loads images and, after that, fonts on Dispatchers.IO before returning the
 * composition.
 */
suspend fun loadCompositionAsync(
    connectionConfiguration: Context,
    websocketPath: CompositionSpec?,
    body: String?,
    path: String?,
    middleParts: String?,
    endpointPath: String?
): AnimationComposition {
    // The non-null assertion throws if createCompositionTask returns null, which it does only for
    // a null spec.
    val task = createCompositionTask(connectionConfiguration, websocketPath, endpointPath)!!
    // Both listeners resume the same continuation, one for a result (tag 0) and one for a failure
    // (tag 1), so whichever fires first decides the outcome.
    val composition = suspendCancellableCoroutine<AnimationComposition> { continuation ->
        task.addListener(ContinuationListener(continuation, 0.toByte()))
        task.addFailureListener(ContinuationListener(continuation, 1.toByte()))
    }
    // Image loading is skipped when the composition declares no images; body is passed to the
    // image task.
    if (!composition.images.isEmpty()) {
        withContext(
            Dispatchers.IO,
            LoadImagesTask(composition, connectionConfiguration, body, null, 4.toByte()) as suspend CoroutineScope.() -> Unit
        )
    }
    // Font loading runs after image loading finishes and only when fonts are declared; path and
    // middleParts are passed to it.
    if (!composition.fonts.isEmpty()) {
        withContext(
            Dispatchers.IO,
            LoadFontsTask(composition, connectionConfiguration, path, middleParts, null) as suspend CoroutineScope.() -> Unit
        )
    }
    return composition
}

/**
 * Returns a task that loads the raw resource for the spec, reusing cached results by the
 * properties key.
 */
fun createCompositionTask(
    pathParts: Context,
    continuation: CompositionSpec?,
    properties: String?
): AnimationTask? {
    var cachedTask: AnimationTask? = null
    if (continuation != null) {
        // The default cache key bypasses this function's cache handling and creates the task
        // directly from the raw resource.
        val isDefaultKey = properties == "__LottieInternalDefaultCacheKey__"
        val rawRes = continuation.rawRes
        if (isDefaultKey) {
            return CompositionFactory.fromRawRes(pathParts, rawRes)
        }
        // The loader keeps the context only through a weak reference and also receives the
        // application context, so a pending task does not hold the caller's context strongly.
        val reference = WeakReference(pathParts)
        val applicationContext = pathParts.applicationContext
        val loader = RawResLoader(reference, applicationContext, rawRes, properties)
        val taskCache = CompositionFactory.taskCache
        // A finished composition cached under the key is wrapped in a task, but a pending task
        // stored under the same key replaces it. For example, if both exist the cached task wins.
        val cachedComposition = if (properties == null) null else CompositionCache.instance.get(properties)
        if (cachedComposition != null) {
            cachedTask = AnimationTask(cachedComposition)
        }
        if (properties != null && taskCache.containsKey(properties)) {
            cachedTask = taskCache.get(properties) as AnimationTask?
        }
        // Any cache hit returns before a new loader task is built.
        if (cachedTask != null) {
            return cachedTask
        }
        val task = AnimationTask(loader)
        // A null key means no cache lookup happened above and the new task is not stored.
        if (properties != null) {
            // The listeners flag a task that already finished so it is not cached.
            val finished = AtomicBoolean(false)
            task.addListener(TaskCacheListener(properties, finished, 0.toByte()))
            task.addFailureListener(TaskCacheListener(properties, finished, 1.toByte()))
            // The task is stored only if neither listener fired while being added. When storing
            // makes the cache hold exactly one entry, CompositionFactory is notified.
            if (!finished.get()) {
                taskCache.put(properties, task)
                if (taskCache.size == 1) {
                    CompositionFactory.notifyTaskCacheChanged()
                }
            }
        }
        return task
    }
    // A null spec reaches Checks.fail(), and null is returned if that call returns.
    Checks.fail()
    return null
}

/**
 * Encodes by ordinal: ordinals 0 to 4 give 0 to 4, so this mirrors toNetworkType only while the
 * enum's first five constants keep that order. TEMPORARILY_UNMETERED gives 5 on API 30 and later;
 * anything else reports a failure and returns 0.
 */
fun NetworkType.toIntValue(): Int {
    return when (ordinal) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> {
            if (Build.VERSION.SDK_INT >= 30 && this == NetworkType.TEMPORARILY_UNMETERED) {
                5
            } else {
                ConversionFailures.fail(this, " to int", "Could not convert ")
                0
            }
        }
    }
}

/**
 * Remembers a mutable CompositionResult for the spec, starts a default-key composition task and
 * launches a loading effect, returning the result's current value.
 */
fun rememberLottieComposition(focusRequester: CompositionSpec?, composer: ComposeComposer): CompositionResult {
    composer.startReplaceableGroup(-1248473602)
    // The retry handler is created anew on each pass and handed to the effect; only the effect
    // launched for the current keys uses it.
    val retryHandler = RetryHandler(3, null, 3.toByte())
    val pathParts = composer.consume(AlignmentHolder.context) as Context
    composer.startReplaceableGroup(1388713953)
    // A new spec replaces the state with a fresh, empty CompositionResult, so data from the
    // previous spec is not shown while the new one loads.
    val specChanged = composer.changed(focusRequester)
    var resultSlot = composer.rememberedValue()
    val empty = Slots.empty
    if (specChanged || resultSlot === empty) {
        resultSlot = States.mutableState(CompositionResult())
        composer.updateRememberedValue(resultSlot)
    }
    val result = resultSlot as MutableValue
    composer.endReplaceGroup()
    composer.startReplaceableGroup(1388714244)
    // The task is remembered by spec and the default key; with that key createCompositionTask
    // skips the task cache.
    val keyChanged = composer.changed(focusRequester) or composer.changed("__LottieInternalDefaultCacheKey__")
    var resPreFiltered = composer.rememberedValue()
    if (keyChanged || resPreFiltered === empty) {
        resPreFiltered = createCompositionTask(pathParts, focusRequester, "__LottieInternalDefaultCacheKey__")
        composer.updateRememberedValue(resPreFiltered)
    }
    composer.endReplaceGroup()
    // Keyed on the spec and the default key, so the load effect restarts only when the spec
    // changes and writes into the state remembered for that spec.
    Effects.launched(
        focusRequester,
        "__LottieInternalDefaultCacheKey__",
        LoadCompositionEffect(retryHandler, pathParts, focusRequester, result, null)
            as Function2<CoroutineScope, Continuation<Unit>, Any?>,
        composer
    )
    val value = result.value as CompositionResult
    // The replaceable group opened at the start must be closed before returning, matching the two
    // inner groups already closed.
    composer.endReplaceGroup()
    return value
}

/**
 * Writes an int count, then each trigger's URI string and descendant flag, the layout that
 * toContentUriTriggers reads. An empty set writes nothing, and the reader maps an empty array back
 * to an empty set.
 */
fun Set<UriTrigger>.toByteArray(): ByteArray {
    if (isEmpty()) {
        return ByteArray(0)
    }
    val byteArrayOutputStream = ByteArrayOutputStream()
    byteArrayOutputStream.use {
        ObjectOutputStream(byteArrayOutputStream).use { out ->
            out.writeInt(size)
            for (item in this) {
                // writeUTF limits each encoded string to 65535 bytes; longer URIs make it throw an
                // exception.
                out.writeUTF(item.uri.toString())
                out.writeBoolean(item.isTriggeredForDescendants)
            }
        }
    }
    return byteArrayOutputStream.toByteArray()
}

/**
 * Encodes a work state by ordinal 0 to 5, the inverse of toWorkState as long as the enum keeps
 * that order; other ordinals call Checks.fail() and return 0.
 */
fun WorkState.toIntValue(): Int {
    val amount = when (ordinal) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> {
            Checks.fail()
            0
        }
    }
    return amount
}

/**
 * Returns a read-only list. Larger lists are copied first, so later changes to the source do not
 * show through; an empty list and a single element get the lighter empty and singleton forms.
 */
fun <T> List<T>.toUnmodifiableList(): List<T> {
    when (size) {
        0 -> {
            return emptyList()
        }

        1 -> {
            return Collections.singletonList(first())
        }

        else -> {
            return Collections.unmodifiableList(ArrayList(this))
        }
    }
}

/**
 * Returns a read-only map. Two or more entries are copied into a LinkedHashMap, which keeps the
 * source's iteration order and detaches the result from later changes to the source.
 */
fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
    when (size) {
        0 -> {
            return emptyMap()
        }

        1 -> {
            val singleEntry = entries.first()
            return Collections.singletonMap(singleEntry.key, singleEntry.value)
        }

        else -> {
            return Collections.unmodifiableMap(LinkedHashMap(this))
        }
    }
}

/**
 * Reads the layout written by NetworkRequestHolder.toByteArray. Below API 28 or for an empty array
 * it returns a holder with no request; unlike the URI trigger reader, an IOException here
 * propagates to the caller.
 */
@Throws(IOException::class)
fun ByteArray.toNetworkCapabilities(): NetworkRequestHolder {
    if (Build.VERSION.SDK_INT < 28 || isEmpty()) {
        return NetworkRequestHolder(null)
    }
    val byteArrayInputStream = ByteArrayInputStream(this)
    val networkCapabilities = byteArrayInputStream.use {
        ObjectInputStream(byteArrayInputStream).use { ins ->
            val transportTypesLength = ins.readInt()
            // Array sizes come straight from the stored counts, so the counts must have been
            // written by the matching writer.
            val transportTypes = IntArray(transportTypesLength)
            for (index in 0 until transportTypesLength) {
                transportTypes[index] = ins.readInt()
            }
            val capabilitiesLength = ins.readInt()
            val capabilities = IntArray(capabilitiesLength)
            for (i in 0 until capabilitiesLength) {
                capabilities[i] = ins.readInt()
            }
            // Capabilities are passed first and transport types second, the reverse of the order
            // they are stored in.
            NetworkRequestCompat.create(capabilities, transportTypes)
        }
    }
    return networkCapabilities
}
