/*
 * MultiLambda packs many unrelated one-argument callbacks into a single Function1, and the `kind`
 * byte picks which one `invoke` runs. Each branch casts the three captured values and the argument
 * `p1` to the types it needs, then does one job: building market tab lists, drawing embedded views
 * or text highlights, filtering text input, stepping scroll animations, bridging deferreds,
 * sending group-call session descriptions, keeping preference sets, or registering observers. The
 * captured values must be given in the order the chosen branch reads them, or `invoke` throws
 * ClassCastException. Depending on the branch, the return value is Unit, null, a Boolean or a
 * disposable object.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.view.View

import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.text.Charsets

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.websocket.BlazeMessageData
import one.mixin.android.websocket.BlazeMessageParam

import org.webrtc.SessionDescription

/**
 * Holds three untyped captures plus a selector; any `kind` outside 0 to 28 falls through to the
 * final `else` branch.
 */
class MultiLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Byte
) : Function1<Any?, Any?> {
    /**
     * `store` is not kept; value, name and key become primary, secondary and tertiary for the
     * preference branch, kind 19.
     */
    constructor(store: PrefsStore, value: String, name: String, key: StringValue2) : this(value, name, key, 19)

    /**
     * `scope` is dropped; only the controller, job and animation state are captured, for the
     * fling-step branch, kind 6.
     */
    constructor(controller: FlingAnimationController, scope: FlingScope, job: Job, state: ScrollAnimationState) : this(controller, job, state, 6)

    /**
     * `spec` is dropped; the two float holders and the decay calculator feed the decay-frame
     * branch, kind 10.
     */
    constructor(lastValue: FloatHolder, scroller: DecayCalculator, velocity: FloatHolder, spec: DecaySpec) : this(lastValue, scroller, velocity, 10)

    /**
     * Dispatches on `kind`; `p1` is cast differently in each branch, so a mismatched argument
     * fails with ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            // Emits one list item per element of `items`, keyed through ItemKeyLambda and typed
            // through ContentTypeLambda, with content that also sees the `selected` list and the
            // callbacks.
            0 -> {
                val items = primary as List<*>
                val selected = secondary as List<*>
                val callbacks = tertiary as ListItemCallbacks
                val scope = p1 as ListBuilderScope
                val keyLambda = ItemKeyLambda(2)
                val size = items.size
                val keyProvider = ItemKeyProvider(keyLambda, items, 0)
                val contentType = ContentTypeLambda(items, 0, false)
                val content = MarketContentLambda(items, selected, callbacks, 0)
                // The item count passed is `items.size`, so the key and content providers are only
                // asked for indexes below that size.
                scope.items(size, keyProvider, contentType, ColorScheme3(802480018, true, content))
                Unit
            }
            1 -> {
                // Draws an Android view into the Compose canvas of `p1`, by way of the native
                // canvas wrapper.
                val holder = primary as HostedViewHolder
                val element = secondary as LayoutElement
                val hostView: View = tertiary as HostedViewHolder
                val canvas = (p1 as ComposeOwner).drawContext().getCanvas()
                // Views with visibility 8 are not drawn, and `isDrawing` is left untouched for
                // them.
                if (holder.embeddedView.visibility != 8) {
                    holder.isDrawing = true
                    val owner = element.owner
                    // Drawing happens only while the layout element has an owner; when the owner
                    // is null, the flag is still set and then cleared without drawing.
                    if (owner != null) {
                        val nativeCanvas: Canvas = CanvasInterop.toNativeCanvas(canvas)
                        owner.`getAndroidViewsHandler$ui`()
                        hostView.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                Unit
            }
            2 -> {
                // Text-field handler: stores the whole change (text and selection) and notifies
                // `callback` only when the text itself differs.
                val callback = primary as Function1<Any?, Any?>
                val valueState = secondary as ObservableState
                val textState = tertiary as ObservableState
                val change = p1 as TextChange
                valueState.setValue(change)
                // The comparison has to run before `textState` is overwritten on the next lines,
                // or it would always match. Example: stored "ab" and a change that only moves the
                // cursor in "ab" gives no callback, while "abc" calls back with "abc".
                val unchanged = (textState.getValue() as String?) == change.annotatedText.text
                val annotated = change.annotatedText
                textState.setValue(annotated.text)
                if (!unchanged) {
                    callback.invoke(annotated.text)
                }
                Unit
            }
            3 -> {
                // Same item emission as branch 0, but with a null key provider, so items are
                // identified only by position; content type comes from ListDispatcher.
                val tabs = primary as ArrayList<*>
                val callback = secondary as Function1<Any?, Any?>
                val selectedState = tertiary as ObservableState
                val scope = p1 as ListBuilderScope
                val size = tabs.size
                val contentType = ListDispatcher(tabs, 1)
                val content = MarketContentLambda(tabs, callback, selectedState, 1)
                scope.items(size, null, contentType, ColorScheme3(802480018, true, content))
                Unit
            }
            4 -> {
                // Maps a string key to a list index and scrolls to it; a key missing from the map
                // does nothing.
                val indexes = primary as Map<String, *>
                val coroutineScope = secondary as CoroutineScope
                val listState = tertiary as AnimatedView
                val key = p1 as String
                val number = indexes[key] as Int?
                if (number != null) {
                    val index = number.toInt()
                    // The scroll runs as a new coroutine in the captured scope, so this call
                    // returns before the scroll finishes.
                    coroutineScope.launch(block = ScrollToItemAction(listState, index, null))
                }
                Unit
            }
            5 -> {
                // Refreshes the packed size, then reports the height to HeightTracker.
                val timeoutScope = primary as TimeoutScope
                val cacheEntry = secondary as CacheEntry
                val callback = tertiary as Function1<Any?, Any?>
                val sizeHolder = p1 as PackedSizeHolder
                sizeHolder.update()
                // The low 32 bits of `packedSize` are read as a float bit pattern. Example: if
                // they hold the bits of 120.0f, the value passed is 120.0f.
                HeightTracker.onHeightChanged(
                    timeoutScope,
                    cacheEntry,
                    callback,
                    Float.fromBits((sizeHolder.packedSize and 0xffffffffL).toInt())
                )
                Unit
            }
            6 -> {
                // One step of a fling: `delta` is given a sign from `reverse` (1 when reversed, -1
                // otherwise), turned into an offset, dispatched, and the consumed amount is turned
                // back into a float in the same sign.
                val controller = primary as FlingAnimationController
                val job = secondary as Job
                val animationState = tertiary as ScrollAnimationState
                val delta = p1 as Float
                val direction = if (controller.reverse) 1.0f else -1.0f
                val scaled = direction * delta
                val logic = controller.scrollable
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val stateLogic = animationState.scrollLogic
                val consumed = logic.toFloat(logic.reverseIfNeeded(stateLogic.dispatchScroll(stateLogic.scrollScope, offset, 1))) * direction
                // When the scroll consumes less than was offered, the animation's job is
                // cancelled. Example: delta 10 and consumed 4 give the message "(4.0 < 10.0)".
                if (kotlin.math.abs(consumed) < kotlin.math.abs(delta)) {
                    job.cancel(TextJoiner.join("Scroll animation cancelled because scroll was not consumed (", consumed, " < ", delta, ")"))
                }
                Unit
            }
            7 -> {
                // Draws one highlight range, then the text. The anchor range (in highlight colour)
                // comes first, then the target range (text colour at reduced alpha), then the
                // change's selection (highlight colour); only the first non-collapsed one is
                // drawn.
                val controller = primary as PlaybackController
                val change = secondary as TextChange
                val offsetMapping = tertiary as DensityConverter
                val scope = p1 as ComposeOwner
                val layout = controller.measurement()
                if (layout != null) {
                    val canvas = scope.drawContext().getCanvas()
                    val anchor = (controller.anchorOffset.getValue() as TextSpan).packed
                    val target = (controller.targetOffset.getValue() as TextSpan).packed
                    val layoutData = layout.layoutData
                    val drawer = layoutData.drawer
                    val paragraphStyle = layoutData.paragraphStyle
                    val paint = controller.decayAnimation
                    val highlightColor = controller.lastTimestamp
                    if (!TextSpan.isCollapsed(anchor)) {
                        paint.applyColor(highlightColor)
                        // Offsets go through `offsetMapping` before building the path, so the
                        // drawn range is in transformed-text positions.
                        val start = offsetMapping.mapOffset(TextSpan.min(anchor))
                        val end = offsetMapping.mapOffset(TextSpan.max(anchor))
                        // A range whose mapped ends coincide produces no path.
                        if (start != end) {
                            canvas.drawPath(layoutData.pathForRange(start, end), paint)
                        }
                    } else if (!TextSpan.isCollapsed(target)) {
                        val styleColor = paragraphStyle.textStyle.color()
                        val boxedColor = PackedColor(styleColor)
                        // A style colour equal to 16L counts as absent, so PackedColor.DEFAULT is
                        // used in its place.
                        val resolvedColor = if (styleColor != 16L) boxedColor else null
                        val baseColor = if (resolvedColor != null) resolvedColor.value else PackedColor.DEFAULT
                        // The base alpha is multiplied by 0.2. Example: a fully opaque colour
                        // (alpha 1.0) is drawn at alpha 0.2.
                        paint.applyColor(PackedColor.withAlpha(baseColor, PackedColor.alpha(baseColor) * 0.2f))
                        val start = offsetMapping.mapOffset(TextSpan.min(target))
                        val end = offsetMapping.mapOffset(TextSpan.max(target))
                        if (start != end) {
                            canvas.drawPath(layoutData.pathForRange(start, end), paint)
                        }
                    } else if (!TextSpan.isCollapsed(change.selection)) {
                        paint.applyColor(highlightColor)
                        val selection = change.selection
                        val start = offsetMapping.mapOffset(TextSpan.min(selection))
                        val end = offsetMapping.mapOffset(TextSpan.max(selection))
                        if (start != end) {
                            canvas.drawPath(layoutData.pathForRange(start, end), paint)
                        }
                    }
                    // Clipping applies only when the layout reports visual overflow and the
                    // paragraph overflow is not 3.
                    val clip = layoutData.hasVisualOverflow() && paragraphStyle.overflow != 3
                    if (clip) {
                        // clip to the laid-out text size, packed as two float bit patterns
                        val layoutSize = layoutData.layoutSize
                        // The layout size holds two Ints (high word and low word); each is turned
                        // into a Float and its raw bits are repacked. Example: 200 and 50 become a
                        // 200f by 50f rectangle at offset 0.
                        val bounds = RectFactory.fromOffsetAndSize(
                            0L,
                            ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
                                or ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        // This `save` is matched by the `restore` in the `finally` below, which
                        // runs only when `clip` is true, so saves and restores stay balanced.
                        canvas.save()
                        GraphicsCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = paragraphStyle.textStyle.spanStyle
                    val decoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    // A null decoration, shadow or draw style is replaced by NONE or the
                    // solid-fill instance, so the paint calls never receive null.
                    val resolvedDecoration = decoration ?: TextLineDecoration.NONE
                    val shadow = spanStyle.shadow
                    val resolvedShadow = shadow ?: TextShadow.NONE
                    val drawStyle = spanStyle.drawStyle
                    val resolvedDrawStyle = drawStyle ?: SolidFill.INSTANCE
                    // The `finally` restores the clipped canvas even if painting throws.
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // A brush foreground paints with the brush and its alpha, or alpha 1.0 for
                        // the unspecified instance. Otherwise a plain colour is used, falling back
                        // to PackedColor.DEFAULT.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.alpha() else 1.0f
                            ComposeUtils2.paintWithBrush(drawer, canvas, brush, alpha, resolvedShadow, resolvedDecoration, resolvedDrawStyle)
                        } else {
                            val textColor = if (foreground !== unspecified) foreground.color() else PackedColor.DEFAULT
                            drawer.paint(canvas, textColor, resolvedShadow, resolvedDecoration, resolvedDrawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            8 -> {
                // Completion handler that forwards `source`'s outcome to `target` after passing
                // the value through `mapper`.
                val source = primary as Deferred<*>
                val target = secondary as CompletableDeferred<Any?>
                val mapper = tertiary as ValueMapper
                val error = p1 as Throwable?
                if (error != null) {
                    // Cancellation is passed on as cancellation; any other error completes
                    // `target` exceptionally.
                    if (error is CancellationException) {
                        target.cancel(error)
                    } else {
                        target.completeExceptionally(error)
                    }
                } else {
                    // `getCompleted` is read only on the null-error path; it throws
                    // IllegalStateException if the deferred has not completed yet.
                    target.complete(mapper.invoke(source.getCompleted()))
                }
                Unit
            }
            9 -> {
                // Runs the sheet action that matches the selected tag. If neither tag matches,
                // nothing runs; if both tags are equal, only the primary action runs.
                val firstTag = primary as String
                val sheet = secondary as ContentSheetDialog
                val secondTag = tertiary as String
                val selected = p1 as String
                if (selected == firstTag) {
                    val action = sheet.primaryAction
                    action?.invoke()
                } else if (selected == secondTag) {
                    val action = sheet.secondaryAction
                    action?.invoke()
                }
                Unit
            }
            10 -> {
                // One frame of a decay animation: the difference between the current value and
                // `lastValue` is offered to `scroller`, and both the value and the velocity are
                // then saved.
                val lastValue = primary as FloatHolder
                val scroller = secondary as DecayCalculator
                val velocityHolder = tertiary as FloatHolder
                val animation = p1 as AnimatedValue
                val delta = (animation.currentValue.getValue() as Number).toFloat() - lastValue.value
                val consumed = scroller.consume(delta)
                // `lastValue` is updated even on the frame that cancels, so it always tracks the
                // last animated value.
                lastValue.value = (animation.currentValue.getValue() as Number).toFloat()
                velocityHolder.value = (animation.converter.fromVector.invoke(animation.velocityVector) as Number).toFloat()
                // The animation stops when more than 0.5 of the delta was left unconsumed.
                // Example: last 100, current 110, consumed 9.3 gives 0.7 left over, so it cancels.
                if (kotlin.math.abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                Unit
            }
            11 -> {
                // Turns each menu item into a builder entry; item types other than the three
                // checked here are skipped.
                val itemList = primary as ItemList
                val context = secondary as Context
                val resource = tertiary as ScopedResource
                val builder = p1 as LazyBuilder
                val iterator = itemList.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is ButtonItem) {
                        val clickListener = AudioDevicesListener(25, item)
                        // An icon composable is attached only when `iconRes` is not 0; otherwise
                        // null is passed.
                        val icon = if (item.iconRes != 0) {
                            val iconContent = ItemLambda(2, item)
                            ColorScheme3(-1930700965, true, iconContent)
                        } else null
                        LazyBuilder.addItem(builder, clickListener, icon, ItemClickHandler(item, resource, 15), 6)
                    } else if (item is TextContextMenuClassificationItem) {
                        // Classification entries are added only on API level 28 and above; on
                        // older levels they are left out.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ImageRenderer.appendClassification(builder, context, item)
                        }
                    } else if (item is EmptyValueHolder) {
                        builder.entries.add(MessageVerificationActivity.SEPARATOR)
                    }
                }
                Unit
            }
            12 -> {
                // Adds `key` to the list and returns a ListenerDisposable built from the owner,
                // the key and the same list.
                val list = primary as SnapshotParcelableList
                val key = secondary as Key2
                val owner = tertiary as Scope2
                val effectScope = p1 as Event3?
                list.add(key)
                ListenerDisposable(owner, key, list)
            }
            13 -> {
                // Passes one axis of a velocity to `consumer`, negated when the sink is paused.
                val consumer = primary as FloatConsumer
                val sink = secondary as SuspendingStreamSink
                val axis = tertiary as ScrollAxis
                val velocity = (p1 as VelocityHolder).velocity
                val scaled = if (sink.paused) OffsetMath.times(velocity, -1.0f) else OffsetMath.times(velocity, 1.0f)
                val dragDefaults = DragDefaults.config
                // The vertical axis reads the low 32 bits of the packed velocity and any other
                // axis reads the high 32 bits, each taken as a float bit pattern.
                consumer.accept(Float.fromBits((if (axis == ScrollAxis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()))
                Unit
            }
            14 -> {
                // Focus-search filter: the starting target itself is rejected with false, and
                // other candidates go to `predicate`.
                val target = primary as FocusTarget
                val search = secondary as FocusSearch
                val predicate = tertiary as Function1<Any?, Any?>
                val candidate = p1 as FocusTarget?
                if (candidate == target) false else if (candidate == search.root) {
                    Logger3.reportIllegalState("Focus search landed at the root.")
                    // This `return` leaves `invoke` directly, so reaching the root yields null
                    // instead of a Boolean.
                    return null
                } else predicate.invoke(candidate) as Boolean
            }
            15 -> {
                // Runs only for a non-null `p1`; the observer made by `access.factory` for `key`
                // is added only when the registry's current state is at or above CREATED.
                val fragment = primary as androidx.fragment.app.Fragment
                val access = secondary as ViewModelAccess
                val key = tertiary as Key2
                if ((p1 as DataSource2?) != null) {
                    val h = fragment.T()
                    h.b()
                    val registry = h.v
                    if (registry.currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                        registry.addObserver(access.factory.invoke(key) as androidx.lifecycle.LifecycleObserver)
                    }
                }
                Unit
            }
            16 -> {
                // When no activity is found from the context, `manager` is null, no transaction is
                // built, and DisposeCallback still receives the null manager.
                val context = primary as Context
                val fragment = secondary as androidx.fragment.app.Fragment
                val tag = tertiary as String
                val effectScope = p1 as Event3
                val activity = ActivityNavigator.findActivity(context)
                val manager = if (activity != null) activity.M() else null
                if (manager != null) {
                    val fragmentTransaction = androidx.fragment.app.a(manager)
                    fragmentTransaction.n(2130772043, 2130772046, 2130772042, 2130772046)
                    fragmentTransaction.i(2131362341, fragment, tag, 1)
                    fragmentTransaction.c(null)
                    fragmentTransaction.g(true, true)
                }
                DisposeCallback(6, manager)
            }
            17 -> {
                // Answers a group call: the session description is wrapped as JSON, Base58-encoded
                // and sent with the action "KRAKEN_ANSWER", the track id from `keyProvider` and a
                // new random message id.
                val service = primary as GroupCallService
                val keyProvider = secondary as KeyProvider
                val conversationId = tertiary as String
                val description = p1 as SessionDescription
                val callFlags = GroupCallService.CALL_FLAGS
                val messageId = UUID.randomUUID().toString()
                val jsep = Base58Codec.encode(
                    service.jsonCodec().toJson(
                        JsepPayload(
                            Objects.requireNonNull(description.description),
                            Objects.requireNonNull(description.type.canonicalForm())
                        )
                    )
                )
                val trackId = keyProvider.trackId()
                val message: BlazeMessage? = service.sendBlazeMessage(MessageBuilder8.createParamMessage(BlazeMessageParam(conversationId, null, messageId, "KRAKEN_ANSWER", null, null, null, null, null, null, null, null, null, null, jsep, null, trackId, null, null, null, null)))
                if (message != null) {
                    // The reply is logged only when `sendBlazeMessage` returns non-null.
                    Logger4.shared.d("TAG_CALL answer data: " + message)
                }
                Unit
            }
            18 -> {
                // Same encoding as branch 17, sent as "KRAKEN_RESTART" with the captured track id.
                // The reply payload is Base58-decoded, read as UTF-8 JSON into a KeyProvider and
                // applied to the service.
                val conversationId = primary as String
                val trackId = secondary as String
                val service = tertiary as GroupCallService
                val description = p1 as SessionDescription
                val callFlags = GroupCallService.CALL_FLAGS
                val messageId = UUID.randomUUID().toString()
                val jsep = Base58Codec.encode(
                    service.jsonCodec().toJson(
                        JsepPayload(
                            Objects.requireNonNull(description.description),
                            Objects.requireNonNull(description.type.canonicalForm())
                        )
                    )
                )
                val data: BlazeMessageData? = service.requestBlazeData(MessageBuilder8.createParamMessage(BlazeMessageParam(conversationId, null, messageId, "KRAKEN_RESTART", null, null, null, null, null, null, null, null, null, null, jsep, null, trackId, null, null, null, null)))
                if (data != null) {
                    // A null reply skips this step, so no restart is applied.
                    val restartKey = service.jsonCodec().fromJson(KeyProvider::class.java, String(Base58Codec.decode(data.payload()), Charsets.UTF_8)) as KeyProvider
                    service.applyRestart(restartKey, conversationId)
                }
                Unit
            }
            19 -> {
                // Records `value` in the string set stored under `setKey`. A running count of
                // recorded values is kept under COUNT_KEY and the latest value under LAST_KEY.
                val value = primary as String
                val expectedName = secondary as String
                val setKey = tertiary as StringValue2
                val prefs = p1 as PreferenceEditor
                val zero: Long = 0L
                val countKey = PrefsStore.COUNT_KEY
                val lastKey = PrefsStore.LAST_KEY
                var oldestKeyName = ""
                // When `value` is already the last one recorded, it is moved only if the key
                // holding it has a name other than `expectedName`; in every other case nothing
                // changes.
                if ((PrefsReader.read(prefs, lastKey, "") as String) == value) {
                    val existingKey = PrefsStore.findContainingKey(prefs, value)
                    if (existingKey != null && existingKey.name != expectedName) {
                        PrefsStore.removeValue(prefs, value)
                        val updated = HashSet<Any?>(PrefsReader.read(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                        updated.add(value)
                        prefs.putPreference(setKey, updated)
                    }
                } else {
                    var count = PrefsReader.read(prefs, countKey, zero) as Long
                    // once the counter would reach 30, drop the smallest stored value first
                    if (count + 1L == 30L) {
                        val currentCount = PrefsReader.read(prefs, countKey, zero) as Long
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        for (entry in prefs.asMap().entries) {
                            if (entry.value is Set<*>) {
                                val entryValues = entry.value as Set<*>
                                for (element in entryValues) {
                                    val candidate = element as String
                                    // Strictly smaller strings replace the current pick, so among
                                    // equal strings the first one found stays.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (entry.key as StringValue2).name
                                    oldest = candidate
                                    oldestSet = entryValues
                                }
                            }
                        }
                        val trimmed = HashSet<Any?>(oldestSet)
                        trimmed.remove(oldest)
                        prefs.putPreference(StringValue2(oldestKeyName), trimmed)
                        // The count drops by one before the new value is added, so it never goes
                        // past 29. Example: a stored count of 29 trims to 28, and then 29 is
                        // written back.
                        count = currentCount - 1L
                        prefs.putPreference(countKey, count)
                    }
                    val updated = HashSet<Any?>(PrefsReader.read(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    updated.add(value)
                    prefs.putPreference(setKey, updated)
                    // The increment, the set update and the new last value are written in every
                    // path that is not a repeat.
                    prefs.putPreference(countKey, count + 1L)
                    prefs.putPreference(lastKey, value)
                }
                // The preference branch always returns null instead of Unit.
                null
            }
            20 -> {
                // Numeric text filter: a change is accepted when the text is blank or parses as a
                // decimal, and, if `decimals` is set, when it has no more fraction digits than
                // that.
                val decimals = primary as Int?
                val callback = secondary as Function1<Any?, Any?>?
                val valueState = tertiary as ObservableState
                val change = p1 as TextChange
                val annotated = change.annotatedText
                val text = annotated.text
                // A leading dot gets a "0" prefix for parsing only; the stored text keeps ".5" as
                // typed.
                val normalized = if (text.startsWith('.')) "0" + text else text
                if (text.isBlank() || DecimalParser.parse(normalized) != null) {
                    if (decimals != null) {
                        val dotIndex = text.lastIndexOf('.')
                        // Example: with decimals 2 and "1.234", the dot is at index 1 and 5 - 1 -
                        // 1 = 3 digits follow, which is more than 2, so the change is dropped.
                        // With decimals 0, any dot is rejected.
                        val tooPrecise = if (decimals == 0) dotIndex >= 0 else dotIndex >= 0 && text.length - dotIndex - 1 > decimals
                        if (tooPrecise) {
                            // A rejected change returns before `valueState` is set, so the field
                            // keeps its previous content.
                            return Unit
                        }
                    }
                    valueState.setValue(change)
                    if (callback != null) {
                        callback.invoke(annotated.text)
                    }
                    Unit
                } else {
                    Unit
                }
            }
            21 -> {
                // Runs `block` with the node scope's draw context switched to the outer scope's
                // density, direction, canvas, size and layer, then switches it back.
                val drawScope = primary as NodeDrawScope
                val canvasScope = drawScope.canvasScope
                val node = secondary as DrawNode
                val block = tertiary as Function1<Any?, Any?>
                val outerScope = p1 as ComposeOwner
                // The previous active node is saved and restored in the outer `finally`, so nested
                // calls return to the right node even if drawing throws.
                val previousNode = drawScope.activeNode
                drawScope.activeNode = node
                try {
                    val density = outerScope.drawContext().getDensity()
                    val layoutDirection = outerScope.drawContext().getLayoutDirection()
                    val canvas = outerScope.drawContext().getCanvas()
                    val size = outerScope.drawContext().getSize()
                    val layer = outerScope.drawContext().graphicsLayer as DrawLayer?
                    val savedDensity = canvasScope.drawContext.getDensity()
                    val savedLayoutDirection = canvasScope.drawContext.getLayoutDirection()
                    val savedCanvas = canvasScope.drawContext.getCanvas()
                    val savedSize = canvasScope.drawContext.getSize()
                    val context = canvasScope.drawContext
                    val savedLayer = context.graphicsLayer as DrawLayer?
                    context.setDensity(density)
                    context.setLayoutDirection(layoutDirection)
                    context.setCanvas(canvas)
                    context.setSize(size)
                    context.graphicsLayer = layer
                    // The canvas save and the context restore sit in a `finally`, so a throwing
                    // `block` still leaves both canvas and context as they were.
                    canvas.save()
                    try {
                        block.invoke(drawScope)
                    } finally {
                        canvas.restore()
                        val restoreContext = canvasScope.drawContext
                        restoreContext.setDensity(savedDensity)
                        restoreContext.setLayoutDirection(savedLayoutDirection)
                        restoreContext.setCanvas(savedCanvas)
                        restoreContext.setSize(savedSize)
                        restoreContext.graphicsLayer = savedLayer
                    }
                } finally {
                    drawScope.activeNode = previousNode
                }
                Unit
            }
            22 -> {
                // Updates the renderer with the region and a context resolved from `context`; the
                // value returned is `p1`, which as a Void? can only be null.
                val renderer = primary as OverlayRenderer
                val region = secondary as RegionSpec
                val context = tertiary as Context
                val nothing = p1 as Void?
                renderer.update(region, ContextUtils3.resolve(context))
                nothing
            }
            23 -> {
                // Creates a fresh CacheEntry, registers a LifecycleCallback on the owner's
                // lifecycle, and returns a ListenerDisposable holding the owner, the observer and
                // the entry.
                val owner = primary as DataSource2
                val holder = secondary as ValueHolder5
                val callback = tertiary as Function1<Any?, Any?>
                val effectScope = p1 as Event3?
                val entry = CacheEntry(0)
                val observer = LifecycleCallback(holder, entry, callback)
                owner.lifecycle().addObserver(observer)
                ListenerDisposable(owner, observer, entry, 2)
            }
            24 -> {
                // Observes `container` for `owner` with a Callback3 tied to `state`, and returns a
                // DisposeAction built from the same container and observer.
                val container = primary as Container
                val owner = secondary as DataSource2
                val state = tertiary as ObservableState
                val effectScope = p1 as Event3?
                val observer = Callback3(state, 2)
                container.observe(owner, observer)
                DisposeAction(container, observer, 8)
            }
            25 -> {
                val holder = primary as MarketCardHolder
                val fragment = secondary as MarketDetailsFragment
                val view = tertiary as View
                val enabled = p1 as Boolean
                val delegatedProperties = MarketDetailsFragment.PROPERTIES
                // The icon resource depends on `enabled`; the click listener is set again on each
                // call.
                holder.alertIcon.setImageResource(if (enabled) 2131231881 else 2131231880)
                holder.alertButton.setOnClickListener(OnClickAdapter(fragment, view, 0))
                Unit
            }
            26 -> {
                // Clears `pendingIndex` once the reported index matches it, stores the index, and
                // calls back only for non-null values. Example: pending 3 and index 3 clear the
                // pending value; index null updates the state with no callback.
                val holder = primary as IndexHolder
                val callback = secondary as Function1<Any?, Any?>
                val indexState = tertiary as ObservableState
                val index = p1 as Int?
                if (holder.pendingIndex == index) {
                    holder.pendingIndex = null
                }
                indexState.setValue(index)
                if (index != null) {
                    callback.invoke(index)
                }
                Unit
            }
            27 -> {
                // Applies the favourite flag only when the intent now in `intentState` has the
                // same id as the captured one, so updates for older intents are ignored.
                val intent = primary as MarketFavoriteAnimationIntent
                val intentState = secondary as ObservableState
                val favoriteState = tertiary as ObservableState
                val favorite = p1 as Boolean
                val current = intentState.getValue() as MarketFavoriteAnimationIntent?
                if (current != null && current.id == intent.id) {
                    favoriteState.setValue(favorite)
                }
                Unit
            }
            28 -> {
                // Emits one item per top tab, with keys and content types from ActionLambda2
                // through ItemKeyProvider, and content that compares each tab with `selectedTab`.
                val tabs = primary as PersistentItems
                val selectedTab = secondary as MarketTopTab
                val callback = tertiary as Function1<Any?, Any?>
                val scope = p1 as ListBuilderScope
                val keyLambda = ActionLambda2(25)
                val contentTypeLambda = ActionLambda2(26)
                val size = tabs.size
                val keyProvider = ItemKeyProvider(keyLambda, tabs, 21)
                val contentTypeProvider = ItemKeyProvider(contentTypeLambda, tabs, 22)
                val content = MarketContentLambda(tabs, selectedTab, callback, 3)
                scope.items(size, keyProvider, contentTypeProvider, ColorScheme3(802480018, true, content))
                Unit
            }
            else -> {
                // Any kind not matched above lands here: the same pattern as branch 28, but for
                // sub-tabs with different lambda and provider selectors.
                val tabs = primary as List<*>
                val selectedTab = secondary as MarketSubTab
                val callback = tertiary as Function1<Any?, Any?>
                val scope = p1 as ListBuilderScope
                val keyLambda = ActionLambda2(28)
                val contentTypeLambda = ActionLambda2(29)
                val size = tabs.size
                val keyProvider = ItemKeyProvider(keyLambda, tabs, 19)
                val contentTypeProvider = ItemKeyProvider(contentTypeLambda, tabs, 20)
                val content = MarketContentLambda(tabs, selectedTab, callback, 2)
                scope.items(size, keyProvider, contentTypeProvider, ColorScheme3(802480018, true, content))
                Unit
            }
        }
    }
}
