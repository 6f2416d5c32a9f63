/*
 * Renders one item of a lazy list in Compose, with the byte kind choosing which of five item
 * layouts to draw from the captured list, state and two callbacks. Each invoke call receives the
 * item scope, the item index, the composer and the changed flags. It casts the captured fields to
 * the types that kind expects, then fills in any missing change bits before asking the composer
 * whether the item can be skipped. When the body runs, it wraps per-item handlers in remembered
 * lambdas, so the same instance is reused until the handler or the item changes, and calls a row
 * composable inside a replace group. Kind 1 emits layout nodes directly and chooses between a
 * delete button, a text key and a loading indicator.
 */
package unnamed

import androidx.compose.ui.Modifier
import android.content.Context
import one.mixin.android.ui.home.web3.market.PerpetualMarketBadgeStyle

/**
 * Captures the values an item renderer needs; invoke reads these fields afresh on every call and
 * never reassigns them.
 */
class ComposeItemLambda : ComposeLambda7 {
    /**
     * Chooses the branch of invoke: 0, 1, 2 and 3 each have their own layout, and every other
     * value falls through to the tab layout.
     */
    @JvmField
    val kind: Byte

    /**
     * Backing list that invoke indexes with the index argument; the element is cast to the type
     * the kind expects, so an element of another type throws ClassCastException.
     */
    @JvmField
    val items: List<*>

    /**
     * Kind-specific context, depending on kind: an ItemState, an Android Context, a
     * MarketPageUiState, a PerpsMarketListUiState or a StateMap of tab states.
     */
    @JvmField
    val state: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val handler: ContentHolder

    /**
     * Takes the handler before the callback and types the callback as a function; otherwise it
     * sets the same five fields as the other constructor.
     */
    constructor(items: List<*>, state: Any?, handler: ContentHolder, callback: Function1<*, *>, kind: Byte) {
        this.kind = kind
        this.items = items
        this.state = state
        this.handler = handler
        this.callback = callback
    }

    /**
     * Variant that takes the callback as Any?, which the fallback kind needs because it stores a
     * StateMap of icons there.
     */
    constructor(items: List<*>, state: Any?, callback: Any?, handler: ContentHolder, kind: Byte) {
        this.kind = kind
        this.items = items
        this.state = state
        this.callback = callback
        this.handler = handler
    }

