/*
 * Packs up to five captured values and a kind byte into one single-argument function, where the
 * kind picks which of thirteen unrelated actions runs on the invoke argument. Each branch casts
 * the captured slots and the argument to the types its action needs, so whoever builds the lambda
 * and whoever invokes it must agree on that kind's slot layout. The actions fill an
 * input-connection holder, attach a popup window, launch coroutines, build lazy-list and
 * navigation content, track drag velocity, save navigation keys, open margin sheets, update
 * take-profit or stop-loss, forward a relay response, draw a text cursor and group menu items.
 * Most branches return Unit; kinds 1, 5 and 9 return a value.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.ui.landing.SetupPinFragment
import java.util.SortedMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Byte,
) : (Any?) -> Any? {
    /**
     * Builds the cursor-drawing variant (kind 11). The stored slot order differs from the
     * parameter order: lastFocusState goes into the first slot and keyboardRequesters into the
     * second, which is the order branch 11 reads them back in.
     */
    constructor(
        keyboardRequesters: CursorBlink,
        requester: OffsetMapper,
        lastFocusState: EditorValue,
        focusState: LayoutResultHolder,
        textStyle: CursorBrush,
    ) : this(
        lastFocusState,
        keyboardRequesters,
        requester,
        focusState,
        textStyle,
        11,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        anyObject: Any?,
    ): Any? {
        // Any kind above 11 falls through to the menu-grouping branch. A slot whose value does not
        // match its cast throws ClassCastException.
        return when (kind.toInt()) {
            0 -> {
                val textValue = first as EditorValue
                val keyboardRequesters = second as NodeHolder
                val requester = third as EditorOptions
                val callback = fourth as EditorCallback
                val done = fifth as EditorAction
                val `object` = anyObject as InputConnectionHolder
                val keyboardRequester = keyboardRequesters.node
                `object`.value = textValue
                `object`.options = requester
                `object`.callback = callback
                `object`.action = done
                // Both states and the size spec come from the requester node, so when that node is
                // null all three become null.
                `object`.primaryState = keyboardRequester?.primaryState
                `object`.secondaryState = keyboardRequester?.secondaryState
                `object`.sizeSpec = keyboardRequester?.let { node ->
                    ModifierLocalLookup.currentValueOf(node, CompositionLocals.localSizeSpec) as FlexSizeSpec?
                }
                Unit
            }
            1 -> {
                val backDispatcherOwner = first as BackDispatcherOwner
                val function0 = second as Function0<*>
                val config = third as PopupConfig
                val label = fourth as String
                val density = fifth as Density
                // The view is added to the window manager with its own layout params before its
                // content is set. The owner is then returned inside a Holder3.
                backDispatcherOwner.windowManager.addView(backDispatcherOwner, backDispatcherOwner.layoutParams)
                backDispatcherOwner.setContent(function0, config, label, density)
                Holder3(1, backDispatcherOwner)
            }
            2 -> {
                val fragment = first as LinkBottomSheetDialogFragment
                val nonce = second as LinkPayload
                val keyMaterial = third as ByteArray
                val privateKey = fourth as Uri
                val finalRelation = fifth as String
                val publicKey = anyObject as String
                // The coroutine runs in the fragment's lifecycle scope on the fragment's
                // dispatcher, and the invoke argument becomes the second argument of
                // LinkActionCoroutine.
                LifecycleScopes.scopeOf(fragment.lifecycleOwner()).launch(fragment.dispatcher) {
                    LinkActionCoroutine(fragment, publicKey, nonce, keyMaterial, privateKey, finalRelation)()
                }
                Unit
            }
            3 -> {
                val scope = first as CoroutineScope
                val topCollections = second as MutableState<Any?>
                val viewModel = third as BlockedUsersViewModel
                val context = fourth as Context
                val onChainTxn = fifth as Function0<*>
                val userIds = anyObject as List<*>
                // The invoke argument supplies the user-id list. The work is launched in the given
                // scope, so invoke returns without waiting for it.
                scope.launch {
                    BlockedUsersCoroutine(
                        userIds,
                        topCollections,
                        viewModel,
                        context,
                        onChainTxn
                    )()
                }
                Unit
            }
            4 -> {
                val favAssets = first as List<*>
                val grouped = second as SortedMap<*, *>
                val onFavoriteClick = third as Function1<*, *>
                val onEditClick = fourth as Function0<*>
                val onAssetClick = fifth as Function1<*, *>
                val lazyListScope = anyObject as ListBuilderScope
                // Items are emitted in a fixed order: the favorites header, one row per favorite
                // asset, the edit action, then for each group its header followed by its assets.
                // Iterating the SortedMap yields the groups in key order.
                lazyListScope.item("header:favorite", "section_header", SectionHeaders.favoriteHeader)
                val favoriteKey = ItemKeyLambda(3)
                val favoriteType = ItemKeyLambda(4)
                val favoriteCount = favAssets.size
                val favoriteKeys = ListItemLambda(favoriteKey, favAssets, 1)
                val favoriteTypes = ListItemLambda(favoriteType, favAssets, 2)
                val favoriteContent = AssetItemLambda(0, favAssets, onFavoriteClick)
                // The count, key and content-type lambdas all index into favAssets. An empty list
                // therefore emits no rows, but the header and the edit item are still added.
                lazyListScope.items(
                    favoriteCount,
                    favoriteKeys,
                    favoriteTypes,
                    ComposableBlock(802480018, true, favoriteContent),
                )
                val editContent = ActionLambda(onEditClick, 6)
                lazyListScope.item(
                    "action:favorite_edit",
                    "favorite_edit",
                    ComposableBlock(958988633, true, editContent),
                )
                for (entry in grouped.entries) {
                    val group = entry.key as String
                    val assetsInGroup = entry.value as List<*>
                    val headerContent = HeaderLambda(group, 3)
                    // Group header keys are "header:" plus the group name; for example, group "A"
                    // gives "header:A".
                    lazyListScope.item(
                        "header:$group",
                        "section_header",
                        ComposableBlock(1913726141, true, headerContent),
                    )
                    val groupKey = ItemKeyLambda(5)
                    val groupType = ItemKeyLambda(6)
                    val groupCount = assetsInGroup.size
                    val groupKeys = ListItemLambda(groupKey, assetsInGroup, 3)
                    val groupTypes = ListItemLambda(groupType, assetsInGroup, 4)
                    val groupContent = AssetItemLambda(1, assetsInGroup, onAssetClick)
                    lazyListScope.items(
                        groupCount,
                        groupKeys,
                        groupTypes,
                        ComposableBlock(802480018, true, groupContent),
                    )
                }
                Unit
            }
            5 -> {
                val velocity = first as DragTracker
                val timeMark = second as CacheEntry
                val previousValue = third as FloatRef
                val animator = fourth as ScrollAxis
                val previousAnimationInProgress = fifth as BooleanRef
                val floatValue = anyObject as Float
                var handled = false
                val sample = DragTracker.latestSample(velocity.samples)
                // With no sample, the trackers and state are left untouched and false is returned;
                // otherwise the branch returns true.
                if (sample != null) {
                    // The sample offset packs two floats into one Long: the high 32 bits hold the
                    // x bits and the low 32 bits hold the y bits. Each is unpacked with
                    // intBitsToFloat and added to its axis tracker at the sample's time.
                    val state = velocity.state as AxisTrackers
                    val time = sample.time
                    val offset = sample.offset
                    (state.xTracker as VelocityAxis).addPoint(time, java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
                    (state.yTracker as VelocityAxis).addPoint(time, java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt()))
                    // The accumulated offset is advanced by the sample, projected onto the
                    // animator's axis and converted to a value. The in-progress flag stays true
                    // while that value is not near the invoke argument.
                    val next = (timeMark.value as TimedOffset).plus(sample)
                    timeMark.value = next
                    previousValue.value = animator.toValue(animator.project(next.offset))
                    previousAnimationInProgress.value =
                        !FloatChecks.isNearZero(previousValue.value - floatValue)
                    handled = true
                }
                handled
            }
            6 -> {
                val isRoot = first as BooleanRef
                val routes = second as ArrayList<Key2>
                val index = third as CountHolder
                val navController = fourth as NavController
                val finalStateSnapshot = fifth as Bundle
                val initialRoute = anyObject as Key2
                // isRoot is set to true on every call, whether or not the route is found.
                isRoot.value = true
                val finalIndex = routes.indexOf(initialRoute)
                // The keys to save run from the stored index through the found route, inclusive,
                // and the index then moves past that route. Example: with routes [A, B, C, D] and
                // index 1, route C at position 2 gives subList(1, 3) = [B, C], and the index
                // becomes 3. subList requires index.value ≤ finalIndex + 1. A route missing from
                // the list saves nothing and leaves the index unchanged.
                val keysToSave = if (finalIndex != -1) {
                    val start = index.value
                    val end = finalIndex + 1
                    val newList = routes.subList(start, end)
                    index.value = end
                    newList
                } else {
                    emptyList()
                }
                navController.navigate(
                    initialRoute.route,
                    finalStateSnapshot,
                    initialRoute,
                    keysToSave,
                )
                Unit
            }
            7 -> {
                val position = first as ActionState?
                val activity = second as androidx.fragment.app.v?
                val swap = third as ConversationRepository2
                val isProcessingAction = fourth as MutableState<Any?>
                val isAdjustingMargin = fifth as MutableState<Any?>
                val action = anyObject as String
                // The actions run only when an activity exists, the position status is "open" and
                // no action is already in progress. Any other action string does nothing. The
                // status check also means position is non-null at the later !! uses.
                if (activity != null && position?.status() == "open" && !(isProcessingAction.value as Boolean)) {
                    when (action) {
                        "add_position" -> {
                            // The processing flag is raised before the add-margin sheet opens, and
                            // the same state holder is handed to the onFinished callback.
                            isProcessingAction.value = true
                            PerpsMarginUi.showAddMarginSheet(
                                activity = activity,
                                swap = swap,
                                position = position!!,
                                balance = isAdjustingMargin.value as BalanceInfo?,
                                source = "perps_market_detail_adjust",
                                onFinished = PinErrorLambda(isProcessingAction, 9),
                            )
                        }
                        "add_margin", "reduce_margin" -> {
                            // Both margin actions open the same sheet and differ only in
                            // args_increase, which is true for add_margin. The initial margin
                            // argument is always null here.
                            val isIncrease = action == "add_margin"
                            val target = position!!
                            TokenScope().apply {
                                applyArguments(
                                    Bundle().apply {
                                        putParcelable("args_position", target)
                                        putBoolean("args_increase", isIncrease)
                                        putString("args_initial_margin", null)
                                        putString(
                                            "args_source",
                                            "perps_market_detail_adjust"
                                        )
                                    }
                                )
                                // The sheet is shown on activity.M() under the tag
                                // "PerpsMarginBottomSheetDialogFragment".
                                showSheet(activity.M(), "PerpsMarginBottomSheetDialogFragment")
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                val currentValue = first as String
                val swap = second as ConversationRepository2
                val position = third as ActionState
                val marginMode = fourth as PerpsTpSlBottomSheetDialogFragment.Mode
                val context = fifth as Context
                val value = anyObject as String?
                val value1 = value?.trim()?.toString() ?: ""
                if (value1 == currentValue) return Unit
                if (value1.isEmpty() && currentValue.isEmpty()) return Unit
                val requestedMargin = value1.ifEmpty { "" }
                val positionId = position.id()
                // The mode sends the requested margin to exactly one side and null to the other.
                // Example: STOP_LOSS with input " 12 " and current value "10" sends takeProfit
                // null and stopLoss "12". Clearing a non-empty current value sends an empty string
                // for the chosen side.
                val takeProfitMargin =
                    when (marginMode) {
                        PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT -> requestedMargin
                        PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS -> null
                    }
                val stopLossMargin =
                    when (marginMode) {
                        PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT -> null
                        PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS -> requestedMargin
                    }
                val intent =
                    ContextAction(context, 7)
                // Both callbacks wrap the same context, and the position id is passed first.
                swap.updateTpSl(
                    positionId,
                    takeProfitMargin,
                    stopLossMargin,
                    intent,
                    LambdaDispatcher(9, context),
                )
                Unit
            }
            9 -> {
                val interactor = first as RelayJsonRpcInteractor
                val response = second as JsonRpcResponse
                val topic = third as String
                val onSuccess = fourth as Function0<*>
                val onError = fifth as Function1<*, *>
                val onFailure = anyObject as ResultFactory
                // Forwards all six values unchanged and returns whatever RelayJsonRpcInteractor.t
                // returns. The invoke argument serves as the failure factory.
                RelayJsonRpcInteractor.t(interactor, response, topic, onSuccess, onError, onFailure)
            }
            10 -> {
                val pagerState = first as ComposeState
                val state = second as ContentSlot
                val lazyListState = third as MutableState<Any?>
                val showQuiz = fourth as MutableState<Any?>
                val activity = fifth as SetupPinFragment
                val builder = anyObject as RouteGraphBuilder
                // Registers three destinations in order, "Setup", "Quiz" and "Loading", each
                // wrapping its content lambda in a ComposableBlock. The state slot is passed to
                // all three, and pagerState to the first two.
                val setupContent = SetupContentLambda(pagerState, state, lazyListState, showQuiz, 1)
                NavRoutes.addDestination(builder, "Setup", null, ComposableBlock(1721110274, true, setupContent), 254)
                val quizContent = SetupPinContentLambda(pagerState, activity, state)
                NavRoutes.addDestination(builder, "Quiz", null, ComposableBlock(-617798805, true, quizContent), 254)
                val loadingContent = SetupPinContentLambda(activity, state, lazyListState, 1)
                NavRoutes.addDestination(builder, "Loading", null, ComposableBlock(1721021578, true, loadingContent), 254)
                Unit
            }
            11 -> {
                val keyboardRequesters = second as CursorBlink
                val requester = third as OffsetMapper
                val lastFocusState = first as EditorValue
                val focusState = fourth as LayoutResultHolder
                val textStyle = fifth as CursorBrush
                val scope = anyObject as DrawingScope
                // The content is drawn first so the cursor line lands on top of it. When alpha is
                // 0, nothing more is drawn.
                scope.drawContent()
                val alpha = keyboardRequesters.alphaState.currentValue()
                if (alpha != 0.0f) {
                    val selection = lastFocusState.selection
                    // The selection packs two ints into a Long. The high 32 bits are taken as the
                    // cursor offset and mapped through requester before the cursor rect is looked
                    // up. Without a layout result, a zero rect puts a zero-length line at the
                    // top-left corner.
                    val offset = requester.mapOffset((selection shr 32).toInt())
                    val layout = focusState.layoutResult()
                    val rect = if (layout != null) {
                        layout.layout.cursorRect(offset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is 2 density units floored to whole pixels, and never less
                    // than 1. For example, a toPx result of 5.5 gives a width of 5.
                    var width = Math.floor(scope.toPx(2.0f).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val left = rect.left
                    val half = width / 2.0f
                    var x = left + half
                    // The line's centre starts half a width to the right of the rect's left edge
                    // and is clamped inside the canvas. The high 32 bits of size hold the canvas
                    // width, which gives x ≤ width − half, and the next line then enforces x ≥
                    // half. The lower bound is applied last, so it wins when the canvas is
                    // narrower than the stroke.
                    val maxX = java.lang.Float.intBitsToFloat((scope.drawParams.size() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    val clampedX = if (!(x < half)) x else half
                    // Odd widths are centred on a half pixel, even widths on a whole pixel.
                    val parity = width.toInt() % 2
                    // For example, clampedX 10.7 gives 10.5 at width 5 (covering pixels 8 to 13)
                    // and 11.0 at width 2 (covering 10 to 12).
                    val centerX = if (parity == 1) {
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = rect.top
                    // Each point packs centerX into the high 32 bits and a y coordinate into the
                    // low 32 bits, giving a vertical line from the rect's top to its bottom at a
                    // single x.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = rect.bottom
                    GeneralUtils.drawLine(
                        scope,
                        textStyle,
                        start,
                        (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL),
                        width,
                        alpha,
                        432,
                    )
                }
                Unit
            }
            else -> {
                // Appends two groups to menu.groups: first, second and third in one, then fourth
                // and fifth in the other. If a later cast fails, any group already appended stays
                // in the list.
                val menu = anyObject as MenuSpec
                val groups = menu.groups
                val firstGroup = ArrayList<Menu2>()
                firstGroup.add(first as Menu2)
                firstGroup.add(second as Menu2)
                firstGroup.add(third as Menu2)
                groups.add(MenuGroup(firstGroup))
                val secondGroup = ArrayList<Menu2>()
                secondGroup.add(fourth as Menu2)
                secondGroup.add(fifth as Menu2)
                groups.add(MenuGroup(secondGroup))
                Unit
            }
        }
    }
}
