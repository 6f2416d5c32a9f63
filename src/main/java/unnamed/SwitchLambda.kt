/*
 * Bundles many unrelated one-argument callbacks into one Function1 class, told apart by a kind
 * byte set at construction. Each instance keeps three captured values, and invoke casts them and
 * its argument to the types its kind expects. Branches register lazy list or grid items, update
 * mutable holders, show dialogs or screens, bind SQL-style parameters, collect channels, or build
 * a text context menu. The captured values are read but never reassigned, so any state shared
 * between calls lives inside the holders and boxes passed in. A kind whose captured types do not
 * match its branch fails with a ClassCastException at the first cast.
 */
package unnamed

import android.content.Context
import android.widget.EditText
import com.valtatix.android.Core
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.engine.use_case.calls.SessionAuthenticateUseCase
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TasksKt
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.vo.Plan

/**
 * The three captured slots have no fixed meaning; each branch of invoke gives them its own types.
 * Most branches return Unit, but kinds 3 and 11 return a DisposeAction, 17 returns a release
 * action or null, 25 returns a range, and 20, 21 and 24 return whatever their helper returns.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * Always builds a kind 9 instance, so invoke treats second as the list holder, first as the
     * footer state and third as the footer actions; the parameter order differs from the primary
     * constructor.
     */
    constructor(second: MutableValueHolder, first: FooterState, third: FooterActions) : this(first, second, third, 9)

    /**
     * Takes third before second, then forwards them to the primary constructor in the usual first,
     * second, third order.
     */
    constructor(first: Any?, third: Any?, second: MutableValueHolder, kind: Byte) : this(first, second, third, kind)

    override fun invoke(p1: Any?): Any? {
        // Shared fallback for null prices in kind 7 and for a missing web3 chain name in the
        // default branch.
        val empty = ""
        return when (kind.toInt()) {
            // Writes the new checked value only when the holder's current selection has the same
            // key as this item; with no selection, or another key, the call does nothing.
            0 -> {
                val item = first as KeyedItem
                val selected = second as MutableValueHolder
                val checked = third as MutableValueHolder
                val value = p1 as Boolean
                val current = selected.getValue() as KeyedItem?
                if (current != null && current.key == item.key) {
                    checked.setValue(value)
                }
                Unit
            }
            // Registers one lazy item per tab, with key and content-type lambdas reading from the
            // same list, and content that receives the selected tab and the selection callback.
            1 -> {
                val tabs: List<*> = first as PersistentItemList<*>
                val selectedTab = second as MarketTopTab
                val onTabSelected = third as (Any?) -> Any?
                val scope = p1 as LazyItemsBuilder
                val keyLambda = MarketKeyLambda(26)
                val typeLambda = MarketKeyLambda(27)
                val size = tabs.size
                val key = MarketItemLambda(keyLambda, tabs, 26)
                val contentType = MarketItemLambda(typeLambda, tabs, 27)
                val content = ItemContentLambda(tabs, selectedTab, onTabSelected, 4)
                scope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                Unit
            }
            // Mirrors kind 1 for sub-tabs: a different key lambda and content-type lambda, and
            // content variant 3 instead of 4.
            2 -> {
                val tabs = first as List<*>
                val selectedTab = second as MarketSubTab
                val onTabSelected = third as (Any?) -> Any?
                val scope = p1 as LazyItemsBuilder
                val keyLambda = MarketKeyLambda(29)
                val typeLambda = SubTabKeyLambda(0)
                val size = tabs.size
                val key = MarketItemLambda(keyLambda, tabs, 24)
                val contentType = MarketItemLambda(typeLambda, tabs, 25)
                val content = ItemContentLambda(tabs, selectedTab, onTabSelected, 3)
                scope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                Unit
            }
            // Shows the dialog only when a FragmentActivity can be reached from the context; the
            // DisposeAction is returned either way, even if nothing was shown.
            3 -> {
                val context = first as Context
                val dialog = second as TagDialogFragment
                val tag = third as String?
                val activity = ActivityUtils.findFragmentActivity(context)
                if (activity != null) {
                    dialog.show(activity.supportFragmentManager, tag)
                }
                DisposeAction(11, dialog)
            }
            // Adds every channel registered under p1 to the list in box, but only when p1 is in
            // keys. An entry is either a HashedObjectSet of channels or a single channel. The list
            // is created on first use, so box.element stays null when nothing matches.
            4 -> {
                val keys = first as Set<*>
                val index = second as SubscriptionIndex
                val box = third as ObjectBox
                if (keys.contains(p1)) {
                    val entry = index.channels.get(p1)
                    if (entry != null) {
                        if (entry is HashedObjectSet) {
                            val elements = entry.elements
                            val metadata = entry.metadata
                            // The metadata array has one more long than the groups scanned, so a
                            // size of 1 gives lastIndex -1 and no group is read.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                // Walk the metadata groups and collect every occupied slot
                                while (true) {
                                    var word = metadata[groupIndex]
                                    // Skips a group whose word shows no occupied slot, going
                                    // straight to the end-of-loop check.
                                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                        // Full groups scan 8 slots. For groupIndex 0 and lastIndex
                                        // 2 the difference is -2, inv gives 1, shifting by 31
                                        // gives 0, so count is 8. On the last group the difference
                                        // is 0, inv gives -1, the shift gives 1, so count is 7.
                                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // Each slot has one byte in the word, lowest first; a
                                            // byte below 128 marks a slot that holds an element.
                                            if ((0xffL and word) < 128L) {
                                                // The element index is group times 8 plus slot, so
                                                // slot 3 of group 2 reads elements[19].
                                                val channel = elements[(groupIndex shl 3) + slot] as SendChannel<*>
                                                if (box.element == null) {
                                                    box.element = ArrayList<SendChannel<*>>()
                                                }
                                                val channels = box.element as MutableList<SendChannel<*>>
                                                channels.add(channel)
                                            }
                                            word = word shr 8
                                        }
                                        // A count below 8 only happens on the last group, so the
                                        // loop ends there after scanning it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            // A non-set entry is taken to be a single channel and added the same
                            // way.
                            val channel = entry as SendChannel<*>
                            if (box.element == null) {
                                box.element = ArrayList<SendChannel<*>>()
                            }
                            val channels = box.element as MutableList<SendChannel<*>>
                            channels.add(channel)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val fragment = first as ResultListFragment
                val binding = second as ResultBinding
                val keyword = third as String?
                val list = p1 as List<*>
                // An empty result leaves the adapter and the progress view untouched.
                if (list.isEmpty()) {
                    Unit
                } else {
                    val adapter = fragment.resultAdapter
                    val lifecycle = fragment.z()
                    // Wraps the whole list in a one-event flow, so the adapter gets a single
                    // static page with no-op UI and hint receivers.
                    val flow = flowOf(StaticPageEvent(list))
                    val cachedEvent = CachedPageEventLambda(list, 3)
                    val uiReceiver = PagedData.NOOP_UI_RECEIVER
                    val hintReceiver = PagedData.NOOP_HINT_RECEIVER
                    val pagedData = PagedData(flow, uiReceiver, hintReceiver, cachedEvent)
                    adapter.submitPage(lifecycle as LifecycleHandle, pagedData)
                    // 8 is View.GONE, so the progress view disappears once the page has been
                    // submitted.
                    binding.progressView.visibility = 8
                    // Highlighting needs both the fragment flag and a non-null keyword.
                    if (fragment.shouldHighlight && keyword != null) {
                        fragment.highlight(keyword, list)
                    }
                    Unit
                }
            }
            6 -> {
                val keyboardHider: KeyboardHider = first as DefaultKeyboardHider
                val fragment = second as NewConversationFragment
                val conversation = third as ConversationRecord
                // A null result or any status other than SUCCESS or FAILURE does nothing.
                val result = p1 as ConversationRecord?
                if (result != null) {
                    val status = result.status()
                    // On success the keyboard is hidden and the progress dialog dismissed. E()'s
                    // finish() is then called before the conversation opens, and the id used comes
                    // from the captured conversation, not from the result.
                    if (status == ConversationStatus.SUCCESS.ordinal) {
                        keyboardHider.hide(fragment.T())
                        KeyboardUtils.hideKeyboard(fragment.binding().nameInput as EditText)
                        fragment.progressDialog?.dismiss()
                        fragment.E()?.finish()
                        ConversationActivityCompanion.show(fragment.U0(), conversation.conversationId(), null, null, 28)
                    } else if (status == ConversationStatus.FAILURE.ordinal) {
                        keyboardHider.hide(fragment.T())
                        KeyboardUtils.hideKeyboard(fragment.binding().nameInput as EditText)
                        fragment.progressDialog?.dismiss()
                        MainActivityCompanion.show(fragment.U0())
                    }
                }
                Unit
            }
            7 -> {
                val mode = first as PerpsTpSlBottomSheetDialogFragment.Mode
                val takeProfitPrice = second as MutableValueHolder
                val stopLossPrice = third as MutableValueHolder
                val price = p1 as String?
                if (mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT) {
                    takeProfitPrice.setValue(price ?: empty)
                } else {
                    stopLossPrice.setValue(price ?: empty)
                }
                Unit
            }
            8 -> {
                val firstValue = first as String?
                val secondValue = second as String?
                val thirdValue = third as String?
                val statement = p1 as StatementBinder
                // Parameters are numbered from 1 and filled in captured order; null values are
                // passed through as they are.
                statement.bindString(1, firstValue)
                statement.bindString(2, secondValue)
                statement.bindString(3, thirdValue)
                Unit
            }
            9 -> {
                val itemsState = second as MutableValueHolder
                val footerState = first as FooterState
                val footerActions = third as FooterActions
                val scope = p1 as LazyItemsBuilder
                // The list is read from the holder when this builder runs, so the items match that
                // moment's value.
                val items = itemsState.getValue() as List<*>
                val keyLambda = ItemKeyLambda(6)
                val typeLambda = ItemKeyLambda(7)
                val size = items.size
                val key = IndexedItemLambda(keyLambda, items, 13)
                val contentType = IndexedItemLambda(typeLambda, items, 14)
                val content = RowContentLambda(items, 1)
                scope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                // After the data rows comes one extra item with key and content type both
                // "footer".
                val footer = FooterContentLambda(footerState, footerActions, 0)
                scope.item("footer", "footer", ComposableBlock(-362652326, true, footer))
                Unit
            }
            10 -> {
                val list = first as List<*>
                val coroutineScope = second as CoroutineScope
                val listener = third as ItemClickListener
                val scope = p1 as LazyItemsBuilder
                val keyLambda = ListKeyLambda(25)
                val size = list.size
                val key = IndexedItemLambda(keyLambda, list, 15)
                // Content type comes from ListItemLambda over the same list, and no separate type
                // lambda is built here.
                val contentType = ListItemLambda(list, 5, false)
                val content = ItemContentLambda(list, coroutineScope, listener, 5)
                scope.items(size, key, contentType, ComposableBlock(2039820996, true, content))
                Unit
            }
            11 -> {
                val fragment = first as PerpsMarginFragment
                val owner = third as LifecycleAnchor
                val marginState = second as MutableValueHolder
                // Registers a listener for the "perps_margin_confirmed" result, bound to the
                // captured lifecycle owner. The returned DisposeAction wraps the manager.
                val manager = fragment.G()
                manager.setFragmentResultListener("perps_margin_confirmed", owner, MarginResultListener(fragment, marginState, 22))
                DisposeAction(14, manager)
            }
            12 -> {
                val fragment = first as PerpsMarginFragment
                val amount = second as MutableValueHolder
                val hint = third as MutableValueHolder
                val decimal = p1 as BigDecimal?
                amount.setValue(decimal)
                // A null amount puts a string resource into the hint holder, and a non-null amount
                // clears the hint to null.
                hint.setValue(if (decimal == null) fragment.P(2132017433) else null)
                Unit
            }
            13 -> {
                val state = first as MarketListState
                val formatter = second as ItemFormatter
                val onClick = third as (Any?) -> Any?
                val scope = p1 as LazyItemsBuilder
                // The list is read from the state's items holder each time the builder runs; keys
                // come from ListItemLambda and types from ItemKeyLambda(18).
                val items = state.itemsState.getValue() as List<*>
                val typeLambda = ItemKeyLambda(18)
                val size = items.size
                val key = ListItemLambda(items, 6)
                val contentType = IndexedItemLambda(typeLambda, items, 17)
                val content = CardContentLambda(items, state, formatter, onClick, 3)
                scope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                Unit
            }
            14 -> {
                val state = first as MarketListState
                val onClick = second as (Any?) -> Any?
                val onHeaderClick = third as () -> Any?
                val scope = p1 as LazyGridItemsBuilder
                // After the grid items, one extra interval of count 1 is added directly to the
                // scope's intervals for the header.
                val items = state.gridItemsState.getValue() as List<*>
                val typeLambda = ItemKeyLambda(16)
                val size = items.size
                val key = ListItemLambda(items, 7)
                val contentType = IndexedItemLambda(typeLambda, items, 18)
                val content = ItemContentLambda(items, state, onClick, 7)
                scope.items(size, key, contentType, ComposableBlock(-1117249557, true, content))
                val headerType = ItemKeyLambda(17)
                val header = HeaderContentLambda(state, onHeaderClick, 12)
                val headerBlock = ComposableBlock(619947508, true, header)
                val intervals = scope.intervals
                val keyFactory = SpanLambda(27)
                val spanFactory = SpanWrapperLambda(14, headerType)
                val typeFactory = SpanLambda(27)
                val itemContent = GridItemContentLambda(headerBlock, 0)
                val itemBlock = ComposableBlock(-291643851, true, itemContent)
                intervals.addInterval(1, GridInterval(keyFactory, spanFactory, typeFactory, itemBlock))
                // The flag is set because the header interval brings its own span lambda.
                scope.hasCustomSpans = true
                Unit
            }
            15 -> {
                val plans = first as List<*>
                val selectedPlan = second as Plan
                val onSelect = third as (Any?) -> Any?
                val scope = p1 as LazyItemsBuilder
                val keyLambda = PlanKeyLambda(9)
                val size = plans.size
                val key = ListItemLambda(keyLambda, plans, 8)
                val contentType = ListItemLambda(plans, 9, false)
                val content = ItemContentLambda(plans, selectedPlan, onSelect, 8)
                scope.items(size, key, contentType, ComposableBlock(2039820996, true, content))
                Unit
            }
            16 -> {
                val state = first as SettingsState
                val entries = second as List<*>
                val launcher = third as SettingsLauncher
                val builder = p1 as SectionListBuilder
                // Adds six sections in a fixed order. SettingsSection appears with variants 0, 1
                // and 2, and SettingsLauncherSection with variants 0 and 1.
                builder.add(SettingsSection(state, 0))
                builder.add(SettingsListSection(state, entries, 0))
                builder.add(SettingsLauncherSection(state, launcher, 0))
                builder.add(SettingsSection(state, 1))
                builder.add(SettingsSection(state, 2))
                builder.add(SettingsLauncherSection(state, launcher, 1))
                Unit
            }
            17 -> {
                val registry = first as KeyedRegistry
                val entry = third as RegistryEntry
                val entries = registry.entries
                // A key may be registered only once. A new key is first dropped from releasedKeys,
                // then stored, and the returned action carries registry, key and entry.
                if (!entries.containsKey(second)) {
                    registry.releasedKeys.remove(second)
                    entries.put(second, entry)
                    RegistryReleaseAction(registry, second, entry, 4)
                } else {
                    // A duplicate key is reported through KeyErrors.fail and this branch returns
                    // null.
                    KeyErrors.fail(second, " was used multiple times ", "Key ")
                    null
                }
            }
            18 -> {
                val fragment = first as MessagePreviewFragment
                val message = second as MessageItem
                val keyword = third as String?
                run {
                    try {
                        fragment.T()
                    } catch (e: IllegalStateException) {
                        return@run
                    }
                    KeyboardUtils.hideKeyboard(fragment.binding().searchInput)
                }
                val activity = fragment.S0()
                val found = activity.supportFragmentManager.findFragmentByTag("ConversationFragment")
                val conversationFragment = found as? ConversationFragment
                // Opening in place needs both a ConversationActivity host and a fragment tagged
                // "ConversationFragment"; the task then runs in the lifecycle scope taken from
                // z().
                if (activity is ConversationActivity && conversationFragment != null) {
                    val scope = LifecycleScopes.scopeOf(fragment.z())
                    scope.launch(
                        block = OpenConversationTask(activity, conversationFragment, message, keyword, fragment, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Otherwise a conversation screen is started for the current conversation id,
                    // passing the message id and keyword.
                    ConversationActivityCompanion.showWithMessage(
                        fragment.U0(),
                        fragment.conversationInfo().conversationId(),
                        null,
                        message.messageId(),
                        keyword,
                        null,
                        228
                    )
                    // The extra N().X() call runs only when the conversation info's open mode is
                    // 0.
                    if (fragment.conversationInfo().openMode() == 0) {
                        fragment.N().X()
                    }
                }
                Unit
            }
            19 -> {
                val tester = first as HitTester
                val area = second as HitArea
                val consumed = third as BooleanBox
                val change = p1 as PointerChange
                // The change is consumed and the shared flag raised only on a hit; a miss leaves
                // both untouched.
                if (tester.hitTest(change.position, area)) {
                    change.consume()
                    consumed.element = true
                }
                Unit
            }
            // Passes the three captured values and the topic argument to the helper and returns
            // its result.
            20 -> SessionAuthenticateUseCase.c(
                first as SessionAuthenticateUseCase,
                second as Topic,
                third as Core.Model.Pairing,
                p1 as Topic
            )
            // Same pattern, but the argument is the Throwable passed in.
            21 -> SessionAuthenticateUseCase.e(
                first as SessionAuthenticateUseCase,
                second as Topic,
                third as (Any?) -> Any?,
                p1 as Throwable
            )
            22 -> {
                val orientation: OrientationAware = first as OrientationProvider
                val node = second as AnchoredLayoutNode
                val placement = third as PlacementContext
                val child = p1 as MeasuredChild
                val coordinates = child.coordinates()
                // A child without coordinates records no anchor but is still placed.
                if (coordinates != null) {
                    val vertical = orientation.isVertical()
                    val anchors = node.anchors
                    // A horizontal orientation writes the start anchor and a vertical one writes
                    // the end anchor.
                    if (!vertical) {
                        anchors.start = coordinates
                    } else {
                        anchors.end = coordinates
                    }
                }
                // Placement is always at the origin, with zero for the last two values.
                child.placeAt(placement, 0, 0, 0.0f)
                Unit
            }
            23 -> {
                val scope = first as CoroutineScope
                val controller = third as ScrollController
                val target = second as MutableValueHolder
                // Starts the scroll in the captured scope without waiting; invoke returns at once.
                scope.launch(block = ScrollTask(controller, target, null, 26) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Passes the completion, the deferred, the cancellation source and a possibly null
            // cause to the helper and returns its result.
            24 -> TasksKt.a(
                first as DeferredCompletion,
                second as Deferred<*>,
                third as TaskCancellationSource,
                p1 as Throwable?
            )
            25 -> {
                val matched = first as BooleanBox
                val previous = second as AnnotatedRange
                val style = third as SpanStyleSpec?
                val range = p1 as AnnotatedRange
                val result: AnnotatedRange
                // The flag holds whether the range given on the previous call equalled previous.
                // So only the range right after it can be replaced, and only if it is a
                // SpanStyleSpec with the same bounds.
                if (matched.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is SpanStyleSpec && start == previous.start && end == previous.end) {
                        val replacement = style
                            ?: SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        result = AnnotatedRange(start, end, replacement)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // Set after the result is chosen, so it affects the next call, not this one.
                matched.element = previous == range
                result
            }
            26 -> {
                // Sets the drag start to the centre of the field's bounds and resets the distance
                // to zero before handle dragging begins.
                val dragStart = first as LongBox
                val controller = second as TextSelectionController
                val dragDistance = third as LongBox
                dragStart.element = OffsetMath.center(controller.fieldLayout().bounds())
                dragDistance.element = 0L
                controller.setHandleDragging(true)
                val coordinates = controller.layoutCoordinates()
                // Falls back to the packed "unspecified" offset when there is no layout yet
                val position = coordinates?.toWindow(0L) ?: 9205357640488583168L
                controller.dragPosition.setValue(PackedOffset(position))
                controller.startDrag(DragHandle.Cursor, dragStart.element)
                Unit
            }
            27 -> {
                val onTap = first as ScopeAction
                val controller = second as TextSelectionController
                val hideToolbar = third as ToolbarAction
                val offset = p1 as PackedOffset
                // The tap callback always runs; the cursor update below needs the controller to be
                // both editable and enabled.
                onTap.invoke()
                val editable = controller.editable
                val mapping = controller.offsetMapping
                if (editable && controller.enabled) {
                    hideToolbar.invoke()
                    // The toolbar is marked visible only when the text is not empty.
                    if (controller.valueState.current().text.length > 0) {
                        controller.setToolbarVisible(true)
                    }
                    controller.setHandleMode(HandleMode.None)
                    // The tap offset goes through the offset mapping before it becomes the new
                    // cursor value.
                    controller.moveCursor(SelectionUtils.cursorValue(mapping, mapping.transform(offset.packed)))
                }
                Unit
            }
            28 -> {
                val controller = first as TextSelectionController
                val scope = second as CoroutineScope
                val context = third as Context
                val menu = p1 as ContextMenuBuilder
                // Separators frame the whole group, and each action's click lambda is built
                // whether or not its entry is added.
                menu.addSeparator()
                val items = menu.items
                // Cut needs a selection that is not collapsed and an editable field.
                val canCut = !PackedRange.isCollapsed(controller.valueState.current().selection) && controller.isEditable()
                val cutTask = ClipboardTask(controller, null, 0)
                val cutAction = ScopeAction(scope, cutTask, 17)
                val noHandle = HandleMode.None
                val cutResources = context.resources
                val cutClick = MenuClickLambda(cutAction, null, controller, noHandle, 23)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(MenuEntry(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutClick))
                }
                // Copy needs only a selection that is not collapsed, so it also shows for
                // read-only text.
                val collapsed = PackedRange.isCollapsed(controller.valueState.current().selection)
                val copyTask = ClipboardTask(controller, null, 1)
                val copyAction = ScopeAction(scope, copyTask, 17)
                val copyResources = context.resources
                val copyClick = MenuClickLambda(copyAction, null, controller, noHandle, 23)
                if (!collapsed) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(MenuEntry(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }
                // Paste needs an editable field with text on the clipboard. When the field is
                // editable but the clipboard has none, the refresh callback, if any, is called and
                // paste is left out this time.
                val canPaste = if (controller.isEditable()) {
                    if (controller.clipboardState.hasText) {
                        true
                    } else {
                        controller.clipboardRefresh?.invoke()
                        false
                    }
                } else {
                    false
                }
                val pasteTask = ClipboardTask(controller, null, 2)
                val pasteAction = ScopeAction(scope, pasteTask, 17)
                val pasteResources = context.resources
                val pasteClick = MenuClickLambda(pasteAction, null, controller, noHandle, 23)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(MenuEntry(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }
                val valueState = controller.valueState
                val selection = valueState.current().selection
                // Select all is offered only when the selection does not already span the text;
                // with text of length 5 and a selection from 0 to 5 the difference is 5 and the
                // entry is skipped.
                val canSelectAll = PackedRange.max(selection) - PackedRange.min(selection) != valueState.current().text.length
                val selectionHandle = HandleMode.Selection
                val selectAllPrepare = SelectionAction(controller, 7)
                val selectAllAction = SelectionAction(controller, 8)
                val selectAllResources = context.resources
                // Unlike the others, select all also has a prepare action and switches to the
                // selection handle mode.
                val selectAllClick = MenuClickLambda(selectAllAction, selectAllPrepare, controller, selectionHandle, 23)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(MenuEntry(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }
                val autofill = MenuItemKind.Autofill
                // Autofill is offered only for an editable field with a collapsed selection.
                val canAutofill = controller.isEditable() && PackedRange.isCollapsed(controller.valueState.current().selection)
                val autofillAction = SelectionAction(controller, 9)
                val autofillResources = context.resources
                val autofillClick = MenuClickLambda(autofillAction, null, controller, noHandle, 23)
                if (canAutofill) {
                    val key = autofill.key
                    val label = autofillResources.getString(autofill.labelRes)
                    val icon = autofill.iconAttr
                    items.add(MenuEntry(key, label, icon, autofillClick))
                }
                menu.addSeparator()
                Unit
            }
            else -> {
                // Handles kind 28's successors and any other kind: it clears the error, logs an
                // analytics event, then navigates to the transfer screen with the destination and
                // the memo given as argument.
                val fragment = first as TransferDestinationInputFragment
                val destination = second as String?
                val saver = third as AddressSaver
                val memo = p1 as String?
                fragment.setErrorMessage(null)
                val bundle = BundleBuilder.of("type", "memo")
                Analytics.logEvent("address_book_add_memo", bundle)
                // The chain id falls back to the web3 token whenever the token item or its chainId
                // is null, and to an empty string when neither token exists.
                val chainId: String? = fragment.tokenItem()?.chainId ?: run {
                    val web3Token = fragment.web3TokenItem()
                    if (web3Token != null) web3Token.chainId else ""
                }
                val chainName: String? = fragment.tokenItem()?.chainName ?: run {
                    val web3Token = fragment.web3TokenItem()
                    if (web3Token != null) web3Token.chainName else empty
                }
                val tokenItem = fragment.tokenItem()
                // The token item and web3 token item are both passed along; the save lambda gets
                // the saver, destination and memo.
                TransferDestinationInputFragment.navigateToTransfer(
                    fragment,
                    chainId,
                    chainName,
                    destination,
                    memo,
                    null,
                    fragment.web3TokenItem(),
                    null,
                    tokenItem,
                    false,
                    SaveAddressLambda(saver, destination, memo, 28),
                    336
                )
                Unit
            }
        }
    }
}
