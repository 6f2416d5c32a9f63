/*
 * Supplies the composable content of a ComposeView for a wallet item or position screen, as a
 * two-argument function taking the composer and its change flags. Kind 0 wraps the content in the
 * app theme, picks dark or light from the view's context, and builds a kind 1 instance from the
 * same fields as the themed content. Kind 1 shows an item detail when item is set. Otherwise, when
 * entry is set, its status selects a closed or open position detail, and with neither set it
 * leaves an empty group. Each screen remembers a flow from the view model keyed on an id and
 * collects it as state, launches effects, and passes remembered callbacks to a DetailScreens
 * function; those callbacks are rebuilt only when their inputs change.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.Flow

/**
 * The private primary constructor takes kind explicitly; the two public ones differ only in
 * parameter order and fix kind at 1 or 0.
 */
class ComposeContentFunction private constructor(val kind: Byte, val composeView: ComposeView, val item: WalletItem?, val viewModel: WalletViewModelHolder, val entry: PositionRecord?) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0.toByte() -> {
                p1 as ComposerState
                p2 as Int
                // The low bits of p2 decide whether the body runs: p2 and 3 equal to 2 passes
                // false as the second argument, any other value passes true, and p2 and 1 is
                // passed as it is.
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    val context = composeView.context
                    AppThemes.appTheme(
                        ContextUtils.isDarkTheme(context),
                        ComposableLambdas.rememberLambda(
                            -2098055869, ComposeContentFunction(item, viewModel, composeView, entry), p1),
                        p1, 48, 0)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                // The show-about-encrypted state is fetched once here, and its value is read in
                // whichever branch runs.
                val showState = viewModel.showAboutEncrypted
                p1 as ComposerState
                p2 as Int
                if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    var position: Int? = null
                    // EMPTY marks a slot with no remembered value yet, so each remember block
                    // below also runs on first composition.
                    val empty = ComposerKeys.EMPTY
                    var item = this.item
                    if (item != null) {
                        // Each branch sits in its own replace group with a distinct key, so the
                        // remembered slots of one branch are not read as another's when item or
                        // entry switches.
                        p1.startReplaceGroup(1476783607)
                        val scope = viewModel.T()
                        val idChanged = p1.changed(item.itemId())
                        // Remembered values are read in call order, so adding, removing or
                        // reordering any remember block shifts every later slot.
                        var flow = p1.rememberedValue()
                        if (idChanged || flow === empty) {
                            // The flow is created again only when the item id changes, not on
                            // every recomposition.
                            flow = viewModel.walletViewModel().observe(item.itemId())
                            p1.updateRememberedValue(flow)
                        }
                        // The original item is the initial value, so content can show it before
                        // the flow emits.
                        val self = StateCollectors.collectAsState(flow as Flow<*>, item, p1, 0)
                        val itemKey = item.itemId()
                        val effectChanged = p1.changedInstance(scope) or p1.changedInstance(viewModel) or p1.changed(item)
                        var itemEffect = p1.rememberedValue()
                        if (effectChanged || itemEffect === empty) {
                            // The effect lambda is rebuilt when the scope, the view model or the
                            // item changes, and it is launched with the item id and scope.
                            itemEffect = ItemEffect(scope, viewModel, item, null)
                            p1.updateRememberedValue(itemEffect)
                        }
                        Effects.launched(itemKey, scope, itemEffect as Function2<*, *, *>, p1)
                        val selfValue = self.value
                        val stateChanged = p1.changed(self) or p1.changedInstance(viewModel)
                        var stateEffect = p1.rememberedValue()
                        if (stateChanged || stateEffect === empty) {
                            stateEffect = ItemStateEffect(self, viewModel, null)
                            p1.updateRememberedValue(stateEffect)
                        }
                        // This launch is given the collected value, so the state effect is tied to
                        // what the flow last produced.
                        Effects.launched(p1, selfValue, stateEffect as Function2<*, *, *>)
                        // Prefer the latest observed item over the initial one
                        val latest = self.value as WalletItem?
                        if (latest != null) {
                            item = latest
                        }
                        val showAboutEncrypted = showState.value as Boolean
                        val holderChanged = p1.changedInstance(viewModel)
                        var holderCallback = p1.rememberedValue()
                        if (holderChanged || holderCallback === empty) {
                            holderCallback = HolderAction(viewModel, 4)
                            p1.updateRememberedValue(holderCallback)
                        }
                        // item may now be the observed one, so changed(item) here rebuilds the
                        // item callbacks when the flow emits a different item.
                        val primaryChanged = p1.changedInstance(viewModel) or p1.changed(item)
                        var itemPrimaryCallback = p1.rememberedValue()
                        if (primaryChanged || itemPrimaryCallback === empty) {
                            itemPrimaryCallback = ItemAction(viewModel, item, 2)
                            p1.updateRememberedValue(itemPrimaryCallback)
                        }
                        val secondaryChanged = p1.changedInstance(viewModel) or p1.changed(item)
                        var itemSecondaryCallback = p1.rememberedValue()
                        if (secondaryChanged || itemSecondaryCallback === empty) {
                            itemSecondaryCallback = ItemAction(viewModel, item, 0)
                            p1.updateRememberedValue(itemSecondaryCallback)
                        }
                        val viewChanged = p1.changedInstance(composeView)
                        var viewCallback = p1.rememberedValue()
                        if (viewChanged || viewCallback === empty) {
                            viewCallback = ViewAction(composeView, 1)
                            p1.updateRememberedValue(viewCallback)
                        }
                        // The callbacks passed are the remembered instances, so the screen gets
                        // the same objects across recompositions until their inputs change.
                        DetailScreens.itemContent(item, showAboutEncrypted,
                            holderCallback as Function0<*>,
                            itemPrimaryCallback as Function0<*>,
                            itemSecondaryCallback as Function0<*>,
                            viewCallback as Function0<*>,
                            p1, 0)
                        p1.endReplaceGroup()
                    } else if (entry != null) {
                        p1.startReplaceGroup(1479302884)
                        // Only the exact status "close" selects the closed layout; any other
                        // status takes the open one.
                        if (entry.status() == "close") {
                            p1.startReplaceGroup(1479259019)
                            val idChanged = p1.changed(entry.itemId())
                            var flow = p1.rememberedValue()
                            if (idChanged || flow === empty) {
                                flow = viewModel.walletViewModel().observe(entry.itemId())
                                p1.updateRememberedValue(flow)
                            }
                            // With null as the initial value, position stays null until the flow
                            // emits a non-null item.
                            val observed = StateCollectors.collectAsState(flow as Flow<*>, null, p1, 48).value as WalletItem?
                            if (observed != null) {
                                position = observed.position()
                            }
                            val showAboutEncrypted = showState.value as Boolean
                            val holderChanged = p1.changedInstance(viewModel)
                            var holderCallback = p1.rememberedValue()
                            if (holderChanged || holderCallback === empty) {
                                holderCallback = HolderAction(viewModel, 1)
                                p1.updateRememberedValue(holderCallback)
                            }
                            val positionChanged = p1.changedInstance(viewModel) or p1.changed(entry)
                            var positionCallback = p1.rememberedValue()
                            if (positionChanged || positionCallback === empty) {
                                positionCallback = PositionAction(viewModel, entry, 0)
                                p1.updateRememberedValue(positionCallback)
                            }
                            // position is part of the check, so this callback is rebuilt once the
                            // observed position arrives or changes.
                            val deferredChanged = p1.changedInstance(viewModel) or p1.changed(entry) or p1.changed(position)
                            var deferredCallback = p1.rememberedValue()
                            if (deferredChanged || deferredCallback === empty) {
                                deferredCallback = DeferredAction(viewModel, entry, position, 19)
                                p1.updateRememberedValue(deferredCallback)
                            }
                            val secondHolderChanged = p1.changedInstance(viewModel)
                            var secondHolderCallback = p1.rememberedValue()
                            if (secondHolderChanged || secondHolderCallback === empty) {
                                secondHolderCallback = HolderAction(viewModel, 2)
                                p1.updateRememberedValue(secondHolderCallback)
                            }
                            val viewChanged = p1.changedInstance(composeView)
                            var viewCallback = p1.rememberedValue()
                            if (viewChanged || viewCallback === empty) {
                                viewCallback = ViewAction(composeView, 2)
                                p1.updateRememberedValue(viewCallback)
                            }
                            DetailScreens.closedPositionContent(entry, position, showAboutEncrypted,
                                holderCallback as Function0<*>,
                                positionCallback as Function0<*>,
                                deferredCallback as Function0<*>,
                                secondHolderCallback as Function0<*>,
                                viewCallback as Function0<*>,
                                p1, 0)
                            // Closes the inner group of the closed layout; the outer entry group
                            // is closed after the if.
                            p1.endReplaceGroup()
                        } else {
                            p1.startReplaceGroup(1481092545)
                            val idChanged = p1.changed(entry.itemId())
                            var flow = p1.rememberedValue()
                            if (idChanged || flow === empty) {
                                flow = viewModel.walletViewModel().observe(entry.itemId())
                                p1.updateRememberedValue(flow)
                            }
                            // The state object itself is kept here, not its value, and
                            // DeferredAction receives it below.
                            val observedState = StateCollectors.collectAsState(flow as Flow<*>, null, p1, 48)
                            val scope = viewModel.T()
                            val entryKey = entry.itemId()
                            val effectChanged = p1.changedInstance(scope) or p1.changedInstance(viewModel) or p1.changed(entry)
                            var positionEffect = p1.rememberedValue()
                            if (effectChanged || positionEffect === empty) {
                                positionEffect = PositionEffect(scope, viewModel, entry, null)
                                p1.updateRememberedValue(positionEffect)
                            }
                            // The effect lambda is rebuilt when the scope, the view model or the
                            // entry changes, and it is launched with the entry id and scope.
                            Effects.launched(entryKey, scope, positionEffect as Function2<*, *, *>, p1)
                            val showAboutEncrypted = showState.value as Boolean
                            val holderChanged = p1.changedInstance(viewModel)
                            var holderCallback = p1.rememberedValue()
                            if (holderChanged || holderCallback === empty) {
                                holderCallback = HolderAction(viewModel, 3)
                                p1.updateRememberedValue(holderCallback)
                            }
                            val positionChanged = p1.changedInstance(viewModel) or p1.changed(entry)
                            var positionCallback = p1.rememberedValue()
                            if (positionChanged || positionCallback === empty) {
                                positionCallback = PositionAction(viewModel, entry, 1)
                                p1.updateRememberedValue(positionCallback)
                            }
                            // The state holder, rather than its current value, is compared here
                            // and captured by the callback.
                            val deferredChanged = p1.changedInstance(viewModel) or p1.changed(observedState) or p1.changed(entry)
                            var deferredCallback = p1.rememberedValue()
                            if (deferredChanged || deferredCallback === empty) {
                                deferredCallback = DeferredAction(viewModel, observedState, entry)
                                p1.updateRememberedValue(deferredCallback)
                            }
                            val secondHolderChanged = p1.changedInstance(viewModel)
                            var secondHolderCallback = p1.rememberedValue()
                            if (secondHolderChanged || secondHolderCallback === empty) {
                                secondHolderCallback = HolderAction(viewModel, 5)
                                p1.updateRememberedValue(secondHolderCallback)
                            }
                            val thirdHolderChanged = p1.changedInstance(viewModel)
                            var thirdHolderCallback = p1.rememberedValue()
                            if (thirdHolderChanged || thirdHolderCallback === empty) {
                                thirdHolderCallback = HolderAction(viewModel, 6)
                                p1.updateRememberedValue(thirdHolderCallback)
                            }
                            val viewChanged = p1.changedInstance(composeView)
                            var viewCallback = p1.rememberedValue()
                            if (viewChanged || viewCallback === empty) {
                                viewCallback = ViewAction(composeView, 3)
                                p1.updateRememberedValue(viewCallback)
                            }
                            DetailScreens.openPositionContent(entry, showAboutEncrypted,
                                holderCallback as Function0<*>,
                                positionCallback as Function0<*>,
                                deferredCallback as Function0<*>,
                                secondHolderCallback as Function0<*>,
                                thirdHolderCallback as Function0<*>,
                                viewCallback as Function0<*>,
                                p1, 0)
                            p1.endReplaceGroup()
                        }
                        // Closes the outer entry group opened before the status check, for both
                        // layouts.
                        p1.endReplaceGroup()
                    } else {
                        // With neither item nor entry, an empty group with its own key is recorded
                        // and nothing is drawn.
                        p1.startReplaceGroup(1484741183)
                        p1.endReplaceGroup()
                    }
                } else {
                    // Skips the whole body when the change flags allow it.
                    p1.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Parameters start with item; this builds kind 1, the screen content.
     */
    constructor(
        item: WalletItem?,
        viewModel: WalletViewModelHolder,
        composeView: ComposeView,
        entry: PositionRecord?
    ) : this(1, composeView, item, viewModel, entry)

    /**
     * Parameters start with composeView; this builds kind 0, the themed wrapper.
     */
    constructor(
        composeView: ComposeView,
        item: WalletItem?,
        viewModel: WalletViewModelHolder,
        entry: PositionRecord?
    ) : this(0, composeView, item, viewModel, entry)
}
