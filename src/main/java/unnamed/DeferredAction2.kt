/*
 * Packs up to three captured values with a byte selector, so one object can stand in for many
 * different no-argument callbacks; invoke casts first, second and third to the types the chosen
 * branch expects and runs that branch. The branches cover UI work (navigation, sheets, dialogs,
 * toasts, share and clipboard), database writes and lookups, coroutine launches, and scope
 * hand-offs for compose-style hosts. The secondary constructors fix the kind and reorder or drop
 * their arguments, so callers of those three cases never pick a kind number by hand. Captured
 * values must match the branch's casts exactly, because a mismatch throws ClassCastException only
 * when invoke runs, not when the object is built.
 */
package unnamed

import unnamed.AppContextProvider as AppContexts
import one.mixin.android.MixinApplication as ApplicationHolder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.address.AddressBookFragment
import one.mixin.android.ui.common.biometric.AuthRequest
import one.mixin.android.ui.common.biometric.PinSheet
import one.mixin.android.ui.home.web3.trade.ExpiryOption
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.fiatmoney.CalculateFragment
import one.mixin.android.ui.wallet.fiatmoney.CalculateState
import one.mixin.android.vo.safe.TokenItem

/**
 * Deferred action over three captured values; [kind] selects what runs on [invoke].
 */
class TripleCaptureAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : () -> Any? {

    /**
     * Fixes kind 22 and captures entry, fragment and state as first, second and third; the
     * navigator argument is not stored.
     */
    constructor(navigator: FragmentStackNavigator, entry: StackEntry, fragment: Fragment, state: NavigatorState) :
        this(entry, fragment, state, 22)

    /**
     * Fixes kind 23 with host, owner and snapshot as first, second and third; the token is not
     * stored.
     */
    constructor(host: RecomposeHost, owner: ScopeOwner, snapshot: ScopeSnapshot, token: ScopeToken) :
        this(host, owner, snapshot, 23)

    /**
     * Fixes kind 27 and keeps only the fragment, the mode flag and the amount; title and subtitle
     * are accepted but not captured.
     */
    constructor(fragment: PriceFragment, title: String, subtitle: String, mode: MutableValue, amount: MutableValue) :
        this(fragment, mode, amount, 27)

