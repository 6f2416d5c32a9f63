/*
 * Bundles many unrelated zero-argument callbacks into one Function0 class: four untyped captured
 * values plus a byte tag, where invoke casts the values to the types its branch expects and runs
 * that branch. The secondary constructors only reorder their arguments into target, state, source
 * and holder, so that the matching branch finds each value in the slot it reads. A value placed in
 * the wrong slot is not caught when the object is built; it fails with a cast exception only when
 * invoke runs. Only tags 4, 5, 7, 8, 11 and 24 return something other than Unit, and any tag
 * outside 0 to 28 runs the final else branch.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valtatix.foundation.network.BaseRelayClient
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragmentFactory
import one.mixin.android.ui.home.web3.trade.perps.TpSlGuideType
import one.mixin.android.ui.wallet.AddFeeBottomSheetDialogFragment
import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.ui.wallet.WalletSecurityActivity
import one.mixin.android.ui.wallet.alert.vo.AlertType
import one.mixin.android.vo.Message
import one.mixin.android.vo.safe.OutputState
import one.mixin.android.vo.safe.RawTransactionType
import one.mixin.android.vo.safe.SafeSnapshotType
import one.mixin.android.vo.safe.TokenItem

/**
 * A captured action whose behaviour is selected by [tag]; each branch of [invoke]
 * reads the four captured values in its own way.
 */
