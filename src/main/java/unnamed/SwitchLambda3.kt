/*
 * Bundles many unrelated one-argument callbacks into a single Function1, where the mode byte picks
 * which branch invoke runs and that branch casts the three stored slots and the argument to the
 * types it expects. The branches cover lazy list item registration, view drawing, scroll and drag
 * delta handling, drag-and-drop target discovery, focus search filtering, menu building, lifecycle
 * and observer registration returning disposal handles, WebRTC session description signalling, a
 * capped set of recent entry ids in preferences, and amount formatting. The instance itself holds
 * no mutable state. Callers must pair each mode with slot values of the matching types, or the
 * casts throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.view.View

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Objects
import java.util.UUID

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import one.mixin.android.ui.home.inscription.InscriptionActivity
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.websocket.BlazeMessageParam

import org.webrtc.SessionDescription

/**
 * The three slots are untyped, and their meaning depends entirely on mode, so one slot can hold a
 * list in one mode and a coroutine scope in another.
 */
class SwitchLambda3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Byte
) : Function1<Any?, Any?> {

    /**
     * Fills the slots for mode 20 with entryId, expected and setKey, in that order.
     */
    constructor(store: RecentEntriesStore, entryId: String, expected: String, setKey: PrefKey) : this(entryId, expected, setKey, 20)

    /**
     * Fills the slots for mode 7 with the node, the job and the scope, matching the order that
     * branch reads them in.
     */
    constructor(node: ScrollAnimationNode, target: ScrollTarget, job: Job, scope: ScrollLogicScope) : this(node, job, scope, 7)

    /**
     * Fills the slots for mode 9 with the previous box, the consumer and the latest box.
     */
    constructor(previous: FloatBox, consumer: ScrollConsumer, latest: FloatBox, config: AnimationConfig) : this(previous, consumer, latest, 9)

    /**
     * Puts the scope first and the map second, because mode 5 reads first as the CoroutineScope
     * and second as the Map.
     */
    constructor(map: Map<*, *>, scope: CoroutineScope, listState: ListScrollState) : this(scope, map, listState, 5)

    /**
     * Each branch reads first, second and third in its own fixed order, so the slot order must
     * match the constructor or caller that built the instance. Most branches return Unit. A few
     * return a disposal handle, a traversal action, a pivot, a Boolean, an event or null, which
     * their caller consumes.
     */
    override fun invoke(value: Any?): Any? {
        // The byte is widened to Int, and any value outside 0..28, negative bytes included, falls
        // through to the else branch.
        when (mode.toInt()) {
            0 -> {
                // Registers list.size items on the builder. The key and content-type lambdas are
                // each given the list, and the content lambda also captures the map and the host.
                // An empty list registers zero items.
                val list = first as List<*>
                val map = second as Map<*, *>
                val host = third as ItemGroupHost
                val builder = value as LazyItemsBuilder
                val keySelector = KeySelectorLambda(2)
                val typeSelector = KeySelectorLambda(3)
                val size = list.size
                builder.items(size, IndexedItemLambda(keySelector, list, 0), IndexedItemLambda(typeSelector, list, 1), ComposableContent(802480018, true, ItemContentLambda(list, map, host, 0)))
                return Unit
            }
            1 -> {
                val holder: HostedViewBase = first as HostedView
                val node = second as LayoutNodeHandle
                val view: View = third as HostedView
                val drawCanvas = (value as DrawingScope).drawContext().canvas()
                // 8 == View.GONE
                if (holder.view.visibility != 8) {
                    // isDrawing is true only for the span of this block. It is cleared whether or
                    // not anything was drawn, but it stays set if view.draw throws.
                    holder.isDrawing = true
                    var owner: ComposeOwnerView? = null
                    node.owner?.let { owner = it }
                    if (owner != null) {
                        val canvas: Canvas = NativeCanvases.nativeCanvas(drawCanvas)
                        // The view is drawn onto the native canvas only when the node has an owner
                        // and that owner has a layer host; otherwise the call draws nothing.
                        if (owner!!.layerHost != null) {
                            view.draw(canvas)
                        }
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            2 -> {
                val list = first as StateList
                val target = third as CleanupTarget
                value as DisposableScope
                // Changes nothing at setup and only returns a disposal handle built from the list,
                // the second slot and the target. Mode 11, by contrast, adds to its list before
                // returning its handle.
                return DisposeAction(list, second, target, 0)
            }
            3 -> {
                // Works like mode 0, except the content lambda captures a string instead of a map
                // and uses different key and type lambda variants.
                val list = first as List<*>
                val text = second as String
                val host = third as ItemSelectionHost
                val builder = value as LazyItemsBuilder
                val keySelector = RowSelectorLambda(1)
                val typeSelector = RowSelectorLambda(2)
                val size = list.size
                builder.items(size, IndexedItemLambda(keySelector, list, 11), IndexedItemLambda(typeSelector, list, 12), ComposableContent(802480018, true, ItemContentLambda(list, text, host, 1)))
                return Unit
            }
            4 -> {
                // Works like mode 0, but the content lambda captures a callback and a mutable
                // state.
                val list = first as ArrayList<*>
                val function = second as Function1<*, *>
                val state = third as MutableValue
                val builder = value as LazyItemsBuilder
                val keySelector = EntrySelectorLambda(5)
                val typeSelector = EntrySelectorLambda(6)
                val size = list.size
                builder.items(size, IndexedItemLambda(keySelector, list, 15), IndexedItemLambda(typeSelector, list, 16), ComposableContent(802480018, true, ItemContentLambda(list, function, state, 2)))
                return Unit
            }
            5 -> {
                val map = second as Map<*, *>
                val coroutineScope = first as CoroutineScope
                val listState = third as ListScrollState
                // A key missing from the map, or mapped to null, launches nothing. Otherwise the
                // stored index is scrolled to in a new coroutine on the captured scope, so invoke
                // returns before the scroll finishes. A non-Int map value throws at the cast.
                val key = value as String
                (map[key] as Int?)?.let {
                    coroutineScope.launch(block = ScrollToIndexTask(listState, it, null))
                }
                return Unit
            }
            6 -> {
                val target = first as DragTarget
                val box = second as ObjectBox
                val function = third as Function1<*, *>
                val delta = value as PointerDelta
                // The delta is consumed before the drag is dispatched. The float passed on is read
                // from the low 32 bits of the packed offset.
                delta.consume()
                DragDispatch.dispatchDrag(target, box, function, Float.fromBits(delta.packedOffset.toInt()))
                return Unit
            }
            7 -> {
                val node = first as ScrollAnimationNode
                val job = second as Job
                val scope = third as ScrollLogicScope
                val floatValue = value as Float
                // The sign flips the delta when the node is not in forward direction. The consumed
                // amount is multiplied by the same sign afterwards, so the comparison below uses
                // the caller's units.
                val sign = if (node.forwardDirection) 1.0f else -1.0f
                val delta = sign * floatValue
                val scrollLogic = node.scrollLogic
                val offset = scrollLogic.reverseIfNeeded(scrollLogic.toOffset(delta))
                val logic = scope.logic
                val consumed = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(logic.dispatchScroll(logic.scrollScope, offset, 1))) * sign
                // If less was consumed than requested, the animation job is cancelled. For
                // example, a value of 10 with 4 consumed gives a message ending in (|4.0| <
                // |10.0|). Equal magnitudes, including 0 consumed for 0 requested, do not cancel.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    job.cancel(
                        StringConcat.concat("Scroll animation cancelled because scroll was not consumed (|", consumed, "| < |", floatValue, "|)")
                    )
                }
                return Unit
            }
            8 -> {
                val firstKey = first as String?
                val host = second as TwoActionHost
                val secondKey = third as String?
                val selected = value as String
                // The keys are checked in order, so when both keys equal the selection only the
                // first action runs. A null key never matches the non-null selection, and a null
                // action is simply skipped.
                if (selected == firstKey) {
                    host.firstAction?.invoke()
                } else if (selected == secondKey) {
                    host.secondAction?.invoke()
                }
                return Unit
            }
            9 -> {
                val previous = first as FloatBox
                val consumer = second as ScrollConsumer
                val latest = third as FloatBox
                val frame = value as AnimationFrame
                // The delta is the distance moved since the previous frame. For example, previous
                // 100 and current 130 give a delta of 30; if the consumer takes 29, the gap of 1
                // exceeds 0.5 and the animation is cancelled, while taking 29.6 would let it
                // continue. The previous and latest boxes are updated either way, and latest
                // receives the velocity converted from its vector form.
                val delta = (frame.valueState.value as Number).toFloat() - previous.value
                val consumed = consumer.scrollBy(delta)
                previous.value = (frame.valueState.value as Number).toFloat()
                latest.value = (frame.converter.fromVector.invoke(frame.velocityVector) as Number).toFloat()
                if (Math.abs(delta - consumed) > 0.5f) {
                    frame.cancelAnimation()
                }
                return Unit
            }
            10 -> {
                val menuItems = first as MenuItems
                val context = second as Context?
                val menuState = third as MenuState?
                val scope = value as MenuScope
                // Entries of any type other than the three handled below are skipped silently.
                menuItems.items.forEach { entry ->
                    when (entry) {
                        is ActionMenuEntry -> {
                            val label = MenuLabelLambda(26, entry)
                            // An icon is attached only when iconRes is non-zero; a zero resource
                            // leaves the item without one.
                            val icon = if (entry.iconRes == 0) {
                                null
                            } else {
                                ComposableContent(-1930700965, true, MenuIconLambda(2, entry))
                            }
                            MenuScope.addItem(scope, label, icon, MenuClickLambda(entry, menuState, 16), 6)
                        }
                        is TextProcessEntry -> {
                            // Text-processing entries are added only on API level 28 or higher and
                            // are dropped on older devices.
                            if (Build.VERSION.SDK_INT >= 28) {
                                PlatformMenuSupport.addTextProcessItem(scope, context, entry)
                            }
                        }
                        is MenuSeparator -> {
                            // Every separator entry adds the same shared divider object to the
                            // scope's entries.
                            scope.entries.add(MenuDividers.separator)
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val list = first as StateList
                val entry = second as TrackedEntry
                val owner = third as EntryOwner
                value as DisposableScope
                // The entry is added to the list at setup time, and the returned handle receives
                // the owner, the entry and the list.
                list.add(entry)
                return DisposeAction(owner, entry, list)
            }
            12 -> {
                val event = first as DragStartEvent
                val node = second as DragDropNode
                val accepted = third as BooleanBox
                val child = value as DragDropNode
                // Unattached nodes are skipped together with their whole subtree. An attached node
                // that still holds a target from an earlier session triggers a state failure.
                if (!child.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                if (child.activeTarget != null) {
                    Checks.failState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                val target = child.targetFactory?.invoke(event) as DropTarget?
                child.activeTarget = target
                // The factory result becomes the node's active target. A non-null target also
                // registers the node as interested with the owner's drag-and-drop manager.
                val hasTarget = target != null
                if (hasTarget) {
                    ((NodeOwners.requireOwner(node) as ComposeOwnerView).getDragAndDropManager() as DragDropCoordinator).interestedNodes.add(child)
                }
                // accepted is combined with OR across the whole traversal, so it ends true if any
                // visited node produced a target, and later nodes never reset it.
                accepted.value = accepted.value || hasTarget
                return TraversalAction.ContinueTraversal
            }
            13 -> {
                val receiver = first as DragReceiver
                val node = second as DraggableNode
                val orientation = third as Orientation
                val offset = (value as DragDelta).packedOffset
                val g: Long
                // Reverse direction negates both packed components before the axis is picked.
                if (node.reverseDirection) {
                    g = OffsetMath.times(offset, -1.0f)
                } else {
                    g = OffsetMath.times(offset, 1.0f)
                }
                DraggableDefaults.defaultSpec
                val flat: Float
                // Vertical reads the low 32 bits of the packed value as a Float, and any other
                // orientation reads the high 32 bits; the other axis is dropped.
                if (orientation == Orientation.Vertical) {
                    flat = Float.fromBits((g and 0xFFFFFFFFL).toInt())
                } else {
                    flat = Float.fromBits((g shr 32).toInt())
                }
                receiver.dragBy(flat)
                return Unit
            }
            14 -> {
                val targetOrigin = first as PivotOrigin?
                val sharedNode = second as SharedBoundsNode
                val bounds = (third as TransitionNode).bounds
                val origin: PivotOrigin?
                when ((value as TransitionPhase).ordinal) {
                    // Phase ordinal 0 prefers the shared node's anchor pivot, then the transition
                    // bounds' anchor, and otherwise leaves the origin null. Ordinal 1 uses the
                    // captured target origin. Ordinal 2 uses the bounds' anchor or, failing that,
                    // the centre.
                    0 -> {
                        val anchor = sharedNode.bounds.anchor
                        origin = if (anchor != null) {
                            PivotOrigin(anchor.pivot)
                        } else {
                            val fallback = bounds.anchor
                            if (fallback != null) PivotOrigin(fallback.pivot) else null
                        }
                    }
                    1 -> origin = targetOrigin
                    2 -> {
                        val anchor = bounds.anchor
                        origin = PivotOrigin(if (anchor != null) anchor.pivot else PivotMath.pack(0.5f, 0.5f))
                    }
                    else -> {
                        // Any ordinal past 2 calls noMatch and, if that returns, yields null.
                        WhenBranches.noMatch()
                        return null
                    }
                }
                // Every matched phase returns a new PivotOrigin, and a null origin becomes the
                // centre packed from 0.5 and 0.5. So ordinal 1 with a null target origin also
                // yields the centre.
                return PivotOrigin(if (origin != null) origin.packedValue else PivotMath.pack(0.5f, 0.5f))
            }
            15 -> {
                val start = first as FocusNode?
                val host = second as FocusSearchHost
                val function = third as Function1<Any?, Any?>
                // Returns false to reject the start node itself (two nulls also count as equal),
                // null after reporting when the search reaches the root, and otherwise the
                // callback's Boolean verdict.
                val candidate = value as FocusNode?
                return if (candidate == start) {
                    false
                } else if (candidate == host.root) {
                    Failures.report("Focus search landed at the root.")
                    null
                } else {
                    function.invoke(candidate) as Boolean
                }
            }
            16 -> {
                val fragment = first as androidx.fragment.app.Fragment
                val spec = second as LifecycleObserverSpec
                val entry = third as TrackedEntry?
                val owner = value as LifecycleHolder?
                if (owner != null) {
                    val h = fragment.T()
                    h.b()
                    val registry = h.v
                    if (registry.currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                        val invoke = spec.observerFactory.invoke(entry)
                        registry.addObserver(invoke as LifecycleListener)
                    }
                }
                return Unit
            }
            17 -> {
                val context = first as Context
                val fragment = second as androidx.fragment.app.Fragment
                val tag = third as String
                value as DisposableScope
                // Without a fragment activity, or when no manager is obtained from it, no
                // transaction is built.
                val activity = ActivityHelpers.findFragmentActivity(context)
                val y: FragmentManagerHandle?
                y = activity?.L()

                y?.let { manager ->
                    val transaction = androidx.fragment.app.a(manager)
                    transaction.n(2130772043, 2130772046, 2130772042, 2130772046)
                    transaction.i(2131362344, fragment, tag, 1)
                    transaction.c(null)
                    transaction.g(true, true)
                }

                // The event is returned in both cases and wraps the manager value, which is null
                // when no transaction was made.
                return Event(6, y)
            }
            18 -> {
                val groupCallService = first as GroupCallService
                val payload = second as KrakenPayload
                val conversationId = third as String?
                val localDescription = value as SessionDescription
                val serviceState = GroupCallService.serviceState
                // A fresh random UUID string is used as the id of each outgoing message.
                val s = UUID.randomUUID().toString()
                // requireNonNull throws if the description text or its type's canonical form is
                // null, before any message is sent.
                val sdp =
                    SdpPayload(
                        Objects.requireNonNull(localDescription.description),
                        Objects.requireNonNull(localDescription.type.canonicalForm())
                    )
                // The SDP pair is serialised to JSON with the service's mapper and Base64-encoded,
                // then placed in the message's payload position.
                val encodeToString = Base64Text.encode(groupCallService.jsonMapper().toJson(sdp))
                val callVersionId = payload.trackId()

                // The answer carries the track id taken from the received payload. A non-null
                // response is only logged, and a null one is ignored.
                groupCallService.deliverBlazeMessage(
                    KrakenMessages.create(
                        BlazeMessageParam(
                            conversationId,
                            null,
                            s,
                            "KRAKEN_ANSWER",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            encodeToString,
                            null,
                            callVersionId,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )?.let {
                    CallLogging.log.debug("TAG_CALL answer data: $it")
                }

                return Unit
            }
            19 -> {
                val conversationId = first as String?
                val trackId = second as String?
                val groupCallService = third as GroupCallService
                val localDescription = value as SessionDescription
                val serviceState = GroupCallService.serviceState
                val s = UUID.randomUUID().toString()
                val sdp =
                    SdpPayload(
                        Objects.requireNonNull(localDescription.description),
                        Objects.requireNonNull(localDescription.type.canonicalForm())
                    )
                val encodeToString = Base64Text.encode(groupCallService.jsonMapper().toJson(sdp))

                // Unlike mode 18, this branch expects data back. A non-null response payload is
                // Base64-decoded, read as UTF-8 JSON into a KrakenPayload and passed to the
                // restart handler with the conversation id; a null response does nothing.
                groupCallService.requestBlazeData(
                    KrakenMessages.create(
                        BlazeMessageParam(
                            conversationId,
                            null,
                            s,
                            "KRAKEN_RESTART",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            encodeToString,
                            null,
                            trackId,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )?.let {
                    val payload = groupCallService.jsonMapper().fromJson(
                        KrakenPayload::class.java,
                        String(Base64Text.decode(it.payload()), Charsets.UTF_8)
                    ) as KrakenPayload
                    groupCallService.handleKrakenRestart(payload, conversationId)
                }

                return Unit
            }
            20 -> {
                // Maintains recent entry ids in preferences as set-valued keys, together with a
                // running count and the last id written.
                val entryId = first as String?
                val expected = second as String?
                val setKey = third as PrefKey
                val prefs = value as MutablePrefs
                val l: Long = 0
                val countKey = RecentEntriesStore.countKey
                val lastKey = RecentEntriesStore.lastKey

                // Repeating the last id leaves the count alone. The id is only moved into setKey's
                // set when a stored status for it exists under a name different from expected.
                if ((Prefs.getOrDefault(prefs, lastKey, "") as String) == entryId) {
                    if (entryId != null) {
                        val nodeStatus = RecentEntriesStore.findKey(prefs, entryId)
                        if (nodeStatus != null && nodeStatus.name != expected) {
                            RecentEntriesStore.removeKey(prefs, entryId)
                            // Sets read from preferences are copied into a new HashSet, changed,
                            // and the copy is written back under the same key.
                            val hashSet = HashSet<String>(Prefs.getOrDefault(prefs, setKey, HashSet<String>()) as Collection<String>)
                            hashSet.add(entryId)
                            prefs.put(setKey, hashSet)
                        }
                    }
                } else {
                    // A new id comes through here. Its count is read with a default of 0 when
                    // nothing has been stored yet.
                    var longValue = Prefs.getOrDefault(prefs, countKey, l) as Long

                    // At the limit, drop the smallest stored value before adding the new one
                    if (longValue + 1 == 30L) {
                        val currentCount = Prefs.getOrDefault(prefs, countKey, l) as Long
                        var hashSet: Set<*> = HashSet<String>()
                        var smallest: String? = null
                        var keyName = ""
                        // The scan covers every Set-valued preference, not only setKey. It keeps
                        // the lexicographically smallest string along with its key name, and ties
                        // keep the first one found.
                        val iterator: Iterator<*> = prefs.asMap().entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = (iterator as MutableIterator<Map.Entry<*, *>>).next()
                            if (entry.value is Set<*>) {
                                val values = entry.value as Set<*>
                                val iterator2: Iterator<*> = values.iterator()
                                while (iterator2.hasNext()) {
                                    val candidate = iterator2.next() as String
                                    if (smallest == null || smallest.compareTo(candidate) > 0) {
                                        keyName = (entry.key as PrefKey).name
                                        hashSet = values
                                        smallest = candidate
                                    }
                                }
                            }
                        }
                        val hashSet2 = HashSet<Any?>(hashSet)
                        hashSet2.remove(smallest)
                        prefs.put(PrefKey(keyName), hashSet2)
                        // For example, a stored count of 29 makes 29 + 1 equal 30, so one value is
                        // evicted, the count drops to 28, and the write below stores 29. The test
                        // is an equality, so it fires only at exactly 29.
                        longValue = currentCount - 1
                        prefs.put(countKey, longValue)
                    }

                    // The new id joins setKey's set, the count grows by one, and the id is
                    // recorded as the last one.
                    val hashSet3 = HashSet<String?>(Prefs.getOrDefault(prefs, setKey, HashSet<String>()) as Collection<String?>)
                    hashSet3.add(entryId)
                    prefs.put(setKey, hashSet3)
                    prefs.put(countKey, longValue + 1)
                    prefs.put(lastKey, entryId)
                }

                // This branch returns null rather than Unit.
                return null
            }
            21 -> {
                val inscriptionActivity = first as InscriptionActivity
                val item = second as InscriptionItem
                val otherItem = third as InscriptionItem
                val granted = value as Boolean
                val launchCount = InscriptionActivity.launchCount
                // A granted result opens the details for both item ids; a denied one finishes the
                // activity, passing true.
                if (granted) {
                    inscriptionActivity.showInscriptionDetails(item.id, otherItem.id)
                } else {
                    ActivityHelpers.finishActivity(true, inscriptionActivity)
                }
                return Unit
            }
            22 -> {
                val inscriptionActivity = first as InscriptionActivity
                val loader = second as InscriptionLoader?
                val info = third as CollectionInfo?
                val granted = value as Boolean
                val launchCount = InscriptionActivity.launchCount
                if (granted) {
                    val lifecycle = inscriptionActivity.lifecycle()
                    val scope = LifecycleScopes.coroutineScopeOf(lifecycle)
                    // Loading runs in a coroutine on the activity's lifecycle scope, so invoke
                    // returns at once while the work continues.
                    scope.launch(block = LoadInscriptionTask(inscriptionActivity, loader, info, null))
                } else {
                    ActivityHelpers.finishActivity(true, inscriptionActivity)
                }
                return Unit
            }
            23 -> {
                val drawScope = first as LayoutDrawScope
                val canvasScope = drawScope.canvasScope
                val node = second as DrawNode
                val function = third as Function1<Any?, Any?>
                val scope = value as DrawingScope
                // For the duration of the callback, the draw scope's current node and five parts
                // of the shared draw context are switched to the incoming scope's values: density,
                // direction, canvas, size and layer.
                val previousNode = drawScope.currentNode
                drawScope.currentNode = node
                try {
                    val density = scope.drawContext().density()
                    val direction = scope.drawContext().layoutDirection()
                    val canvas = scope.drawContext().canvas()
                    val size = scope.drawContext().size()
                    val layer = scope.drawContext().graphicsLayer as LayerHandle
                    val prevDensity = canvasScope.drawContext.density()
                    val prevDirection = canvasScope.drawContext.layoutDirection()
                    val prevCanvas = canvasScope.drawContext.canvas()
                    val prevSize = canvasScope.drawContext.size()
                    val prevLayer = canvasScope.drawContext.graphicsLayer as LayerHandle
                    val nodeCoordinator = canvasScope.drawContext
                    nodeCoordinator.setDensity(density)
                    nodeCoordinator.setLayoutDirection(direction)
                    nodeCoordinator.setCanvas(canvas)
                    nodeCoordinator.setSize(size)
                    nodeCoordinator.graphicsLayer = layer
                    // The canvas save and the two finally blocks undo the changes in reverse
                    // order, even when the callback throws: first the canvas is restored, then the
                    // context fields, then the current node.
                    canvas.save()
                    try {
                        function.invoke(drawScope)
                    } finally {
                        canvas.restore()
                        val restored = canvasScope.drawContext
                        restored.setDensity(prevDensity)
                        restored.setLayoutDirection(prevDirection)
                        restored.setCanvas(prevCanvas)
                        restored.setSize(prevSize)
                        restored.graphicsLayer = prevLayer
                    }
                } finally {
                    drawScope.currentNode = previousNode
                }

                return Unit
            }
            24 -> {
                val dispatcher = first as ResultDispatcher
                val request = second as DispatchRequest?
                val context = third as Context
                // The request is dispatched with a snapshot of the context taken at call time. The
                // argument, which can only be null for Void, is then returned.
                val result = value as Void?
                dispatcher.dispatch(request, ContextSnapshot.capture(context))
                return result
            }
            25 -> {
                val owner = first as LifecycleHolder
                val stage = second as ObservedStage
                val function = third as Function1<*, *>
                value as DisposableScope
                // A box created with 0 is shared by the observer and the returned handle. The
                // observer is registered now, and the handle is returned for the later disposal
                // step.
                val box = ObjectBox(0)
                val observer = StageObserver(stage, box, function)
                owner.lifecycle().addObserver(observer)
                return DisposeAction(owner, observer, box, 2)
            }
            26 -> {
                val box = first as ObjectBox
                val decimal = second as BigDecimal?
                val listener = third as AmountListener
                // The value is capped at the bound by min, truncated to 8 decimal places toward
                // zero, and stripped of trailing zeros, while a zero result becomes a plain 0 with
                // scale 0. For example, 1.234567899 with a bound of 5 gives 1.23456789, and 10
                // with a bound of 5 gives 5.
                val decimal1 = value as BigDecimal?
                val min = decimal1?.min(decimal)
                val scale = min?.setScale(8, RoundingMode.DOWN)
                var strip: BigDecimal? = null
                if (decimal1 != null && scale != null) {
                    strip = if (scale.signum() == 0) {
                        BigDecimal(BigInteger.ZERO, 0)
                    } else {
                        scale.stripTrailingZeros()
                    }
                }
                box.value = strip
                // The listener is called with null only for a null input; a non-null value only
                // updates the box.
                if (decimal1 == null) {
                    listener.invoke(null)
                }
                return Unit
            }
            27 -> {
                val data = first as ObservableValue
                val owner = second as LifecycleHolder?
                val state = third as MutableValue
                value as DisposableScope
                // Observes with the given owner and returns a handle holding the same data and
                // observer, so the disposal can remove exactly this observer.
                val observer = ValueObserver(state, 2)
                data.observe(owner, observer)
                return ObserverRemoval(data, observer, 8)
            }
            28 -> {
                val binding = first as MarketHeaderBinding
                val fragment = second as MarketDetailsFragment
                val view = third as View
                val isAddedToTop = value as Boolean
                val lqs: Array<PropertyRef> = MarketDetailsFragment.propertyRefs
                // The boolean chooses between two image resources, and the click listener is
                // replaced with a new one on every call.
                val imageResource = if (isAddedToTop)
                    2131231882
                else
                    2131231881
                binding.favoriteIcon.setImageResource(imageResource)
                binding.favoriteButton.setOnClickListener(FavoriteToggleListener(fragment, view, 0))
                return Unit
            }
            else -> {
                val selection = first as PendingSelection
                val function = second as Function1<Any?, Any?>
                val state = third as MutableValue
                // A pending value equal to the new one is cleared first, including when both are
                // null. The state always takes the new value, and the callback runs only when that
                // value is non-null.
                val integer = value as Int?
                if (selection.pendingValue == integer) {
                    selection.pendingValue = null
                }
                state.setValue(integer)
                if (integer != null) {
                    function.invoke(integer)
                }
                return Unit
            }
        }
    }
}
