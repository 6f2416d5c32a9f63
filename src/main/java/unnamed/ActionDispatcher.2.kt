/*
 * Routes one callback through a single function object: the `kind` byte picks which branch of
 * `invoke` runs, and `receiver` and `extra` carry the values that branch needs. Branches cover
 * image tinting, text-link highlighting, property building, trade and wallet screens, transfer
 * navigation, event-hub and cache bookkeeping, and WalletKit session responses. Some branches
 * build further `ActionDispatcher` instances with other kinds. Kind 15 wraps kind 17 in an
 * executor, and kind 27 hands kind 28 to WalletKit as its success callback. Each branch casts its
 * fields and `arg` to fixed types, so a mismatched kind and payload fails with a
 * `ClassCastException` at the first cast.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.appsflyer.internal.i
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.home.web3.trade.TradeFragment
import one.mixin.android.ui.imageeditor.ImageEditorFragment
import one.mixin.android.ui.landing.TimeFragment
import one.mixin.android.ui.tip.wc.pay.WalletConnectPayBottomSheetDialogFragment
import one.mixin.android.ui.wallet.AssetPickerFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletSecurityActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.UserSummary
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.vo.safe.TokenItem

// One callback class shared by many call sites; [kind] selects which body runs.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {

    /**
     * Builds the kind 1 dispatcher from a range and its interaction state. The `highlighter`
     * argument is accepted but never stored.
     */
    constructor(
        highlighter: TextLinkHighlighter,
        range: AnnotatedRange,
        interaction: LinkInteractionState,
    ) : this(range, interaction, 1)

    /**
     * Most branches return `Unit`. Kinds 5, 13, 14, 15, 16 and 18 return a disposer object, kind
     * 26 returns the created `WebView`, and kind 27 returns the captured error string or null.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind.toInt()) {
            0 -> {
                val panel = receiver as ColorPickerView
                val imageView = extra as ImageView
                val color = arg as Int
                // `SRC_ATOP` paints the picked colour only over the drawable's opaque pixels, then
                // the editor fragment is told which colour was chosen.
                imageView.drawable.colorFilter = TintColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                (panel.controller as ImageEditorFragment).onColorPicked(color)
                Unit
            }
            1 -> {
                val holder = receiver as AnnotatedRange
                val flags = (extra as LinkInteractionState).flags
                val target = arg as StyleBinding
                val source = holder.item as StyledItem
                val base = source.styles()?.base
                // Each overlay is used only when its bit in `flags` is set: bit 1 for the first, 2
                // for the second and 4 for the third. Layers are merged in order base, first,
                // second, third. For example, flags 5 with a base gives `base.merge(first)`, then
                // `.merge(null)`, then `.merge(third)`. If nothing is present, `combined` stays
                // null.
                var first = if (flags.get() and 1 != 0) source.styles()?.firstOverlay else null
                if (base != null) {
                    first = base.merge(first)
                }
                var second = if (flags.get() and 2 != 0) source.styles()?.secondOverlay else null
                if (first != null) {
                    second = first.merge(second)
                }
                val third = if (flags.get() and 4 != 0) source.styles()?.thirdOverlay else null
                val combined = if (second != null) second.merge(third) else third
                target.current = target.source.derive(StyleActionGroup(ValueHolder(0), holder, combined, 25))
                Unit
            }
            2 -> {
                val highlighter = receiver as TextLinkHighlighter
                val range = extra as AnnotatedRange
                val scope = arg as LayerScope
                val text = highlighter.text
                val layoutState = highlighter.layoutState
                // A highlight path is built only when the highlighter's text equals the text of
                // the current layout's input. This keeps a stale layout from producing offsets for
                // different text.
                val rangePath = if (text == (layoutState.getValue() as TextLayout?)?.input?.text) {
                    val layout = layoutState.getValue() as TextLayout?
                    if (layout != null) {
                        val paragraphs = layout.paragraphs
                        val clamped = TextLinkHighlighter.clampRange(range, layout)
                        if (clamped != null) {
                            val end = clamped.end
                            val start = clamped.start
                            val path = layout.pathForRange(start, end)
                            val firstBounds = layout.boundsAt(start)
                            // `end` is exclusive, so the last covered character is `end - 1`.
                            val last = end - 1
                            val lastBounds = layout.boundsAt(last)
                            val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(last)) {
                                min(lastBounds.left, firstBounds.left)
                            } else {
                                0f
                            }
                            val top = firstBounds.top
                            // Shift the path so that the highlighted range starts at the origin.
                            val matrix = path.matrix
                            // Reuses the path's matrix if it has one and resets it, so
                            // translations do not accumulate across calls.
                            if (matrix == null) {
                                path.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            path.matrix!!.setTranslate(-left, -top)
                            path.path.transform(path.matrix!!)
                            path
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                val shape = if (rangePath != null) PathShape(rangePath) else null
                // Shape and clipping are set only when a path was produced. Otherwise the layer
                // scope is left untouched.
                if (shape != null) {
                    scope.setShape(shape)
                    scope.setClip(true)
                }
                Unit
            }
            3 -> {
                val fixed = receiver as ArrayList<Pair<PropertyKey, PackedValue>>?
                val deferred = extra as ArrayList<Pair<PropertyKey, (() -> PackedValue)?>>?
                val builder = arg as PropertyBuilder
                // Fixed values are written first and deferred ones after. A deferred entry with no
                // provider is written as 0L. Either list may be null and is then skipped.
                if (fixed != null) {
                    for (index in 0 until fixed.size) {
                        val pair = fixed[index]
                        PropertyBuilder.put(builder, pair.first, pair.second.value)
                    }
                }
                if (deferred != null) {
                    for (index in 0 until deferred.size) {
                        val pair = deferred[index]
                        val provider = pair.second
                        PropertyBuilder.put(builder, pair.first, if (provider != null) provider().value else 0L)
                    }
                }
                Unit
            }
            4 -> {
                val fragment = receiver as TimeFragment
                val binding = extra as TimeBinding
                val error = arg as Exception?
                if (fragment.X()) {
                    binding.progressView.visibility = View.INVISIBLE
                    binding.contentView.visibility = View.VISIBLE
                    if (error == null) {
                        binding.statusView.gone()
                    } else {
                        logError(error)
                        reportException("TimeFragment pingServer", error)
                    }
                }
                Unit
            }
            5 -> {
                val host = receiver as LifecycleHost
                val fragment = extra as TradeFragment
                // Adds a lifecycle observer bound to the trade fragment and returns a kind 16
                // `PairDisposer` holding the host and that observer.
                val observer = TradeObserverGroup(5, fragment)
                host.lifecycle.addObserver(observer)
                PairDisposer(host, observer, 16)
            }
            6 -> {
                val suffix = receiver as String
                val fragment = extra as TradeFragment
                val position = arg as Int
                // The tab position is stored per suffix, so suffix "abc" uses key
                // "pref_trade_selected_tab_abc". `apply()` writes asynchronously.
                val key = "pref_trade_selected_tab_$suffix"
                val preferences = defaultSharedPreferences(fragment.U0())
                preferences.edit().putInt(key, position).apply()
                Unit
            }
            7 -> {
                val selectedId = receiver as String
                val sheet = extra as OrderFilterSheet
                val type = arg as String
                // Order type "limit" opens the orders list in "advanced" trade mode, and any other
                // type opens it in "simple" mode. The filter sheet is closed after navigating.
                navigateTo(
                    sheet,
                    AllOrdersFragment.newInstance(
                        listOf(selectedId),
                        tradeType = if (type == "limit") "advanced" else "simple",
                        orderType = type,
                    ),
                    "AllOrdersFragment",
                )
                sheet.close()
                Unit
            }
            8 -> {
                val percentView = (receiver as OrderBinding).percentView
                val fragment = extra as TransactionsFragment
                val item = arg as MarketItem?
                if (item != null) {
                    val decimal = BigDecimal(item.priceChangePercent)
                    val rising = decimal >= BigDecimal.ZERO
                    showChange(percentView, formatChange(decimal) + "%", rising)
                } else if (fragment.currentToken().priceUsd == "0") {
                    percentView.setTextColor(colorAttr(fragment.U0(), 2130970474))
                    percentView.text = "0.00%"
                } else if (fragment.currentToken().changeUsd.length > 0) {
                    val decimal = BigDecimal(fragment.currentToken().changeUsd)
                    val rising = decimal >= BigDecimal.ZERO
                    val percent = decimal.multiply(BigDecimal(100))
                    showChange(percentView, formatChange(percent) + "%", rising)
                }
                Unit
            }
            9 -> {
                val fragment = receiver as TransferDestinationInputFragment
                val address = extra as String
                val memo = arg as String
                val empty = ""
                // Clears the address input and hides the keyboard before logging and navigating
                // on.
                fragment.updateAddressInput(null)
                hideKeyboard(fragment.V0())
                AnalyticsTracker.logEvent("address_book_add_memo", singleEntryBundle("type", "memo"))
                // The regular token's asset and chain ids take priority. The Web3 token's ids fill
                // in when there is no regular token, and "" is used when neither exists.
                val assetId = fragment.selectedToken()?.assetId
                    ?: fragment.selectedWeb3Token().let { web3Token: Web3TokenItem? -> web3Token?.assetId ?: "" }
                val chainId = fragment.selectedToken()?.chainId
                    ?: fragment.selectedWeb3Token().let { web3Token: Web3TokenItem? -> web3Token?.chainId ?: empty }
                val token = fragment.selectedToken()
                fragment.openTransferInput(
                    assetId,
                    chainId,
                    address,
                    memo,
                    web3Token = fragment.selectedWeb3Token(),
                    token = token,
                )
                Unit
            }
            10 -> {
                val fragment = receiver as TransferDestinationInputFragment
                val token = extra as TokenItem
                val user = arg as User
                AnalyticsTracker.logSendTarget("contact")
                // The recipient user and token travel to the input screen as parcelables under
                // "args_to_user" and "args_token".
                val bundle = Bundle()
                bundle.putParcelable("args_to_user", user)
                bundle.putParcelable("args_token", token)
                fragment.navigateToInput(bundle)
                Unit
            }
            11 -> {
                val fragment = receiver as TransferDestinationInputFragment
                val picker = extra as DestinationPickerFragment
                val destination = arg as DestinationAddress
                // A Web3-only selection resolves the address in a coroutine on the picker's
                // lifecycle scope. A regular token selects the address directly. With no token of
                // either kind, a long toast is shown instead.
                if (fragment.selectedToken() == null && fragment.selectedWeb3Token() != null) {
                    lifecycleScopeOf(picker.z()).launch {
                        fragment.handleWeb3Address(destination)
                    }
                } else if (fragment.selectedToken() != null) {
                    val item = fragment.selectedToken()!!
                    fragment.selectAddress(destination, item)
                } else {
                    val duration = ToastDuration.Long
                    val message = stringOf(appContext(), 2132017433)
                    // From API 30 the toast goes through `showToastCompat`. On older versions the
                    // toast's message `TextView` is fetched and its gravity changed before
                    // showing.
                    if (Build.VERSION.SDK_INT >= 30) {
                        showToastCompat(duration, appContext(), message)
                    } else {
                        val toast = Toast.makeText(appContext(), message, duration.value)
                        (toastMessageView(toast, android.R.id.message) as TextView).gravity = 17
                        toast.show()
                    }
                }
                Unit
            }
            12 -> {
                (receiver as ValueSink).send((extra as (Any?) -> Any?).invoke(arg))
                Unit
            }
            13 -> {
                val scope = receiver as CoroutineScope
                val hub = extra as EventHub
                // `UNDISPATCHED` runs `hub.start()` in the calling thread up to its first
                // suspension point before `launch` returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    hub.start()
                }
                KindDisposer(2)
            }
            14 -> {
                val hub = receiver as EventHub
                val listener = extra as HubListener
                hub.listeners.add(listener)
                PairDisposer(hub, listener, 17)
            }
            15 -> {
                val host = receiver as ExecutorHost
                val scope = extra as CoroutineScope
                // Captures the thread running this branch, so tasks later given to the executor
                // run inline when they come from that same thread.
                val thread = Thread.currentThread()
                val executor = ThreadExecutor(ActionDispatcher(thread, scope, 17))
                (host as DispatchingHost).setExecutor(executor)
                TargetDisposer(17, host)
            }
            16 -> {
                val hub = receiver as EventHub
                val subscriber = extra as HubSubscriber
                PairDisposer(hub, subscriber, 18)
            }
            17 -> {
                val thread = receiver as Thread
                val scope = extra as CoroutineScope
                val function = arg as () -> Any?
                // Run inline on the owning thread, otherwise hop through the scope.
                if (thread === Thread.currentThread()) {
                    function()
                } else {
                    scope.launch {
                        function()
                    }
                }
                Unit
            }
            18 -> {
                val hub = receiver as EventHub
                val observer = extra as HubObserver
                hub.observers.add(observer)
                PairDisposer(hub, observer, 19)
            }
            19 -> {
                val registry = receiver as CacheRegistry
                val key = extra as CacheKey
                val entry = arg as CacheEntry
                // Under the registry lock, a valid entry is stored under `key` and an invalid one
                // removes any entry for that key. Concurrent calls therefore cannot interleave a
                // check with a write.
                synchronized(registry.lock as CacheLock) {
                    val valid = entry.isValid()
                    val store = registry.entries as CacheStore
                    if (valid) {
                        store.put(key, entry)
                    } else {
                        store.remove(key)
                    }
                }
                Unit
            }
            20 -> {
                val accumulator = receiver as ScrollAccumulator
                val consumer = extra as FloatConsumer
                // Pending scroll is read and zeroed before the consumer runs. The same delta is
                // never delivered twice, and anything added to `pending` during the call is kept
                // for the next one.
                val delta = accumulator.pending
                accumulator.pending = 0.0f
                consumer.invoke(delta)
                Unit
            }
            21 -> {
                val tracker = receiver as JobTracker
                val job = extra as Job
                // Removes the job under the tracker's lock, so this removal cannot overlap other
                // access to `activeJobs` guarded by that lock.
                synchronized(tracker.lock) {
                    tracker.activeJobs.remove(job)
                }
                Unit
            }
            22 -> {
                val sheet = receiver as UserTransferSheet
                val summary = extra as UserSummary
                val loaded = arg as User?
                sheet.loadedUser = loaded
                if (loaded == null) {
                    sheet.viewModel().refreshUser(summary.userId)
                }
                Unit
            }
            23 -> {
                val fragment = receiver as AssetPickerFragment
                val sheet = extra as UserTransferSheet
                val item = arg as TokenItem
                val preferences = defaultSharedPreferences(fragment.U0())
                // Stores the picked asset id under "TRANSFER_ASSET" in default preferences before
                // opening the wallet screen for that token and the sheet's user.
                i.c(preferences, "TRANSFER_ASSET", item.assetId)
                WalletActivity.show(fragment.S0(), item, sheet.user)
                Unit
            }
            24 -> {
                val selection = receiver as WalletSelection
                val counter = extra as IntState
                val item = arg as WalletItem
                // Only the four listed selection types supply a wallet id. For any other type it
                // is null, and every item is counted.
                val walletId: Any? = when (selection) {
                    is WalletSelection.Classic -> selection.walletId
                    is WalletSelection.PrivateKey -> selection.walletId
                    is WalletSelection.Mnemonic -> selection.walletId
                    is WalletSelection.Watch -> selection.walletId
                    else -> null
                }
                // With a wallet id, only items whose `walletId` matches are counted. For example,
                // selection "w1" over items "w1", "w2", "w1" adds 2.
                if (walletId == null) {
                    counter.set(counter.get() + 1)
                } else if (item.walletId == walletId) {
                    counter.set(counter.get() + 1)
                }
                Unit
            }
            25 -> {
                val options = receiver as ArrayList<OptionItem>
                (extra as (Any?) -> Any?).invoke(options[arg as Int].value)
                Unit
            }
            26 -> {
                val url = receiver as String
                val fragment = extra as WalletConnectPayBottomSheetDialogFragment
                val context = arg as Context
                val view = WebView(context)
                // JavaScript is enabled and a `PayJsBridge` for the fragment is exposed to the
                // page as `AndroidWallet`. The plain `WebViewClient` keeps link navigation inside
                // this view.
                view.settings.javaScriptEnabled = true
                view.webViewClient = WebViewClient()
                view.addJavascriptInterface(PayJsBridge(fragment), "AndroidWallet")
                view.loadUrl(url)
                view
            }
            27 -> {
                val response = receiver as Wallet.Params.SessionRequestResponse
                val request = extra as Wallet.Model.SessionRequest
                val latch = arg as CountDownLatch
                // The holder starts out empty. The error callback receives the holder and the
                // latch, and success goes to a kind 28 dispatcher with the same latch.
                val holder = ResultHolder(0)
                WalletKit.respondSessionRequest(
                    response,
                    ActionDispatcher(request, latch, 28) as (Wallet.Params.SessionRequestResponse) -> Unit,
                    ErrorCapture(holder, latch, 0) as (Wallet.Model.Error) -> Unit,
                )
                // Returns whatever is in the holder when `respondSessionRequest` returns. This
                // branch does not wait on the latch itself.
                holder.value as String?
            }
            28 -> {
                val request = receiver as Wallet.Model.SessionRequest
                val latch = extra as CountDownLatch
                AppLogger.tree.d(
                    "WalletConnectV2 approveRequest success topic=" + request.topic + " requestId=" +
                        request.request.id
                )
                // Counting down releases any thread awaiting this latch once the approval has been
                // logged.
                latch.countDown()
                Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here. The selection must be a
                // `WalletSelection.PrivateKey`, or the cast throws. The security screen then opens
                // in private-key view mode for the chosen chain and that wallet.
                val fragment = receiver as KeyListFragment
                val selection = extra as WalletSelection
                val entry = arg as ChainEntry
                WalletSecurityActivity.show(
                    fragment.S0(),
                    WalletSecurityActivity.Mode.VIEW_PRIVATE_KEY,
                    entry.chainId,
                    (selection as WalletSelection.PrivateKey).walletId,
                )
                Unit
            }
        }
}