    /**
     * Every argument arrives untyped and is cast inside the branch for the current kind, so a
     * caller passing the wrong types fails at the cast rather than here.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val currentKind = kind
        val modifier = Modifier
        // Sentinel the composer returns from rememberedValue while a slot holds nothing yet; the
        // identity comparison against it detects the first composition.
        val emptyValue = ComposerConstants.EMPTY
        val handlerValue = handler
        val callbackValue = callback
        val stateValue = state
        val itemList = items
        // Each kind renders a different kind of list item
        when (currentKind.toInt()) {
            0 -> {
                val holder = scope as ReceiverHolder
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                var dirty = (changedArg as Number).toInt()
                val deleteHandler = handlerValue as Function1<*, *>
                val clickHandler = callbackValue as Function1<*, *>
                // Fill in the changed flags for the scope and the index when the caller left them unset
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(holder)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 0x20 else 16
                }
                // The second argument is false only when the masked flags equal 146, meaning bit 0
                // is clear and bits 2, 16 and 128 are set, so scope and index were both reported
                // unchanged; in the example above 18 masks to 18, not 146.
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    val item = itemList[index] as ItemModel
                    // The fixed key lets the composer match this item's slots across
                    // recompositions; the group must be closed by endReplaceGroup before the
                    // branch ends.
                    composer.startReplaceGroup(-1647392183)
                    val state = stateValue as ItemState
                    var invalid = composer.changed(clickHandler) or composer.changedInstance(item)
                    var rememberedValue = composer.rememberedValue()
                    // The click lambda is rebuilt only when the click handler or the item changed,
                    // or when no value was stored yet; otherwise the cached instance is passed, so
                    // AddressDialogPanel receives a stable argument.
                    if (invalid || rememberedValue === emptyValue) {
                        rememberedValue = ItemCallbackLambda(clickHandler, item, 0.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    // Same remembering pattern for the delete action, held in the next slot, so
                    // the two remembers must stay in this order to keep slot positions consistent.
                    invalid = composer.changed(deleteHandler) or composer.changedInstance(item)
                    rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === emptyValue) {
                        rememberedValue = ItemCallbackLambda(deleteHandler, item, 1.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onDelete = rememberedValue as Function0<*>
                    AddressDialogPanels.AddressDialogPanel(item, state, onClick, onDelete, composer, 8)
                    composer.endReplaceGroup()
                } else {
                    // Nothing relevant changed, so the composer jumps past this item's content and
                    // keeps what it composed before.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val setModifier = ComposeKeys.SET_MODIFIER
                val setKeyHash = ComposeKeys.SET_KEY_HASH
                val setLocals = ComposeKeys.SET_LOCALS
                val setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY
                // Here the scope argument itself is compared with composer.changed, while the
                // displayed entry still comes from items at index.
                val entryModel = scope as EntryModel
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                var dirty = (changedArg as Number).toInt()
                val onEntry = callbackValue as Function1<*, *>
                val alignment = ComposeEnumHelper.ALIGNMENT
                val onDeleteClick = handlerValue as Function0<*>
                val context = stateValue as Context
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(entryModel)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 0x20 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    val entry = itemList[index] as String
                    composer.startReplaceGroup(-915563802)
                    // The entry string selects the content: "<<" draws a delete icon, any other
                    // non-empty text draws that text, and an empty string draws a loading
                    // indicator; for example "5" takes the text branch.
                    val isDelete = entry == "<<"
                    val bg = UrlActions.EMPTY_MARKER
                    val nodeFactory = NodeFactories.layoutNode
                    if (isDelete) {
                        composer.startReplaceGroup(-915556177)
                        // A 64-unit square clipped to the shared shape and filled with the
                        // background colour read from the theme's colour local.
                        val mod = Modifier2.background(
                            ClipModifier.clip(PaddingModifier.size(modifier, 64.0f), ClipShapes.SHAPE),
                            (composer.consume(ThemeDefaults.LOCAL_COLORS) as ColorScheme2).backgroundColor,
                            bg
                        )
                        // The delete lambda captures the Context and the delete handler, so a
                        // change to either replaces the remembered instance.
                        val invalid = composer.changedInstance(context) or composer.changed(onDeleteClick)
                        var rememberedValue = composer.rememberedValue()
                        if (invalid || rememberedValue === emptyValue) {
                            rememberedValue = ClickActionLambda(context, onDeleteClick, 12.toByte())
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val btnMod = ClickableModifiers.clickable(mod, false, null, null, rememberedValue as () -> Unit, 15)
                        val rowPolicy = TextFieldComposer.measurePolicy(alignment, false)
                        val hash = composer.compoundKeyHash.hashCode()
                        val curComp = composer.currentCompositionLocalMap
                        val finalMod = ModifierMaterializer.materialize(composer, btnMod)
                        // Emits a layout node by hand: it creates the node when inserting or
                        // reuses the existing one, then applies the measure policy, composition
                        // locals, key hash and modifier before composing children, and closes with
                        // endNode.
                        composer.startNode()
                        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                        ComposerHelper.update(composer, rowPolicy, setMeasurePolicy)
                        ComposerHelper.update(composer, curComp, setLocals)
                        BuilderFinisher.applyKeyHash(hash, composer, setKeyHash, composer)
                        ComposerHelper.update(composer, finalMod, setModifier)
                        // Delete icon drawn at 24 units, with "Delete" as its description, inside
                        // the 64-unit button.
                        StyledBlocks.drawStyledBlock(
                            PainterResources.load(2131231855, 0, composer),
                            "Delete",
                            PaddingModifier.size(modifier, 24.0f),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            0x1b8,
                            120
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (entry.length > 0) {
                        composer.startReplaceGroup(-914651194)
                        val bgMod = ClipModifier.clip(PaddingModifier.size(modifier, 64.0f), ClipShapes.SHAPE)
                        val themeChanged = ThemeDefaults.LOCAL_COLORS
                        val mod = Modifier2.background(bgMod, (composer.consume(themeChanged) as ColorScheme2).backgroundColor, bg)
                        // The text key's lambda also captures the entry, so a changed string
                        // invalidates it as well.
                        val invalid = composer.changedInstance(context) or composer.changed(onEntry) or composer.changed(entry)
                        var rememberedValue = composer.rememberedValue()
                        if (invalid || rememberedValue === emptyValue) {
                            rememberedValue = TextClickLambda(context, onEntry, entry)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val btnMod = ClickableModifiers.clickable(mod, false, null, null, rememberedValue as () -> Unit, 15)
                        val rowPolicy = TextFieldComposer.measurePolicy(alignment, false)
                        val hash = composer.compoundKeyHash.hashCode()
                        val curComp = composer.currentCompositionLocalMap
                        val finalMod = ModifierMaterializer.materialize(composer, btnMod)
                        composer.startNode()
                        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                        ComposerHelper.update(composer, rowPolicy, setMeasurePolicy)
                        ComposerHelper.update(composer, curComp, setLocals)
                        BuilderFinisher.applyKeyHash(hash, composer, setKeyHash, composer)
                        ComposerHelper.update(composer, finalMod, setModifier)
                        // The text is 24 sp in the theme text colour, read from the same colour
                        // local as the background.
                        val fontSize = SpUnits.sp(24)
                        val style = FontStyles.ENTRY_WEIGHT
                        TextWidgets.text(
                            entry, null, (composer.consume(themeChanged) as ColorScheme2).textColor, fontSize, style,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x30C00, 0, 0x1FFD2
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Empty entries show only a 64-unit loading indicator with no click
                        // handling.
                        composer.startReplaceGroup(-913774018)
                        Indicators.LoadingIndicator(composer, PaddingModifier.size(modifier, 64.0f))
                        composer.endReplaceGroup()
                    }
                    // Closes the outer group opened before the three-way choice; each inner branch
                    // closes its own group first.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val holder = scope as ReceiverHolder
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                var dirty = (changedArg as Number).toInt()
                val onItemClick = callbackValue as Function1<*, *>
                val onItemKey = handlerValue as Function2<*, *, *>
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(holder)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 0x20 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    val item = itemList[index] as AssetModel
                    composer.startReplaceGroup(-627974433)
                    // Sign and loading flag are read from the page state on each composition and
                    // passed straight to AssetRow.
                    val uiState = stateValue as MarketPageUiState
                    val signValue = uiState.sign
                    val isLoading = uiState.isLoading()
                    var invalid = composer.changed(onItemKey) or composer.changedInstance(item)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === emptyValue) {
                        // The key provider is remembered against the two-argument handler and the
                        // item; the click action is remembered separately against the one-argument
                        // handler.
                        rememberedValue = ItemKeyProvider(onItemKey, item, 17.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val keyProvider = rememberedValue as Function1<*, *>
                    invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === emptyValue) {
                        rememberedValue = ClickActionLambda(onItemClick, item, 19.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    AssetRows.AssetRow(item, signValue, isLoading, keyProvider, rememberedValue as Function0<*>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val holder = scope as ReceiverHolder
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                var dirty = (changedArg as Number).toInt()
                val onBadgeClick = callbackValue as Function1<*, *>
                val onBadgeToggle = handlerValue as ComposeFunction3
                val listState = stateValue as PerpsMarketListUiState
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(holder)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 0x20 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    val item = itemList[index] as BadgeItem
                    composer.startReplaceGroup(-1158126149)
                    val key = item.key()
                    // An explicit override for the item's key wins, and membership in enabledKeys
                    // decides only when the map has no entry. Example: if overrides maps the key
                    // to false and enabledKeys contains it, enabled is false.
                    val override = listState.overrides[key] as Boolean?
                    val enabled = override ?: listState.enabledKeys.contains(key)
                    val hasValue = listState.hasValue
                    val badgeStyle = PerpetualMarketBadgeStyle.LEVERAGE
                    // The toggle callback captures enabled, so the enabled flag joins the handler
                    // and the item in the invalidation check.
                    var invalid = composer.changed(onBadgeToggle) or composer.changedInstance(item) or composer.changedBoolean(enabled)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === emptyValue) {
                        rememberedValue = BadgeToggleCallback(onBadgeToggle, item, enabled)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onToggle = rememberedValue as Function1<*, *>
                    val enabledKey = item.key()
                    // A key listed in lockedKeys makes the badge unclickable, whether or not it is
                    // enabled.
                    val canClick = !listState.lockedKeys.contains(enabledKey)
                    invalid = composer.changed(onBadgeClick) or composer.changedInstance(item)
                    rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === emptyValue) {
                        rememberedValue = BadgeClickCallback(onBadgeClick, item, 2.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Every badge in this kind is drawn with the leverage style.
                    BadgeRows.BadgeComposable(item, enabled, hasValue, badgeStyle, onToggle, canClick, rememberedValue as Function0<*>, composer, 3072, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val holder = scope as ReceiverHolder
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                var dirty = (changedArg as Number).toInt()
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(holder)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 0x20 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    // Fallback kind: the tab state is looked up by the item's state key and the
                    // icon by a key reached through the item's nested content; both are casts, so
                    // a missing entry or one of another type fails.
                    val item = itemList[index] as TabItem
                    composer.startReplaceGroup(-1733784570)
                    val tabStates = stateValue as StateMap
                    val tabState = tabStates[item.stateKey()] as TabState
                    val iconMap = callbackValue as StateMap
                    val iconRes = iconMap[item.content().asset().token().details().icon().source().iconKey()] as IconResource
                    val onTabSelected = handlerValue as ComposeFunction3
                    TabRows.TabComposable(item, tabState, iconRes, onTabSelected, composer, 0x240)
                    // Adds 8 units of vertical space after each tab row.
                    Helpers.verticalSpace(modifier, 8.0f, composer, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is always Unit; the item's output is produced only through the composer.
        return Unit
    }
}
