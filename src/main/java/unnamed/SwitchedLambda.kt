/*
 * Packs several unrelated UI bodies and one plain callback chain into a single three-argument
 * callable. The kind byte is fixed at construction and chooses one branch of invoke. Each branch
 * casts the four untyped captures, first to fourth, to whatever types it needs. Most branches
 * treat the invoke arguments as a scope, a ComposeContext and an Int of change flags, keep lambdas
 * across recompositions through rememberedValue and updateRememberedValue, and return Unit. Kind 8
 * instead returns a modifier, and any kind outside 0 to 8 runs a fixed sequence of callbacks. The
 * three constructors fill the same fields in different argument orders, so what a field holds
 * depends on the constructor that built the instance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import java.math.BigDecimal
import one.mixin.android.ui.landing.components.MnemonicState
import one.mixin.android.ui.wallet.WalletSecurityActivity

/**
 * Nothing is checked at construction. Every cast happens inside invoke, so a capture that does not
 * fit its kind fails with ClassCastException only when the callable is first invoked.
 */
class SwitchedLambda : TriFunction {
    // Selects which of the bodies in invoke runs.
    @JvmField
    val kind: Byte

    /**
     * The four captures have no fixed meaning of their own. Each branch of invoke gives them
     * roles, and a branch reads whichever field its constructor placed the value in.
     */
    @JvmField
    val first: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(label: Function2<*, *, *>?, host: ItemScopeHost?, content: TriFunction?, onClick: Function0<*>?) {
        // This constructor always produces kind 2. It keeps host in second, and the kind 2 branch
        // casts second only after its blank-label check has passed.
        kind = 2
        first = label
        second = host
        third = content
        fourth = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, owner: Any?, extra: Any?): Any? {
        val rectangleShape: OutlineShape = ShapeDefaults.rectangle
        val nodeFactory: NodeConstructor = UiNodes.factory
        // Kinds 4, 5 and 7 use this as the base for size, width and padding modifiers. Kind 8
        // replaces it when it draws a cursor and returns whatever it holds at the end.
        var modifier: UiModifier = EmptyModifier.INSTANCE
        // When a caller sends no change information for the scope, kinds 2 and 4 OR this in. For
        // example, flags 1 with an unchanged scope becomes 3, and with a changed scope it becomes
        // 5.
        val unchangedBits = 2
        // rememberedValue returns this sentinel when nothing has been stored in the current slot
        // yet. Each `=== empty` test therefore means this is the first composition of that slot.
        val empty: SlotMarker = SlotMarkers.empty
        val disabled = false
        // Kind 8 uses this as its nonzero "colour is specified" result whenever the packed cursor
        // colour is not 16.
        val specifiedFlag = 1
        // Every branch reads the composer's remembered slots in a fixed order. The composer
        // matches remembered values by position, so inserting, removing or reordering a
        // rememberedValue call would hand a slot a different kind of value.
        when (kind.toInt()) {
            0 -> {
                // Kind 0 casts the invoke scope to SavedStateKeeper and owner to ComposeContext,
                // and ignores extra.
                val prefetchState = first as LayoutPrefetchState?
                var itemModifier = second as UiModifier
                val measurePolicy = third as ItemMeasurePolicy
                val itemProviderState = fourth as MutableValue
                val stateHolder = scope as SavedStateKeeper
                val composer = owner as ComposeContext
                // The content factory must be remembered before the subcomposition state, because
                // the reuse policy in the next slot is built from this same factory instance.
                var contentFactoryValue = composer.rememberedValue()
                if (contentFactoryValue === empty) {
                    // The factory is built only once. It reaches the item provider through a
                    // StateLambda over itemProviderState, so later writes to that state are seen
                    // without rebuilding the factory.
                    contentFactoryValue = ItemContentFactory(stateHolder, StateLambda(itemProviderState, 14.toByte()))
                    composer.updateRememberedValue(contentFactoryValue)
                }
                val contentFactory = contentFactoryValue as ItemContentFactory
                var subcompositionValue = composer.rememberedValue()
                if (subcompositionValue === empty) {
                    // The subcomposition state is also created only once. It shares the factory
                    // above through ItemReusePolicy for as long as this slot lives.
                    subcompositionValue = SubcompositionState(ItemReusePolicy(contentFactory))
                    composer.updateRememberedValue(subcompositionValue)
                }
                val subcomposition = subcompositionValue as SubcompositionState
                val activePrefetchState: LayoutPrefetchState?
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    composer.startReplaceGroup(887527095)
                    val fingerprint = Build.FINGERPRINT
                    val scheduler: PrefetchRunner
                    // A device fingerprint of exactly "robolectric" selects an
                    // ImmediatePrefetchRunner that is remembered once. Any other fingerprint,
                    // including null, takes the view-bound path.
                    if (fingerprint != null && fingerprint == "robolectric") {
                        composer.startReplaceGroup(1345548711)
                        var schedulerValue = composer.rememberedValue()
                        if (schedulerValue === empty) {
                            schedulerValue = ImmediatePrefetchRunner()
                            composer.updateRememberedValue(schedulerValue)
                        }
                        scheduler = schedulerValue as ImmediatePrefetchRunner
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1345729441)
                        val view = composer.consume(AlignmentHolder.localView) as View
                        // Checking the view here means a different hosting view triggers a fresh
                        // lookup, so the remembered scheduler is never left tied to a previous
                        // view.
                        val viewChanged = composer.changed(view)
                        var schedulerValue = composer.rememberedValue()
                        if (viewChanged || schedulerValue === empty) {
                            // One scheduler is shared per view through a view tag.
                            var existingScheduler: PrefetchRunner? = null
                            // The scheduler is shared through a tag on the view. A tag that is
                            // missing or is not a PrefetchRunner counts as absent, and setTag
                            // below replaces it with a new runner.
                            val tag = view.getTag(2131362326)
                            if (tag is PrefetchRunner) {
                                existingScheduler = tag
                            }
                            if (existingScheduler == null) {
                                schedulerValue = ViewPrefetchRunner(view)
                                view.setTag(2131362326, schedulerValue)
                            } else {
                                schedulerValue = existingScheduler
                            }
                            composer.updateRememberedValue(schedulerValue)
                        }
                        scheduler = schedulerValue as PrefetchRunner
                        composer.end(false)
                    }
                    composer.end(false)
                    val keys = arrayOf<Any?>(prefetchState, contentFactory, subcomposition, scheduler)
                    // The effect is rebuilt when the prefetch state changes by equality or the
                    // other three change by instance. The non-short-circuit `or` makes every
                    // changed call run even after an earlier one returns true.
                    val keysChanged = composer.changed(prefetchState) or composer.changedInstance(contentFactory) or
                        composer.changedInstance(subcomposition) or composer.changedInstance(scheduler)
                    val effectValue = composer.rememberedValue()
                    val effect: Any?
                    if (!keysChanged && effectValue !== empty) {
                        effect = effectValue
                        activePrefetchState = prefetchState
                    } else {
                        activePrefetchState = prefetchState
                        // activePrefetchState is the same object as prefetchState on both sides of
                        // this if. The new effect lambda captures all four keys.
                        effect = QuadCaptureLambda(activePrefetchState, contentFactory, subcomposition, scheduler, 13.toByte())
                        composer.updateRememberedValue(effect)
                    }
                    // Effects.disposable receives the same four objects that were checked for
                    // changes, together with the remembered effect lambda.
                    Effects.disposable(keys, effect as Function1<Any?, Any?>, composer)
                    composer.end(false)
                } else {
                    activePrefetchState = prefetchState
                    composer.startReplaceGroup(1744076749)
                    composer.end(false)
                }
                val prefetchMarker = PrefetchDefaults.marker
                if (activePrefetchState != null) {
                    // The prefetch element is appended after the caller's modifier. If then
                    // returns null, itemModifier keeps the caller's value.
                    val combined = itemModifier.then(PrefetchModifierElement(activePrefetchState))
                    if (combined != null) {
                        itemModifier = combined
                    }
                }
                // The measure lambda pairs the factory with the measure policy and is rebuilt
                // whenever either one changes.
                val policyChanged = composer.changed(contentFactory) or composer.changed(measurePolicy)
                var measureValue = composer.rememberedValue()
                if (policyChanged || measureValue === empty) {
                    measureValue = PairCaptureLambda(contentFactory, measurePolicy, 6.toByte())
                    composer.updateRememberedValue(measureValue)
                }
                SubcomposeLayouts.layout(subcomposition, itemModifier, measureValue as Function2<Any?, Any?, Any?>, composer, 8)
                return Unit
            }
            1 -> {
                // Kind 1 reads owner as the composer and extra as flags, and ignores the scope
                // argument.
                val items = first as List<*>
                val firstList = second as SnapshotList
                val secondList = third as SnapshotList
                val itemContent = fourth as TriFunction
                val composer = owner as ComposeContext
                val flags = extra as Int
                // The first argument is bit 0 of flags. The second is false only when bits 0 and 4
                // give exactly 16, so flags 16 gives false while 0 or 17 give true. If
                // shouldExecute returns false, the branch skips to the group end and emits
                // nothing.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val listModifier = PaddingModifiers.padding(SizeModifiers.fillWidth, 20.0f, 0.0f, 2)
                    val centerHorizontally = Alignments.centerHorizontally
                    val contentChanged = composer.changedInstance(items) or composer.changedInstance(firstList) or
                        composer.changedInstance(secondList) or composer.changed(itemContent)
                    var contentValue = composer.rememberedValue()
                    if (contentChanged || contentValue === empty) {
                        // This content lambda captures the list, both snapshot lists and the item
                        // content. It is rebuilt when any one of those four changes.
                        val content = QuadCaptureLambda(items, firstList, secondList, itemContent, 21.toByte())
                        composer.updateRememberedValue(content)
                        contentValue = content
                    }
                    // The column is laid out with horizontal centring and the remembered content
                    // lambda. All the other optional parameters are passed as null or false.
                    LazyLists.column(
                        listModifier,
                        null,
                        null,
                        null,
                        centerHorizontally,
                        null,
                        false,
                        null,
                        contentValue as Function1<Any?, Any?>,
                        composer,
                        196614,
                        478
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // label is a composable string provider. It is called with the composer and 0 on
                // every composition that is not skipped.
                val label = first as Function2<ComposeContext, Int, String>
                val content = third as TriFunction
                val onClick = fourth as Function0<Any?>
                val itemScope = scope as ItemScope
                val composer = owner as ComposeContext
                var flags = extra as Int
                // When bits 1 and 2 of flags are both clear, the scope's change state was not
                // supplied and is worked out here. A changed scope adds 4, and an unchanged one
                // adds 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(itemScope)) 4 else unchangedBits)
                }
                // The second argument is false only when bits 0, 1 and 4 give exactly 18. For
                // example, flags 18 gives false, while 19 or 20 give true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val text = label.invoke(composer, 0)
                    // Empty and whitespace-only labels both count as blank and are sent to
                    // Requirements.fail before anything is rendered.
                    if (text.isBlank()) {
                        Requirements.fail("Label must not be blank")
                    }
                    val host = second as ItemScopeHost
                    // The shift and mask move bits 1 to 3 of flags up to bits 10 to 12. For
                    // example, flags 4 becomes 0x800 and flags 2 becomes 0x400, which carries the
                    // scope's change bits along to render.
                    LabeledItemRenderer.instance.render(text, true, itemScope, content, onClick, composer, (flags shl 9) and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Kind 3 reads only owner and extra from invoke. The mode and the mnemonic may
                // each be null.
                val mode = first as WalletSecurityActivity.Mode?
                val mnemonic = second as String?
                val onCountChanged = third as Function0<Any?>
                val onRecoveryPhrase = fourth as Function1<Any?, Any?>
                val composer = owner as ComposeContext
                val flags = extra as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Only VIEW_PRIVATE_KEY passes the raw string to RecoveryKey. Every other
                    // mode, including null, shows it as a word list instead.
                    if (mode == WalletSecurityActivity.Mode.VIEW_PRIVATE_KEY) {
                        composer.startReplaceGroup(-1817607351)
                        RecoveryKey(mnemonic, onCountChanged, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1817516614)
                        // The string is split on single spaces, so "a  b" gives three entries with
                        // an empty one in the middle, and a null mnemonic gives an empty list.
                        val mnemonics = mnemonic?.split(" ") ?: emptyList()
                        val mnemonicState = MnemonicState.Display
                        val callbackChanged = composer.changed(onCountChanged)
                        var callback = composer.rememberedValue()
                        if (callbackChanged || callback === empty) {
                            // The wrapper around onCountChanged is rebuilt only when that callback
                            // changes. onRecoveryPhrase is passed straight through without being
                            // remembered.
                            callback = CallbackLambda(onCountChanged, 1.toByte())
                            composer.updateRememberedValue(callback)
                        }
                        MnemonicViews.mnemonicList(
                            mnemonicState,
                            mnemonics,
                            callback as Function1<Any?, Any?>,
                            null,
                            null,
                            null,
                            onRecoveryPhrase,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            16312
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Kind 4 uses first and second only to compare them and to ask iconForValue for a
                // trailing icon.
                val title = third as String
                val iconForValue = fourth as Function1<Any?, Int?>
                val rowScope = scope as RowContent
                val composer = owner as ComposeContext
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else unchangedBits)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // first and second are compared with equals. When they match, a 20-size check
                    // icon is drawn; otherwise a spacer of the same 20 size takes its place, so
                    // the title starts in the same position either way.
                    if (first == second) {
                        composer.startReplaceGroup(-555391692)
                        val checkIcon = PainterResources.painterResource(2131231709, 0, composer)
                        val tint = ColorValues.defaultTint
                        IconViews.icon(checkIcon, null, SizeModifiers.size(modifier, 20.0f), tint, composer, 3512, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-555014143)
                        LoadingIndicator.spacer(composer, SizeModifiers.size(modifier, 20.0f))
                        composer.end(false)
                    }
                    LoadingIndicator.spacer(composer, SizeModifiers.width(modifier, 5.0f))
                    // The title takes its colour from the current theme and fills the rest of the
                    // row through the row scope.
                    val textColor = (composer.consume(ThemeDefaults.defaultTheme) as ThemeColors).textColor
                    TextComposables.text(
                        title,
                        rowScope.fillRemaining(modifier, true),
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131064
                    )
                    // iconForValue maps the first capture to an optional drawable id. A null
                    // result emits an empty group, and any other value adds a 5-wide spacer and a
                    // 20-size icon after the title.
                    val number: Number? = iconForValue.invoke(first)
                    if (number == null) {
                        composer.startReplaceGroup(-554502675)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-554502674)
                        val iconRes = number.toInt()
                        LoadingIndicator.spacer(composer, SizeModifiers.width(modifier, 5.0f))
                        val trailingIcon = PainterResources.painterResource(iconRes, 0, composer)
                        val trailingTint = ColorValues.defaultTint
                        IconViews.icon(trailingIcon, null, SizeModifiers.size(modifier, 20.0f), trailingTint, composer, 3512, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Kind 5 reads its fields as the five-argument constructor with state fourth
                // places them. amount and amountState are the keys for the three percent chips.
                val amount = first as BigDecimal
                val amountState = fourth as MutableValue
                val controller = second as FieldController
                val scopeHandle = third as ScopeHandle
                val composer = owner as ComposeContext
                val flags = extra as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The row fills the width, is drawn on the theme's background colour with a
                    // rectangle shape, and is padded by 12 and 8.
                    val rowModifier = PaddingModifiers.padding(
                        BackgroundModifiers.background(
                            SizeModifiers.fillMaxWidth(modifier, 1.0f),
                            (composer.consume(ThemeDefaults.defaultTheme) as ThemeColors).backgroundColor,
                            rectangleShape
                        ),
                        12.0f,
                        8.0f
                    )
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(Arrangements.spaced, Alignments.centerVertically, composer, 6)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // This starts the row's layout node. While inserting, a new node is created
                    // from nodeFactory; otherwise the existing node is reused. The setters then
                    // write the measure policy, locals, key hash and modifier into it, in that
                    // order.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, ComposeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeKeys.setLocals)
                    NodeUpdater.set(composer, hashCode, ComposeKeys.setCompositeKeyHash)
                    NodeUpdater.update(composer)
                    NodeUpdater.set(composer, materialized, ComposeKeys.setModifier)
                    // The three percent chips each keep their own slot, and all three share the
                    // same two keys. The byte given to PercentAction (0, 1 and 2) pairs in order
                    // with the 25%, 50% and 100% labels.
                    val quarterChanged = composer.changed(amount) or composer.changed(amountState)
                    var quarterAction = composer.rememberedValue()
                    if (quarterChanged || quarterAction === empty) {
                        quarterAction = PercentAction(amount, amountState, 0.toByte())
                        composer.updateRememberedValue(quarterAction)
                    }
                    Chips.chip("25%", null, true, 0.0f, 0.0f, 0L, quarterAction as Function0<Any?>, composer, 390, 58)
                    val halfChanged = composer.changed(amount) or composer.changed(amountState)
                    var halfAction = composer.rememberedValue()
                    if (halfChanged || halfAction === empty) {
                        halfAction = PercentAction(amount, amountState, 1.toByte())
                        composer.updateRememberedValue(halfAction)
                    }
                    Chips.chip("50%", null, true, 0.0f, 0.0f, 0L, halfAction as Function0<Any?>, composer, 390, 58)
                    val fullChanged = composer.changed(amount) or composer.changed(amountState)
                    var fullAction = composer.rememberedValue()
                    if (fullChanged || fullAction === empty) {
                        fullAction = PercentAction(amount, amountState, 2.toByte())
                        composer.updateRememberedValue(fullAction)
                    }
                    Chips.chip("100%", null, true, 0.0f, 0.0f, 0L, fullAction as Function0<Any?>, composer, 390, 58)
                    val lastLabel = Strings.string(2132017477, composer)
                    val lastChanged = composer.changed(controller) or composer.changedInstance(scopeHandle)
                    var lastAction = composer.rememberedValue()
                    if (lastChanged || lastAction === empty) {
                        // The last chip's action is keyed on the field controller and scope handle
                        // instead of the amount. Unlike the percent chips, it passes false and 384
                        // where they pass true and 390.
                        lastAction = PairAction(controller, scopeHandle, 1.toByte())
                        composer.updateRememberedValue(lastAction)
                    }
                    Chips.chip(lastLabel, null, false, 0.0f, 0.0f, 0L, lastAction as Function0<Any?>, composer, 384, 58)
                    // end(true) closes the row node started for this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Kind 6 ignores the scope argument. The three click callbacks are each remembered
                // separately, keyed only on themselves.
                val context = first as Context
                val onTopItemClick = second as Function0<Any?>
                val onMiddleItemClick = third as Function0<Any?>
                val onBottomItemClick = fourth as Function0<Any?>
                val composer = owner as ComposeContext
                val flags = extra as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val centerHorizontally = Alignments.centerHorizontally
                    val base = EmptyModifier.INSTANCE
                    // The whole screen is one outer column padded by 20, arranged from the top and
                    // centred horizontally.
                    val columnModifier = PaddingModifiers.padding(base, 20.0f, 0.0f, 2)
                    val topArrangement = ArrangementTop.TOP
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeKeys.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setCompositeKeyHash = ComposeKeys.setCompositeKeyHash
                    NodeUpdater.set(composer, hashCode, setCompositeKeyHash)
                    NodeUpdater.update(composer)
                    val setModifier = ComposeKeys.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0f))
                    IconViews.icon(PainterResources.painterResource(2131232093, 0, composer), null, null, ColorValues.defaultTint, composer, 3128, 4)
                    // The description is formatted with a single argument built from the same
                    // string resource id that is later passed as the only link highlight.
                    val description = Strings.format(
                        2132017983,
                        arrayOf<Any?>(BuilderAppender.spacedString(20.0f, 2132017734, composer, composer, base)),
                        composer
                    )
                    val alignedText = AlignedText(centerHorizontally)
                    val highlights = arrayOf(Strings.string(2132017734, composer))
                    val contextChanged = composer.changedInstance(context)
                    var linkAction = composer.rememberedValue()
                    if (contextChanged || linkAction === empty) {
                        // The link handler captures the Context and is rebuilt only when a
                        // different Context instance arrives.
                        linkAction = ContextLambda(context, 8.toByte())
                        composer.updateRememberedValue(linkAction)
                    }
                    LinkTexts.linkText(
                        description,
                        alignedText,
                        highlights,
                        0L,
                        0,
                        0L,
                        0L,
                        linkAction as Function1<Any?, Any?>,
                        composer,
                        0,
                        120
                    )
                    LoadingIndicator.spacer(composer, SizeModifiers.height(base, 36.0f))
                    // The three setting items sit inside an inner column that is clipped to
                    // 8-rounded corners and filled with the theme's background colour.
                    val clipped = Clips.clip(base, RoundedShapes.rounded(8.0f))
                    val colorsLocal = ThemeDefaults.defaultTheme
                    val groupModifier = BackgroundModifiers.background(
                        clipped,
                        (composer.consume(colorsLocal) as ThemeColors).backgroundColor,
                        rectangleShape
                    )
                    val groupPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val groupHash = composer.compoundKeyHash.hashCode()
                    val groupLocals = composer.currentCompositionLocalMap
                    val groupMaterialized = ModifierMaterializer.materialize(composer, groupModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, groupPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, groupLocals, setLocals)
                    // For the inner column, this single helper call stands in for the separate
                    // hash set and update calls used on the outer column.
                    NodeHelpers.setHashAndUpdate(groupHash, composer, setCompositeKeyHash, composer)
                    NodeUpdater.set(composer, groupMaterialized, setModifier)
                    // Top item: rounded top corners.
                    val topShape = Clips.clip(base, RoundedShapes.roundedCorners(8.0f, 8.0f, 0.0f, 0.0f, 12))
                    val topChanged = composer.changed(onTopItemClick)
                    var topAction = composer.rememberedValue()
                    if (topChanged || topAction === empty) {
                        topAction = ClickForwarder(onTopItemClick, 22.toByte())
                        composer.updateRememberedValue(topAction)
                    }
                    // SettingsFlags.topItemEnabled picks which of two value strings is shown. Each
                    // choice has its own group key, so switching between them swaps groups rather
                    // than reusing one.
                    SettingItems.item(
                        0,
                        composer,
                        Clickables.clickable(topShape, false, null, null, topAction as Function0<Any?>, 15),
                        Strings.string(2132017728, composer),
                        if (SettingsFlags.topItemEnabled()) GroupedStrings.string(composer, -1722758356, 2132017185, composer, false)
                        else GroupedStrings.string(composer, -1722757200, 2132017807, composer, false)
                    )
                    val middleChanged = composer.changed(onMiddleItemClick)
                    var middleAction = composer.rememberedValue()
                    if (middleChanged || middleAction === empty) {
                        middleAction = ClickForwarder(onMiddleItemClick, 23.toByte())
                        composer.updateRememberedValue(middleAction)
                    }
                    val middleModifier = Clickables.clickable(base, false, null, null, middleAction as Function0<Any?>, 15)
                    val middleTitle = Strings.string(2132017726, composer)
                    val middleGroupKey: Int
                    val middleValueRes: Int
                    // The middle item's value is chosen the same way as the top's, through a local
                    // key and resource pair. This item keeps the unclipped base, so only the top
                    // and bottom items get rounded corners.
                    if (SettingsFlags.middleItemEnabled()) {
                        middleGroupKey = -1722748560
                        middleValueRes = 2132017259
                    } else {
                        middleGroupKey = -1722747283
                        middleValueRes = 2132017261
                    }
                    SettingItems.item(
                        0,
                        composer,
                        middleModifier,
                        middleTitle,
                        GroupedStrings.string(composer, middleGroupKey, middleValueRes, composer, false)
                    )
                    // Bottom item: rounded bottom corners.
                    val bottomShape = Clips.clip(base, RoundedShapes.roundedCorners(0.0f, 0.0f, 8.0f, 8.0f, 3))
                    val bottomChanged = composer.changed(onBottomItemClick)
                    var bottomAction = composer.rememberedValue()
                    if (bottomChanged || bottomAction === empty) {
                        bottomAction = ClickForwarder(onBottomItemClick, 24.toByte())
                        composer.updateRememberedValue(bottomAction)
                    }
                    SettingItems.item(
                        0,
                        composer,
                        Clickables.clickable(bottomShape, false, null, null, bottomAction as Function0<Any?>, 15),
                        Strings.string(2132017979, composer),
                        if (SettingsFlags.bottomItemEnabled()) GroupedStrings.string(composer, -1722734804, 2132017185, composer, false)
                        else GroupedStrings.string(composer, -1722733648, 2132017807, composer, false)
                    )
                    // end(true) closes only the inner grouped column. The outer column stays open
                    // for the weighted spacer, the footer text and the closing spacer.
                    composer.end(true)
                    // A weighted spacer with weight 1 separates the settings group from the footer
                    // text.
                    LoadingIndicator.spacer(composer, WeightModifier(1.0f, true))
                    // The footer uses the theme's secondary text colour at 14 sp, with
                    // TextAlignment(3).
                    TextComposables.text(
                        Strings.string(2132017982, composer),
                        null,
                        (composer.consume(colorsLocal) as ThemeColors).secondaryTextColor,
                        SpUnits.sp(14),
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        130546
                    )
                    // No other end call in this branch closes the outer column's node, so this
                    // helper, passed true, adds the last 20 spacer and ends that node.
                    Helpers.spacerAndEnd(base, 20.0f, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Kind 7 reads its fields as the five-argument constructor with state fourth
                // places them.
                val onSelect = first as Function1<Any?, Any?>
                val state = fourth as MutableValue
                val otherState = second as MutableValue
                val extraState = third as MutableValue
                val composer = owner as ComposeContext
                val flags = extra as Int
                // disabled is always false, so this condition works exactly like the other kinds':
                // false only when bits 0 and 4 give exactly 16.
                if (composer.shouldExecute(flags and 1, if ((flags and 0x11) != 16) true else disabled)) {
                    val selectChanged = composer.changed(onSelect)
                    var clickAction = composer.rememberedValue()
                    if (selectChanged || clickAction === empty) {
                        // The click action captures onSelect and all three states, but it is
                        // rebuilt only when onSelect changes. New state objects alone leave the
                        // earlier action in place.
                        val action = StateAction(onSelect, state, otherState, extraState, 25.toByte())
                        composer.updateRememberedValue(action)
                        clickAction = action
                    }
                    // The text button uses the remembered action, padding of 4 and 3 around the
                    // shared base, and ButtonContents.label as its content.
                    Buttons.textButton(
                        clickAction as Function0<Any?>,
                        PaddingModifiers.padding(modifier, 4.0f, 3.0f),
                        null,
                        ButtonContents.label,
                        composer,
                        805306416,
                        508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Kind 8 reads its base modifier from the scope argument and never reads extra.
                // The cursor colour may be null.
                val cursorColor = first as BoxedColor?
                val fieldState = second as FieldState
                val textValue = third as TextValue
                val offsetMapping = fourth as TextOffsetMapping
                val baseModifier = scope as UiModifier
                val composer = owner as ComposeContext
                // This replace group opens on every call and closes just before the return, so
                // both paths below sit inside it.
                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(TextLocals.cursorBlink) as Boolean
                val blinkChanged = composer.changed(blinkEnabled)
                var animationValue = composer.rememberedValue()
                if (blinkChanged || animationValue === empty) {
                    // The cursor animation is recreated only when the composition's cursor-blink
                    // setting changes.
                    animationValue = CursorAnimation(blinkEnabled)
                    composer.updateRememberedValue(animationValue)
                }
                val animation = animationValue as CursorAnimation
                // A packed value of 16 turns the cursor drawing off.
                val colorSpecified = if (cursorColor != null && cursorColor.packed == 16L) 0 else specifiedFlag
                // The cursor is drawn only when all four hold: the window is focused, the field
                // has focus, the selection is collapsed, and the colour is not packed as 16. A
                // null colour still counts as specified.
                if ((composer.consume(TextLocals.windowInfo) as WindowStateImpl).isFocused() &&
                    fieldState.hasFocus() &&
                    SelectionRange.isCollapsed(textValue.selection) &&
                    colorSpecified != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = textValue.text
                    val selection = textValue.selection
                    // The launched block is keyed on the text and the wrapped selection, and the
                    // block itself is rebuilt only when the animation instance changes.
                    val selectionKey = SelectionRange(selection)
                    val animationChanged = composer.changedInstance(animation)
                    var blinkTask = composer.rememberedValue()
                    if (animationChanged || blinkTask === empty) {
                        blinkTask = CoroutineBlock(animation, null, 20.toByte())
                        composer.updateRememberedValue(blinkTask)
                    }
                    Effects.launched(text, selectionKey, blinkTask as Function2<Any?, Any?, Any?>, composer)
                    val drawChanged = composer.changedInstance(animation) or composer.changedInstance(offsetMapping) or
                        composer.changed(textValue) or composer.changedInstance(fieldState) or composer.changed(cursorColor)
                    var drawBlock = composer.rememberedValue()
                    if (drawChanged || drawBlock === empty) {
                        // The drawer captures the animation, offset mapping, text value, field
                        // state and colour, and is rebuilt when any of those five changes.
                        val drawer = CursorDrawer(animation, offsetMapping, textValue, fieldState, cursorColor)
                        composer.updateRememberedValue(drawer)
                        drawBlock = drawer
                    }
                    // Only this path wraps baseModifier. When the cursor is not drawn, modifier
                    // keeps its starting value.
                    modifier = DrawModifiers.drawWithContent(baseModifier, drawBlock as Function1<Any?, Any?>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                }
                composer.end(false)
                // When the cursor is not drawn, this is EmptyModifier.INSTANCE, not baseModifier.
                return modifier
            }
            else -> {
                // Every kind outside 0 to 8 lands here. The invoke arguments become a String key
                // and two EntryValue values and are handed unchanged to onEntry.
                val onEntry = first as TriFunction
                val doneState = fourth as MutableValue
                val onDone = second as Function0<Any?>
                val onStep = third as Function1<Any?, Any?>
                val key = scope as String
                val start = owner as EntryValue
                val end = extra as EntryValue
                onEntry.invoke(key, start, end)
                // After onEntry returns, doneState is set to true, then onDone runs, then onStep
                // receives 1. If onEntry throws, none of these three run.
                doneState.setValue(true)
                onDone.invoke()
                onStep.invoke(1)
                return Unit
            }
        }
    }

    /**
     * The four captures are stored in field order and kind comes last, so a caller passes the
     * values in the same order that the branches read first to fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Here kind comes first and the state argument goes into fourth, not first. This matches the
     * branches that cast fourth to MutableValue, which are kinds 0, 5 and 7 and the else branch.
     */
    constructor(kind: Byte, state: MutableValue?, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.fourth = state
        this.second = second
        this.third = third
    }
}