    /**
     * Dispatches on kind as an Int: 0 through 28 have explicit branches, and any other value,
     * negative bytes included, reaches the else branch. Most branches return Unit, while kinds 8,
     * 11, 13 and 24 and the else branch return a computed object, and kind 8 returns null when no
     * bounds are found.
     */
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val holder = first as IconViewHolder
                val loader = second as IconLoader
                val request = third as IconRequest
                val context = holder.itemView.context
                ContextExtensions.activityOf(context)
                // Draws the request into the holder's icon view; the result of activityOf on the
                // holder's context is not used.
                loader.load(request, holder.binding.iconView as ImageView)
                return Unit
            }
            1 -> {
                val assetId = first as String?
                val fragment = second as AddressBookFragment
                val chains: ReadOnlyValue = third as MutableValue
                // Takes the first chain whose id equals the address's chain id; with no match or
                // an empty list, iconUrl stays null and is still put in the bundle.
                val chain = (chains.value as List<ChainInfo>).firstOrNull {
                    it.chainId() == fragment.address().chainId()
                }
                val iconUrl = chain?.iconUrl()
                // A null asset id opens the address destination with the address and its icon,
                // otherwise the transaction list opens, filtered to that token and to this address
                // as its only recipient.
                if (assetId == null) {
                    NavigationLookup.find(fragment).navigate(
                        2131361851,
                        Bundle().apply {
                            putParcelable("args_address", fragment.address())
                            putString("args_address_icon_url", iconUrl)
                        },
                        null,
                    )
                } else {
                    NavigationLookup.find(fragment).navigate(
                        2131361852,
                        Bundle().apply {
                            putParcelable(
                                "filter_params",
                                TransactionFilterParams(
                                    tokenId = assetId,
                                    recipients = listOf(RecipientMapper.fromAddress(fragment.address(), iconUrl)),
                                ),
                            )
                        },
                        null,
                    )
                }
                return Unit
            }
            2 -> {
                val fragment: Fragment = first as AddressBookFragment
                val scope = second as CoroutineScope
                val state = third as MutableValue
                // Inflates the menu layout under a themed wrapper of the activity, so the views
                // take that theme rather than the fragment's.
                val binding = AddressMenuBinding.bind(
                    View.inflate(ContextThemeWrapper(fragment.requireActivity(), 2132083049), 2131559055, null),
                )
                val activity = fragment.requireActivity()
                val sheet = ActionSheet(activity, false, true, false)
                val container: LinearLayout = binding.contentLayout
                sheet.setCustomView(container)
                val actionView: TextView = binding.actionView
                actionView.setText(2132017451)
                // The action listener is built with the sheet, scope, state and fragment under
                // selector 0, while the cancel listener only gets the sheet.
                actionView.setOnClickListener(SheetActionListener(sheet, scope, state, fragment, 0))
                binding.cancelView.setOnClickListener(SheetDismissListener(sheet, 0))
                sheet.show()
                return Unit
            }
            3 -> {
                val usedState = first as MutableValue
                val preferences = second as SharedPreferences
                val onClick = third as () -> Any?
                if (!(usedState.value as Boolean)) {
                    usedState.value = true
                    val editor = preferences.edit()
                    editor.putBoolean("pref_has_used_add_wallet", true)
                    editor.apply()
                }
                onClick()
                return Unit
            }
            4 -> {
                val task = first as TaskHandle
                val pool = second as SlotPool
                val ticket = third as SlotTicket
                // The task is released before the counter is touched. The loop retries
                // compareAndSet until no other thread changed the counter between get and set.
                // Example: slot 3 with counter (3 shl 27) + 5 becomes (3 shl 27) + 4, but if those
                // bits hold 2, the same value is written back.
                task.release()
                val counter: AtomicInteger = pool.counter as SlotCounter
                val slot = ticket.slot
                // Decrements only while bits 27..30 of the counter still hold this ticket's slot.
                var current: Int
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == slot) current - 1 else current))
                return Unit
            }
            5 -> {
                val outcome = first as Outcome
                val onEmpty = second as () -> Any?
                val onValue = third as (Any?) -> Any?
                when (outcome) {
                    // Empty runs onEmpty with no argument; a Value passes its payload to onValue.
                    Outcome.Empty -> onEmpty()
                    is Outcome.Value -> onValue(outcome.value)
                }
                return Unit
            }
            // Calls the captured two-argument function with second and third as its arguments.
            6 -> {
                (first as (ChangeSource, ChangeTarget) -> Any?).invoke(second as ChangeSource, third as ChangeTarget)
                return Unit
            }
            7 -> {
                val transaction = first as InvoiceTransaction
                val outputs = second as Lazy<*>
                val signer = third as TransactionSigner
                LogForest.instance.log("Kernel Duplicate Invoice Transaction(${transaction.traceId()}): sign db begin")
                // The lazy outputs are resolved only here, between the begin and end log lines
                // that carry the trace id; a null list skips all inserts, but both lines still
                // log.
                val items = outputs.get() as List<SignedOutput>?
                if (items != null) {
                    for (item in items) {
                        signer.rawStore.insert(item.raw())
                    }
                }
                LogForest.instance.log("Kernel Duplicate Invoice Transaction(${transaction.traceId()}): sign db end")
                return Unit
            }
            8 -> {
                val responder = first as ViewportResponderNode
                // localRect gives the requested rectangle in the responder's coordinates, or null,
                // in which case this branch returns null.
                val bounds = ViewportResponderNode.localRect(responder, second as LayoutHandle, third as RectProvider)
                if (bounds != null) {
                    val scrollNode = responder.scrollNode
                    // A viewport size equal to the packed -1 marker means the scroll node has not
                    // been placed yet, so an illegal state is reported before any offset is
                    // computed.
                    if (PackedSizes.same(scrollNode.viewportSize, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both packed sign bits negates the offset.
                    return bounds.translate(
                        scrollNode.scrollOffset(bounds, scrollNode.currentViewportSize(), 0L) xor -0x7fffffff80000000L,
                    )
                }
                return null
            }
            9 -> {
                val menu = first as MenuState
                val clipboard = second as ClipboardAccess
                val text = third as String?
                (menu as MenuStateImpl).select(0)
                val styledText = StyledText(text ?: "Nothing")
                (clipboard as ClipboardAccessImpl).setText(styledText)
                val duration = ToastDuration.Long
                val appContext = ApplicationHolder.appContext
                val message = ResourceText.string(AppContexts.get(), 2132018807)
                // From API 30 the toast goes through ToastViews.show; below that, the framework
                // toast's message view gets gravity 17, which is Gravity.CENTER, before it is
                // shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastViews.show(duration, AppContexts.get(), message)
                } else {
                    val toast = Toast.makeText(AppContexts.get(), message, duration.value)
                    (ToastViews.findView(toast, android.R.id.message) as TextView).gravity = 17
                    toast.show()
                }
                return Unit
            }
            10 -> {
                val fragment = first as CalculateFragment
                val currency = second as CurrencyOption
                val sheet: Fragment = third as CurrencySheetFragment
                // Sets the currency on the calculate state, resets the typed input to 0, saves the
                // currency code under current_currency, then refreshes the fragment.
                val state: CalculateState = fragment.state()
                state.currency = currency
                fragment.input = "0"
                val preferences = PreferenceStore.defaultOf(sheet.requireContext())
                com.appsflyer.internal.i.b(preferences, "current_currency", currency.code)
                fragment.refresh(null, null)
                return Unit
            }
            11 -> {
                val context = first as Context
                val firstState = second as MutableValue
                val secondState = third as MutableValue
                // Builds the pin sheet with flag true and returns it unshown; its callback holds
                // the context and both states, and the caller decides when to show it.
                val sheet: PinSheet = PinSheets.factory.create(true)
                sheet.callback = PinSheetCallback(context, firstState, secondState)
                return sheet
            }
            12 -> {
                val text = first as String?
                val context = second as Context
                val title = third as String?
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, title))
                return Unit
            }
            13 -> {
                val source = first as ItemSource
                val selection = second as SelectionSource
                val request = third as PageRequest
                val store = source.store
                // Loads from the source's store by the request's query key together with the
                // current selection items, and returns that result.
                val items = selection.items()
                return store.load(request.query.key, items)
            }
            14 -> {
                val node = first as ScrollRequestNode
                val deltaSlot = second as FloatSlot
                val spec = third as ScrollSpec
                // Resumes pending requests from the newest end of the queue while their bounds are
                // visible or null; the first request whose bounds are still hidden stops the loop
                // and keeps its place.
                val queue = node.requestQueue
                while (true) {
                    val requests = queue.vector as RequestVector
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        Failures.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    // Reads the last element without removing it; removal happens only after its
                    // bounds pass the visibility check.
                    size--
                    val bounds = (requests.content[size] as ScrollRequest).currentBounds.invoke() as Bounds?
                    if (if (bounds == null) false else !node.isVisible(bounds)) {
                        break
                    }
                    val current = queue.vector as RequestVector
                    val continuation = (current.removeAt(current.size - 1) as ScrollRequest).continuation
                    // Resuming with success completes whoever is suspended on that request.
                    continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is turned off once the focused bounds are visible; it stays on
                // while they are null or hidden.
                if (node.keepFocusVisible) {
                    val focused = node.focusedBounds.invoke() as Bounds?
                    if (focused != null && node.isVisible(focused)) {
                        node.keepFocusVisible = false
                    }
                }
                // The delta is recomputed from spec after the queue has changed and then written
                // into the slot.
                deltaSlot.value = node.computeDelta(spec, 0L)
                return Unit
            }
            15 -> {
                // Inserts the header before its entries; kind 16 does the same, differing only in
                // the list type it casts to.
                val daos = first as DaoGroup
                val header = second as HeaderRecord
                val entries = third as List<EntryRecord>
                (daos.headerDao as HeaderDaoImpl).insert(header)
                (daos.entryDao as EntryDaoImpl).insertAll(entries)
                return Unit
            }
            16 -> {
                val daos = first as DaoGroup
                val header = second as HeaderRecord
                val entries = third as ArrayList<EntryRecord>
                (daos.headerDao as HeaderDaoImpl).insert(header)
                (daos.entryDao as EntryDaoImpl).insertAll(entries)
                return Unit
            }
            17 -> {
                // Launches SubmitTask in the model's scope and returns at once, handing both texts
                // to the task unchanged.
                val model = first as SubmitViewModel
                val firstText = second as String?
                val secondText = third as String?
                ModelScopes.scopeOf(model).launch(
                    block = SubmitTask(null, model, firstText, secondText) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            18 -> {
                // Deletes the entry for the id pair, then its link, then runs deleteOrphans for
                // firstId, so the sweep comes after both deletions.
                val database = first as MixinDatabase
                val firstId = second as String?
                val secondId = third as String?
                (database.entryDao() as EntryDaoImpl).delete(firstId, secondId)
                (database.linkDao() as LinkDaoImpl).deleteLink(firstId, secondId)
                (database.linkDao() as LinkDaoImpl).deleteOrphans(firstId)
                return Unit
            }
            19 -> {
                val info = first as AddressInfo
                val fragment: Fragment = second as DepositSheet
                val item = third as TokenItem
                val destination = info.destination()
                // The dialog shows only for a non-blank destination. The message resource depends
                // on the token's asset id, one text for each of two ids and a shared default, and
                // is formatted with the token's symbol.
                if (!destination.isNullOrBlank()) {
                    val builder = DialogBuilders.create(fragment)
                    builder.setTitleRes(2132017817)
                    builder.applyStyle()
                    val message = fragment.getString(
                        if (item.assetId == "23dfb5a5-5d7b-48b6-905f-3970e3176e27") {
                            2132018860
                        } else if (item.assetId == "6cfe566e-4aad-470b-8c9a-2fd35b49c68d") {
                            2132018859
                        } else {
                            2132018858
                        },
                        item.symbol,
                    )
                    builder.params.message = message
                    builder.setPositiveButton(2132017821, DialogAction(23)).showDialog()
                }
                return Unit
            }
            20 -> {
                val text = first as String?
                val context = second as Context
                val scope = third as CoroutineScope
                // Copies and shows the toast only for non-null text; the toast path is the same as
                // in kind 9.
                if (text != null) {
                    ContextExtensions.copyToClipboard(context, text, scope)
                    val duration = ToastDuration.Long
                    val appContext = ApplicationHolder.appContext
                    val message = ResourceText.string(AppContexts.get(), 2132018807)
                    if (Build.VERSION.SDK_INT >= 30) {
                        ToastViews.show(duration, AppContexts.get(), message)
                    } else {
                        val toast = Toast.makeText(AppContexts.get(), message, duration.value)
                        (ToastViews.findView(toast, android.R.id.message) as TextView).gravity = 17
                        toast.show()
                    }
                }
                return Unit
            }
            21 -> {
                val onSelect = first as (ExpiryOption) -> Any?
                val option = second as ExpiryOption
                (third as MutableValue).value = false
                onSelect(option)
                return Unit
            }
            22 -> {
                val entry = first as StackEntry
                val fragment = second as Fragment
                val state = third as NavigatorState
                // Logs only when the navigator's loggable check passes; the entry is marked
                // complete in either case.
                if (FragmentStackNavigator.isLoggable()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " + fragment +
                            " viewmodel being cleared",
                    )
                }
                state.complete(entry)
                return Unit
            }
            23 -> {
                val host = first as RecomposeHost
                val owner = second as ScopeOwner
                val snapshot = third as ScopeSnapshot
                // Runs host.drain with owner as tracker owner, the snapshot as active scope,
                // offsets and pending changes cleared, and tracking disabled. Each finally
                // restores its saved value in reverse order, so an exception thrown by drain still
                // leaves the host and tracker as they were.
                val tracker = host.tracker
                val previousOwner = tracker.owner
                try {
                    tracker.owner = owner
                    val previousScope = host.activeScope
                    val previousOffsets = host.offsets
                    val previousPending = host.pendingChanges
                    host.offsets = null
                    host.pendingChanges = null
                    try {
                        host.activeScope = snapshot
                        val previousEnabled = tracker.enabled
                        try {
                            tracker.enabled = false
                            host.drain(null, null)
                        } finally {
                            tracker.enabled = previousEnabled
                        }
                    } finally {
                        host.activeScope = previousScope
                        host.offsets = previousOffsets
                        host.pendingChanges = previousPending
                    }
                } finally {
                    tracker.owner = previousOwner
                }
                return Unit
            }
            24 -> {
                val queries = first as EntryQueries
                val firstKey = second as String?
                val secondKey = third as String
                val daos = queries.daos
                // secondKey is passed twice and fills two parameters of find with the same value.
                return (daos.entryDao as EntryDaoImpl).find(firstKey, secondKey, secondKey)
            }
            25 -> {
                val context = first as Context
                val networks = second as Map<String, String>
                val selected = third as MutableValue
                // Nothing opens when the context has no fragment activity or a sheet with this tag
                // is already attached, so repeated calls do not stack sheets.
                val activity = ActivityUtils.findFragmentActivity(context)
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager.findFragmentByTag("NetworkSelectBottomSheetDialogFragment") == null) {
                        val options = ArrayList<NetworkOption>(networks.size)
                        for ((key, value) in networks) {
                            // Each map entry becomes an option with its value first and its key
                            // second. The selected chain id is the map value for the current
                            // selection key and is null when the key is absent. Example: map
                            // {"a"="1"} with selection "a" gives chain id "1".
                            options.add(NetworkOption(value, key))
                        }
                        val optionList = ArrayList(options)
                        val selectedChainId = networks[selected.value as String]
                        val sheet = NetworkSelectSheet()
                        sheet.arguments = Bundle().apply {
                            putParcelableArrayList("args_networks", optionList)
                            putString("args_selected_chain_id", selectedChainId)
                        }
                        sheet.onSelected = ValueAction(selected, 15)
                        sheet.show(manager, "NetworkSelectBottomSheetDialogFragment")
                    }
                }
                return Unit
            }
            26 -> {
                val flag = first as CallbackFlag
                val manager = second as ConnectivityManager
                val callback = third as ConstraintCallback
                // Unregisters only while the flag says the callback is registered;
                // unregisterNetworkCallback throws for a callback it does not know.
                if (flag.registered) {
                    WorkLog.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            27 -> {
                val fragment = first as PriceFragment
                val inTokenMode = second as MutableValue
                val amount = third as MutableValue
                val decimal: BigDecimal
                // First turns the typed amount into a token quantity. Token mode uses it as is,
                // fiat mode divides by the price to 8 places rounding down, and a zero or negative
                // price or unparsable text gives zero.
                if (inTokenMode.value as Boolean) {
                    decimal = DecimalParser.parse(amount.value as String) ?: BigDecimal.ZERO
                } else {
                    val entered = DecimalParser.parse(amount.value as String) ?: BigDecimal.ZERO
                    val price = BigDecimal(fragment.price().toString())
                    decimal = if (price > BigDecimal.ZERO) {
                        entered.divide(price, 8, RoundingMode.DOWN)
                    } else {
                        BigDecimal.ZERO
                    }
                }
                // Then flips the mode and writes the amount back in the new unit. Example: price
                // 2.5 and fiat input 10 give 4.00000000, so token mode shows 4, and switching back
                // with 4 shows 10.00.
                inTokenMode.value = !(inTokenMode.value as Boolean)
                val text: String
                if (inTokenMode.value as Boolean) {
                    // Zero is rebuilt with scale 0, so it prints as 0 instead of keeping the
                    // division's eight decimal places.
                    text = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                        .toPlainString()
                } else {
                    val price = BigDecimal(fragment.price().toString())
                    text = if (price > BigDecimal.ZERO) {
                        decimal.multiply(price).setScale(2, RoundingMode.DOWN).toPlainString()
                    } else {
                        "0"
                    }
                }
                amount.value = text
                val parsed = DecimalParser.parse(amount.value as String)
                // Any result below 0.000001 is replaced by 0. Example: 0.0000005 tokens shows 0.
                if (parsed != null && parsed < BigDecimal("0.000001")) {
                    amount.value = "0"
                }
                return Unit
            }
            28 -> {
                val fragment = first as InputFragment
                val text = second as String?
                val request = third as AuthRequest
                // Launched in the view lifecycle's scope, so the transfer task is tied to the
                // fragment's view rather than to the fragment itself.
                LifecycleScopes.scopeOf(fragment.viewLifecycleOwner.lifecycle).launch(
                    block = TransferTask(request, text, fragment, null) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            else -> {
                // Builds a pager config from the current source, the current change callback and
                // the count function's result cut to Int. Values are read once, so later changes
                // to these states do not reach this config.
                val source: ReadOnlyValue = first as MutableValue
                val onChange: ReadOnlyValue = second as MutableValue
                val count = third as () -> Any?
                return PagerConfig(
                    source.value as PagerSource,
                    onChange.value as (Int) -> Unit,
                    (count() as Number).toInt(),
                )
            }
        }
    }
}