class TaggedAction(
    @JvmField val target: Any?,
    @JvmField val state: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val tag: Byte,
) : Function0<Any?> {

    // ── Constructors ──────────────────────────────────────────────────────────

    constructor(
        shown: MutableState<Any?>,
        selectedIndex: MutableIntState,
        firstText: MutableState<Any?>,
        secondText: MutableState<Any?>,
    ) : this(target = selectedIndex, state = shown, source = firstText, holder = secondText, tag = 27)

    /**
     * Takes the tag explicitly and stores first, second and third in target, source and holder,
     * with the state in state. Any branch whose slots expect that order can be built through this
     * constructor.
     */
    constructor(
        tag: Byte,
        flow: MutableState<Any?>,
        first: Any?,
        second: Any?,
        third: Any?,
    ) : this(target = first, state = flow, source = second, holder = third, tag = tag)

    /**
     * Takes the tag explicitly and stores the context in target, the value in source, the extra in
     * holder and the state in state. This matches branches such as 2 and 3, which read a Context
     * from target and a MutableState from state.
     */
    constructor(
        context: Context,
        value: Any?,
        flow: MutableState<Any?>,
        extra: Any?,
        tag: Byte,
    ) : this(target = context, state = flow, source = value, holder = extra, tag = tag)

    /**
     * Fixes tag 13. The scope goes to target, the editor to holder, and first and second to state
     * and source. Branch 13 hands these states to EditorUpdateTask in that order, so swapping
     * first and second swaps their roles there.
     */
    constructor(
        scope: CoroutineScope,
        editor: StateEditor,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
    ) : this(target = scope, state = first, source = second, holder = editor, tag = 13)

    /**
     * Fixes tag 11. The argument order differs from the slot order: accepted is stored in source
     * and confirmed in holder. Branch 11 reads them back from those slots, so both sides must
     * change together.
     */
    constructor(
        mode: WalletSecurityActivity.Mode,
        key: MutableState<Any?>,
        confirmed: ReadableState,
        accepted: MutableState<Any?>,
    ) : this(target = mode, state = key, source = accepted, holder = confirmed, tag = 11)

    // ── invoke() ──────────────────────────────────────────────────────────────

    override fun invoke(): Any? {
        // Dispatches on the tag's Int value. A negative byte or any value above 28 matches no
        // numbered case and runs the else branch.
        when (tag.toInt()) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as Function2<AlertType, Any, Unit>
                val flow = state as MutableState<Any?>
                val panelView = source as MutableState<Any?>
                val mnemonic = holder as MutableState<Any?>
                // The current state value must already be an AlertType. A null or another type
                // throws here, before the handler runs.
                val alertType = flow.value as AlertType

                // The handler receives the alert type plus a submit action that captures the same
                // three states. That action can read or change the flow, panel and mnemonic state
                // later.
                handler.invoke(alertType, AlertSubmitAction(flow, panelView, mnemonic, 0))
                return Unit
            }

            // Forwards the captured function, options and context to the dispatcher unchanged and
            // discards its result.
            1 -> {
                (target as CallbackDispatcher)
                    .dispatch(state as Function0<*>, source as DispatchOptions, holder as DispatchContext)
                return Unit
            }

            // Single-choice dialog whose checked item comes from the state
            2 -> {
                val ctx = target as Context
                val text = source as String
                val flow = state as MutableState<Any?>
                val prefs = holder as SharedPreferences
                // The state holds the checked position as any Number; it is converted to Int
                // before it reaches the dialog.
                val rawIndex = (flow.value as Number).toInt()
                // Picks one of two array resources depending on whether the device runs below API
                // level 29. The listener captures the same state and preferences, so a selection
                // can update both.
                ChoiceDialogs.showSingleChoice(
                    ctx, text,
                    if (Build.VERSION.SDK_INT < 29) 2130903056
                    else 2130903057,
                    rawIndex,
                    ChoiceSelectedListener(flow, prefs, ctx, 7),
                )
                return Unit
            }

            3 -> {
                val ctx = target as Context
                val idx = state as MutableState<Any?>
                val prefs = source as SharedPreferences
                val delete = holder as Function0<*>

                // Inflates the layout through a themed wrapper with no parent view, so the
                // inflated view has no parent when it is handed to the sheet.
                val holder2 = View.inflate(
                    ContextThemeWrapper(ctx, 2132083049),
                    2131559055,
                    null,
                )
                val v = SlidePanelBinding.bindLayoutOne(holder2)

                val sheet = SheetDialog(ctx, false, true, false)
                sheet.setContentLayout(v.content)
                val btn = v.primaryAction
                btn.setText(2132017196)
                // The primary button's listener captures the sheet, the index state, the
                // preferences and the delete callback. The secondary button gets a separate
                // listener that captures only the sheet.
                btn.setOnClickListener(ConfirmClickListener(sheet, idx, prefs, delete))
                v.secondaryAction.setOnClickListener(SheetClickListener(sheet, 2))
                sheet.show()
                return Unit
            }

            4 -> {
                val client = target as BaseRelayClient
                val params = state as List<*>
                val nodeId = source as Long?
                @Suppress("UNCHECKED_CAST")
                val callback = holder as Function1<Any?, Unit>

                // Passes the captured values straight to the client's helper and returns whatever
                // it returns.
                return BaseRelayClient.q(client, params, nodeId, callback)
            }

            5 -> {
                val nodeId = target as Long?
                val configId = state as String
                val client = source as BaseRelayClient
                @Suppress("UNCHECKED_CAST")
                val callback = holder as Function1<Any?, Unit>

                // Same pattern as tag 4, with the node id first and the client third, matching
                // this helper's parameter order.
                return BaseRelayClient.j(nodeId, configId, client, callback)
            }

            // Stores each signed invoice transaction: change output, snapshot, raw transaction, spent utxos
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val transactions = target as ArrayList<InvoiceTransaction>
                val relay = state as ApiHolder
                val utxoOwners = source as List<*>
                val inCtx = holder as InvoiceTarget
                // Each transaction runs four writes in a fixed order: change output if any, then
                // the snapshot, the raw transaction, and the marking of the spent utxos. An
                // exception stops the loop partway, leaving earlier items and earlier steps of the
                // current item written.
                for (item in transactions) {
                    val receiver = item.signResult()
                    // Only a sign result with a change value produces a change output. The output
                    // is built from that change together with the item's receiver keys, mask,
                    // output index and change amount.
                    if (receiver.change() != null) {
                        val changeOutput = UtxoMapper.createChange(
                            receiver.change(),
                            item.receiverKeys(),
                            item.receiverMask(),
                            item.outputIndex(),
                            item.changeAmount(),
                        )
                        AppLogger.log.e("Kernel Invoice Transaction(${item.requestId()}): sign db insert change")
                        relay.repository.insertOutput(changeOutput)
                    }
                    val hash = item.transactionHash()
                    AppLogger.log.e("Kernel Invoice Transaction(${item.requestId()}): sign db insert snapshot, memo${item.memo()}")
                    // The snapshot id is a name-based UUID from the UTF-8 bytes of "owner:hash".
                    // The same owner and transaction hash always give the same id, so writing the
                    // snapshot for one transaction twice reuses the id instead of creating a new
                    // one.
                    relay.repository.insertSnapshot(
                        UUID.nameUUIDFromBytes(
                            ("${utxoOwners.R()}:$hash").toByteArray(Charsets.UTF_8)
                        ).toString(),
                        utxoOwners.R() as String,
                        inCtx.opponentId(),
                        hash,
                        item.requestId(),
                        item.assetId(),
                        item.amount(),
                        item.memo(),
                        SafeSnapshotType.snapshot,
                        reference = item.reference(),
                    )
                    AppLogger.log.e("Kernel Invoice Transaction(${item.requestId()}): sign db insert raw transaction")
                    // Receiver members are joined with commas, for example ["a","b"] becomes
                    // "a,b". With no members the field is an empty string. The raw transaction is
                    // stored as an unspent TRANSFER stamped with the current time.
                    relay.repository.insertRawTransaction(
                        RawTransaction(
                            item.requestId(),
                            item.signResult().raw(),
                            if (inCtx.receivers().members()
                                    .isEmpty()
                            ) ""
                            else inCtx.receivers().members().joinToString(","),
                            RawTransactionType.TRANSFER,
                            OutputState.unspent,
                            TimeUtil.currentTime(),
                            null,
                        )
                    )
                    AppLogger.log.e("Kernel Invoice Transaction(${item.requestId()}): sign db mark utxo ${item.utxoIds().joinToString(", ")}")
                    // Marks every utxo id of the item in one call, after the raw transaction is
                    // stored.
                    relay.repository.markUtxos(item.utxoIds())
                    AppLogger.log.e("Kernel Invoice Transaction(${item.requestId()}): sign db end")
                }
                return Unit
            }

            7 -> {
                val ctx = target as Context
                val lazyInit = state as ContentLazyHolder
                val multiRole = source as MultiRoleHolder
                val component = holder as ContentHolder

                // Opens a trace section that ends just before the adapter is returned. The elapsed
                // time measured between start and log covers the lazy value lookup and the adapter
                // construction.
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                val start = SystemClock.elapsedRealtimeNanos()
                // Reading the lazy value may create the camera graph session on first access;
                // later calls reuse the value already computed.
                val container = (multiRole.pipeLazy as Lazy<*>).value as CameraGraphSession
                val interopConfig = multiRole.interopConfig as CameraInteropConfig
                val backend = multiRole.backend as CameraBackend

                val adapterConfig = Constructor()
                adapterConfig.context = ctx
                adapterConfig.lazyInit = lazyInit
                adapterConfig.container = container
                adapterConfig.contentHolder = component
                adapterConfig.interopConfig = interopConfig
                adapterConfig.cameraBackend = backend
                val camera = CameraFactoryAdapter(adapterConfig)
                // Level 3 is Android's DEBUG priority. The time is nanoseconds divided by one
                // million, so 1_234_567 ns is logged as "1.235 ms". The null locale means the text
                // is formatted without localization.
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "Created CameraFactoryAdapter in " +
                            String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - start) / 1_000_000.0),
                    )
                }
                // Ends the section opened above; it runs only when no earlier step throws.
                Trace.endSection()
                return camera
            }

            8 -> {
                val roleHolder = target as PipeFactory
                val ctx = state as Context
                val lazyInit = source as ContentLazyHolder
                val asyncBackend = holder as InteropCallback

                val cameraGraphSession: CameraGraphSession
                // The finally block closes the trace section even when building the configuration
                // or the session throws, so the section opened here is always ended.
                try {
                    Trace.beginSection("Create CameraPipe")
                    val start = SystemClock.elapsedRealtimeNanos()
                    val cameraContext = ContextHelper.unwrap(ctx)
                    // Wraps the holder's executor in a sequential executor state and pairs it with
                    // the constant 119 in the thread configuration.
                    val threadConfig = ThreadConfig(SequentialExecutorState(lazyInit.executor), 119)
                    val ctor = roleHolder.contentHolder
                    // The device and metadata sources come from the role holder's content holder
                    // and must have the camera source types, or the cast throws before creation.
                    val interopSettings = InteropSettings(
                        ctor.deviceSource as CameraDeviceSource,
                        ctor.metadataSource as CameraMetadataSource,
                        asyncBackend,
                    )
                    val config = Config(cameraContext, threadConfig, interopSettings)
                    // The session is assigned only inside the try; if creation throws, the
                    // exception leaves the branch after the finally block and nothing is returned.
                    cameraGraphSession = CameraGraphFactory.create(config)
                    if (CameraLog.isLoggable(3, "CXCP")) {
                        Log.d(
                            "CXCP",
                            "Created CameraPipe in " +
                                String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - start) / 1_000_000.0),
                        )
                    }
                } finally {
                    Trace.endSection()
                }
                return cameraGraphSession
            }

            // Inserts each message once, updates counts and statuses, then the conversation's last message
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = target as List<Message>
                val db = state as MixinDatabase
                val conversationId = source as String
                val senderIds = holder as List<*>

                // Keeps the first message for each id and drops later duplicates while preserving
                // list order. For ids a, b, a only the first a and b are kept.
                val seen = HashSet<String>()
                val uniqueMessages = ArrayList<Message>()
                for (msg in messages) {
                    if (seen.add(msg.messageId())) uniqueMessages.add(msg)
                }

                // The count of already stored ids is taken before the insert. Counting afterwards
                // would include the new rows, and the increase would drop to zero.
                val existingCount = db.messageDao()
                    .countExisting(uniqueMessages.map { it.messageId() })
                db.messageDao().insertAll(uniqueMessages)
                // Adds only the new messages: with 5 unique messages of which 2 already existed,
                // the count grows by 3.
                db.messageCountDao()
                    .increaseCount(uniqueMessages.size - existingCount, conversationId)
                db.messageStatusDao().updateStatuses(conversationId, senderIds)

                // Latest by creation time; on ties the later one in the list wins
                val lastMessage = uniqueMessages.asReversed().maxBy { it.createdAt() }

                db.conversationDao().updateLastMessage(lastMessage.messageId(), lastMessage.createdAt(), conversationId)
                return Unit
            }

            10 -> {
                // Every captured value here may be null. A null dialog makes every call below do
                // nothing.
                val dialog = target as ProgressDialog?
                val title = state as String?
                val message = source as String?
                val cancelable = holder as Boolean?
                dialog?.let {
                    // Title and message are always set together, and a null value is passed
                    // straight through to the dialog.
                    it.setTitle(title)
                    it.setMessage(message)
                }
                // Cancelability is changed only when a value was given, so a null keeps the
                // dialog's current setting.
                if (cancelable != null) {
                    dialog?.setCancelable(cancelable)
                }
                return Unit
            }

            11 -> {
                val mode = target as WalletSecurityActivity.Mode
                // Returns a Boolean that is true only in the re-import private key mode, with a
                // non-empty key and both flags true. The && chain stops at the first false, so
                // later states are not cast or read once one test fails.
                return mode == WalletSecurityActivity.Mode.RE_IMPORT_PRIVATE_KEY &&
                        ((state as MutableState<Any?>).value as String).length > 0 &&
                        (holder as ReadableState).value as Boolean &&
                        (source as MutableState<Any?>).value as Boolean
            }

            // Restarts the animation only when either value changed
            12 -> {
                val newX = target as Number
                val vm = state as PairAnimator
                val newY = source as Number
                val spring = holder as MotionSpec
                // The new pair is compared with the stored start and end values using equals. An
                // Int and a Double of the same size therefore count as different values.
                val dx = newX
                val dy = newY
                val prevX = vm.startValue
                val prevY = vm.endValue
                if (dx == prevX && dy == prevY) return Unit
                // Stores the new pair and a new pending animation built from the spec and the
                // animator's converter. Marking the controller running, unfinished and dirty tells
                // the animator that a new animation is waiting.
                vm.startValue = dx
                vm.endValue = dy
                vm.pending = PairAnimation(spring, vm.converter, dx, dy, null)
                vm.controller.running.value = true
                vm.finished = false
                vm.dirty = true
                return Unit
            }

            13 -> {
                val scope = target as CoroutineScope
                val editor = holder as StateEditor
                val flow = state as MutableState<Any?>
                val flow2 = source as MutableState<Any?>
                // Runs the editor update on the background dispatcher and returns at once; the
                // task receives the editor and both states.
                scope.launch(AppDispatchers.background, block = EditorUpdateTask(editor, flow, flow2))
                return Unit
            }

            14 -> {
                val keyboard = target as InputController?
                val focus = state as FocusController
                @Suppress("UNCHECKED_CAST")
                val initializerFn = source as Function1<Any?, Unit>
                val type = holder as Order
                // The keyboard controller is optional; focus is cleared whether or not there is
                // one.
                if (keyboard != null) {
                    keyboard.hide()
                }
                FocusController.clear(focus)
                // The callback runs after the keyboard is hidden and focus is cleared, and
                // receives the order's text.
                initializerFn.invoke(type.text())
                return Unit
            }

            15 -> {
                val service = target as ChatService
                val dispatched = state as MutableState<Any?>
                val transaction = source as MembershipOrder
                val initializationFn = holder as Function0<*>
                // The flag is set before the coroutine starts, so a second invoke that comes while
                // the order is still in progress returns here without starting another task. The
                // task also receives the flag.
                if (dispatched.value as Boolean) return Unit  // already dispatched
                dispatched.value = true
                ViewModelScopes.scopeOf(service)
                    .launch(block = SubmitOrderTask(service, transaction, initializationFn, dispatched))
                return Unit
            }

            16 -> {
                val keyboard = target as InputController?
                val onSubmit = source as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val listener = holder as Function1<Any?, Unit>
                val input = state as MutableState<Any?>
                if (keyboard != null) {
                    keyboard.hide()
                }
                // The submit callback runs before the listener, and the listener gets the current
                // text of the input's content.
                onSubmit.invoke()
                listener.invoke((input.value as InputValue).content.text)
                return Unit
            }

            // Shows the add-fee sheet, or passes on the stored list when there is no token
            17 -> {
                val context = target as Context
                val lastPin = source as TokenItem?
                @Suppress("UNCHECKED_CAST")
                val appeared = holder as Function1<Any?, Unit>
                val trigger = state as MutableState<Any?>

                // Without a FragmentActivity the branch does nothing at all, even when there is no
                // token and a stored list exists.
                val activity = context as? FragmentActivity ?: return Unit
                // Without a token the stored list is passed on only when it is not null; no sheet
                // is shown.
                if (lastPin == null) {
                    val value = trigger.value as List<*>?
                    if (value != null) {
                        appeared.invoke(value)
                    }
                    return Unit
                }
                val dialog = AddFeeBottomSheetDialogFragment.newInstance(
                    lastPin)
                // The sheet's action callback captures the context and the activity, and the sheet
                // is shown with the activity's fragment manager under a fixed tag.
                dialog.onAction = FeeSheetCallback(context, activity, 0)
                dialog.v1(
                    activity.supportFragmentManager,
                    "AddFeeBottomSheetDialogFragment"
                )
                return Unit
            }

            18 -> {
                val scope = target as CoroutineScope
                val bsdVisible = state as MutableState<Any?>
                val viewModel = source as WalletViewModel
                val dataStore = holder as ExchangeRateInfo
                // Starts the load in the given scope with its default context and returns without
                // waiting for it.
                scope.launch(block = MarketDataLoadTask(bsdVisible, viewModel, dataStore))
                return Unit
            }

            // Passes on the market matching the position, or the position itself when none matches
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val onMarketFound = target as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val onMarketMissing = source as Function1<Any?, Unit>
                val position = holder as ActionState
                val markets = (state as MutableState<Any?>).value as List<*>
                // Takes the first market whose id equals the position's market id. An empty list
                // or no match runs the missing-market callback with the position.
                val market = markets.firstOrNull {
                    (it as PerpsMarket).marketId() == position.marketId()
                } as PerpsMarket?
                if (market != null) {
                    onMarketFound.invoke(market)
                } else {
                    onMarketMissing.invoke(position)
                }
                return Unit
            }

            20 -> {
                val host = target as TokenPickerFragment
                val targetToken = state as MutableState<Any?>
                val assetFilter = source as MutableState<Any?>
                val assetMap = holder as ArrayList<*>
                // Preselects the asset id of the current token, or null when none is chosen, and
                // passes the filter list and the constant 3.
                val fragment = AssetDetailHost.newInstance(
                    (targetToken.value as TokenItem?)?.assetId(),
                    assetFilter.value as List<*>,
                    3
                )
                // The selection callback captures the asset list and the target token state, so a
                // selection can write the chosen token back into that state.
                fragment.onSelected = TokenSelectedCallback(assetMap, targetToken)
                fragment.v1(
                    host.N(),
                    "TokenListBottomSheetDialogFragment"
                )
                return Unit
            }

            // Opens the take-profit / stop-loss sheet for the position
            21 -> {
                val guide = target as TpSlGuideType
                val context = state as Context
                val position = source as ActionState
                val swiper = holder as PositionActionHandler
                // Only TAKE_PROFIT maps to the take-profit mode; every other guide value opens the
                // stop-loss mode.
                val mode = if (guide == TpSlGuideType.TAKE_PROFIT) {
                    PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT
                } else {
                    PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS
                }
                val activity = context as? FragmentActivity

                // Without a FragmentActivity no sheet is shown and the branch simply returns.
                if (activity != null) {
                    // The price shown first is the position's current take-profit or stop-loss
                    // price for the chosen mode, or an empty string when that price is null.
                    val price: String = when (mode) {
                        PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT -> position.takeProfitPrice() ?: ""
                        PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS -> position.stopLossPrice() ?: ""
                    }
                    val displaySymbol = position.displaySymbol() ?: ""
                    val symbolLabel = if (displaySymbol.S()) position.symbol() else displaySymbol
                    // Quantity is used first, then size, then an empty string when both are null.
                    val amount = position.quantity() ?: position.size() ?: ""
                    val isLong = position.side().n("long", true)
                    val entryPrice = position.entryPrice() ?: ""
                    val markPrice = position.markPrice() ?: ""
                    val leverage = position.leverage()
                    val symbol = position.symbol()
                    val marketId = position.marketId()
                    val precision = position.precision()
                    val liquidationPrice = position.liquidationPrice()
                    val positionId = position.positionId()
                    val margin = position.margin()
                    val fallbackSymbol = position.displaySymbol() ?: ""

                    val fragment = PerpsTpSlBottomSheetDialogFragmentFactory.newInstance(
                        mode,
                        price,
                        symbolLabel,
                        isLong,
                        entryPrice,
                        markPrice,
                        amount,
                        leverage,
                        symbol,
                        marketId,
                        precision,
                        liquidationPrice,
                        positionId,
                        margin,
                        if (fallbackSymbol.S()) position.symbol() else fallbackSymbol,
                    )
                    // The confirm callback captures the initial price, the action handler, the
                    // position, the mode and the context, so the confirmation can use the price
                    // the sheet opened with.
                    fragment.onConfirm =
                        PerpsTpSlCallback(price, swiper, position, mode, context, 8)
                    fragment.v1(
                        activity.supportFragmentManager,
                        "PerpsTpSlBottomSheetDialogFragment"
                    )
                }
                return Unit
            }

            22 -> {
                val activity = target as FragmentActivity?
                val position = source as List<*>
                val action = state as MutableState<Any?>
                val holder1 = holder as MutableIntState

                // Returns early without a market or without an activity, so both checks come
                // before anything else.
                val info = action.value as PerpsMarket? ?: return Unit
                val fm = activity?.supportFragmentManager ?: return Unit
                // The int state indexes the list of type strings. An index outside the list throws
                // IndexOutOfBoundsException.
                val type = position[holder1.intValue] as String
                val sheet = MarketShareSheet()
                val bundle = Bundle()
                // The market is serialized to JSON and stored in the bundle with the type before
                // the sheet is shown under a fixed tag.
                bundle.putString("perps_market", ImageCodecs.serializer.toJson(info))
                bundle.putString("type", type)
                sheet.X0(bundle)
                sheet.v1(fm, "MarketShareBottomFragment")
                return Unit
            }

            23 -> {
                val inner = target as ComposeFunction3
                val lastItemRaw = state as MutableState<Any?>
                val confirmState = source as MutableState<Any?>
                val dismiss = holder as Function0<*>
                val lastItem = (lastItemRaw.value as Number).toInt()
                // A value of -1 means nothing is selected, and nothing happens. Any other value
                // sets confirmation to true only when it is 1, for example 0 gives false and 1
                // gives true.
                if (lastItem != -1) {
                    confirmState.value = (lastItem == 1)
                    // The function gets the confirmation flag, a dismiss action and an action that
                    // resets the selection state.
                    inner.invoke(
                        confirmState.value as Boolean,
                        CallbackAction(dismiss, 21),
                        StateResetAction(lastItemRaw, 15)
                    )
                }
                return Unit
            }

            // Builds the full-text search source from the query with a '*' wildcard and no quotes
            24 -> {
                val source1 = target as SearchRepository
                val query = state as String
                val rawQuery = source as String
                val targetVersion = holder as CancellationSignal
                // Both the full-text database and the regular database come from the repository's
                // sources, and the cancellation signal is passed along unchanged.
                val sources = source1.sources
                val sanitized = ByteUtils.buildMatchQuery(query, '*').q("\"", "")
                // Returns a new search source built from the sanitized match query and the raw
                // query, without running it.
                return FtsSearchSource(sources.ftsDatabase, sources.database, sanitized, rawQuery, targetVersion)
            }

            // Reports the entered count in months (multiplied by 12 unless the unit is 1), or null
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val form1 = target as Function1<Any?, Unit>
                val paidWhile = state as MutableState<Any?>
                val amountText = source as MutableState<Any?>
                val unit = holder as MutableState<Any?>
                val paidWhile2 = paidWhile.value as Boolean
                if (paidWhile2) {
                    // Text that is not a whole number, such as "" or "1.5", gives null and reports
                    // null.
                    val count = (amountText.value as String).toIntOrNull()
                    if (count == null) {
                        form1.invoke(null)
                    } else {
                        val unitValue = unit.value as Number
                        // With unit 1 the count is kept; any other unit multiplies it, so "3" with
                        // unit 2 reports 36.
                        val months = if (unitValue.toInt() == 1) count else count * 12
                        form1.invoke(months)
                    }
                } else {
                    // When the flag is false the entered text is ignored and null is reported.
                    form1.invoke(null)
                }
                return Unit
            }

            26 -> {
                val expectedSetupVersion2 = target as String
                val onContinue = source as Function0<*>?
                @Suppress("UNCHECKED_CAST")
                val wc4Setup2 = holder as Function1<Any?, Unit>
                val setupVersion2 = state as MutableState<Any?>
                // Continues only when an expected version is set and a continue callback exists.
                // Otherwise the current version in the state is passed to the setup callback, and
                // that value must be a non-null String.
                if (expectedSetupVersion2.isNotEmpty() && onContinue != null) {
                    onContinue.invoke()
                } else {
                    wc4Setup2.invoke(setupVersion2.value as String)
                }
                return Unit
            }

            // Resets the form state
            27 -> {
                val confirmation2 = state as MutableState<Any?>
                val errCnt2 = target as MutableIntState
                val ntSt2 = source as MutableState<Any?>
                val ntChain2 = holder as MutableState<Any?>

                // Clears confirmation to false, the counter to 0, and both text states to the
                // empty string.
                confirmation2.value = false
                errCnt2.intValue = 0
                ntSt2.value = ""
                ntChain2.value = ""
                return Unit
            }

            28 -> {
                val fn3 = target as ComposeFunction3
                // Forwards the three captured values to the function in slot order and discards
                // the result.
                fn3.invoke(state as ItemScope, source as ItemComposer, holder as ItemOptions)
                return Unit
            }

            // Passes on the order value when the total is larger than it, otherwise the fallback value
            else -> {
                val currentOrderOwner = target as String?
                val errMessageField = state as String?
                @Suppress("UNCHECKED_CAST")
                val pinCheckCallback = source as Function1<Any?, Unit>
                val totalFeeField = holder as String?

                if (currentOrderOwner == null && errMessageField == null) return Unit

                if (currentOrderOwner != null) {
                    // A null or non-numeric total becomes zero, and the same holds for the order
                    // value below.
                    val xVal = runCatching {
                        BigDecimal(totalFeeField)
                    }.getOrDefault(BigDecimal.ZERO)
                    val feeFromOrder = runCatching {
                        BigDecimal(currentOrderOwner)
                    }.getOrDefault(BigDecimal.ZERO)

                    // compareTo ignores scale, so "1.0" and "1.00" count as equal and do not pass.
                    // With total "5" and order "3" the order value "3" is passed on and the branch
                    // ends.
                    if (xVal.compareTo(feeFromOrder) > 0) {
                        pinCheckCallback.invoke(currentOrderOwner)
                        return Unit
                    }
                }

                // Reached when there is no order value or the total is not larger. The fallback is
                // passed on only when it is present, so nothing is reported otherwise.
                if (errMessageField != null) {
                    pinCheckCallback.invoke(errMessageField)
                }
                return Unit
            }
        }
    }
}
