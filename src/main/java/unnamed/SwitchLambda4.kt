/*
 * Implements a single Function1 that runs one of 29 numbered cases, or a fallback for any other
 * code, chosen by the byte stored in branch at construction. Each case reads its two bound values
 * from captured and payload and its argument from p1, casting all three to the types that case
 * expects. A mismatched code and value pairing therefore fails with a ClassCastException at invoke
 * time. The cases range from view binding and Compose-style prefetch and layout helpers to
 * conversation lookup, market screens and permission results. Several cases return Disposable,
 * Event or action objects tagged with their own byte codes instead of Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valtatix.android.sdk.storage.data.dao.MetaDataQueries

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import one.mixin.android.db.web3.vo.Web3Record
import one.mixin.android.job.RefreshUserJob
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.home.web3.market.MarketTopTab
import one.mixin.android.ui.tip.TipActivity
import one.mixin.android.ui.tip.TipType
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.vo.User
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.vo.safe.TokenItem

// Shared callback; [branch] selects which behaviour invoke runs.
class SwitchLambda4 : Function1<Any?, Any?> {
    /**
     * Picks the case invoke runs; it is a val, so one instance always runs the same case.
     */
    @JvmField
    val branch: Byte
    /**
     * First bound value; its type depends on branch, for example a nullable path String in case 0
     * or a StateHolder in case 1.
     */
    @JvmField
    val captured: Any?
    @JvmField
    val payload: Any?

    constructor(reporter: SizeReporter?, position: Int, config: LayoutConfig) {
        // The position argument is not stored; this constructor always builds the case-12 callback
        // that sums item sizes.
        this.branch = 12
        this.captured = reporter
        this.payload = config
    }

    /**
     * General constructor for cases whose bound values need no particular type at construction.
     */
    constructor(captured: Any?, payload: Any?, branch: Byte) {
        this.branch = branch
        this.captured = captured
        this.payload = payload
    }

    /**
     * Same fields as the general constructor, with captured typed as String?, the form read by
     * cases 0, 2, 19 and the fallback.
     */
    constructor(payload: Any?, captured: String?, branch: Byte) {
        this.branch = branch
        this.payload = payload
        this.captured = captured
    }

    /**
     * p1 means something different in each case, and the result is Unit for side-effect-only cases
     * or the value the case computes.
     */
    override fun invoke(p1: Any?): Any? {
        // Any code outside 0 to 28 falls into the final else case.
        when (branch.toInt()) {
            0 -> {
                // A null path leaves the image untouched.
                val path = captured as String?
                val view = payload as ImageView
                if (path != null) {
                    // Targets the view's current width and height; a null drawable keeps whatever
                    // image the view already shows.
                    val drawable = ImageUtil.loadScaledDrawable(view.width, path, view.height)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
                return Unit
            }

            1 -> {
                // Registers the entry and marks the holder active before returning a Disposable
                // tagged 3 that holds the same holder and entry.
                val holder = captured as StateHolder
                val entry = payload as StateEntry
                holder.registry.add(entry)
                holder.active.value = true
                return Disposable(holder, entry, 3.toByte())
            }

            2 -> {
                // p1 is the selected value; the handler is closed even when onSelected is null.
                val handler = payload as SearchHandler
                val key = captured as String
                val value = p1 as String
                handler.onSelected?.invoke(key, value)
                handler.close()
                return Unit
            }

            3 -> {
                val host = captured as InputHostFragment
                val fragment = payload as InputFragment
                var label = p1 as String
                // Skipped when the host fragment is detached, because getString needs an attached
                // fragment.
                if (host.isAdded) {
                    // The raw label is stored, so an empty label stays empty in the fragment even
                    // though the view shows the fallback string.
                    fragment.inputLabel = label
                    val labelView: TextView = fragment.binding.labelView
                    if (label.length == 0) {
                        label = host.getString(2132018469)
                    }
                    labelView.text = label
                }
                return Unit
            }

            4 -> {
                // The listener gets only the focus flag; the keyboard is shown only on gaining
                // focus with a non-null controller, which must be a DefaultKeyboardControl for the
                // cast to succeed.
                val listener = captured as Function1<Any?, Any?>?
                val controller = payload as KeyboardControl?
                val focus = p1 as FocusStatus
                listener?.invoke(focus.hasFocus())
                if (focus.hasFocus() && controller != null) {
                    (controller as DefaultKeyboardControl).show()
                }
                return Unit
            }

            5 -> {
                val navigator = captured as Navigator?
                val action = payload as NavAction
                // A null navigator skips registration, but an Event tagged 7 wrapping the action
                // is still returned.
                navigator?.register(action)
                return Event(7.toByte(), action)
            }

            6 -> {
                val session = captured as Session
                val subscriber = payload as Subscriber
                // True launches SessionGrantedTask on the IO dispatcher in the view lifecycle
                // scope; false opens the settings prompt with the session's context.
                if (p1 as Boolean) {
                    LifecycleScopes.of(session.viewLifecycleOwner)
                        .launch(Dispatchers.IO, block = SessionGrantedTask(session, subscriber, null))
                } else {
                    PermissionPrompts.openSettings(true, session.requireContext())
                }
                return Unit
            }

            7 -> {
                val view = captured as View
                val state = payload as MutableValue
                // The listener is attached at once, and the Disposable tagged 6 carries the view
                // and this same listener instance.
                val listener = LayoutListener(view, state)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return Disposable(view, listener, 6.toByte())
            }

            8 -> {
                val state = payload as GridState
                val scope = p1 as PrefetchScope
                // Read the first index without recording a snapshot read observation
                val current = Snapshots.current()
                val observer = current?.readObserver()
                val previous = Snapshots.enterUnobserved(current)
                val firstIndex: Int
                try {
                    firstIndex = state.firstVisibleIndex()
                } finally {
                    // Restoring in finally puts the previous snapshot state back even if
                    // firstVisibleIndex throws.
                    Snapshots.restore(current, previous, observer)
                }
                val requested = scope.count
                // A requested count of -1 becomes 2 and 0 schedules nothing; for example
                // firstIndex 10 with count -1 schedules 10 and 11.
                val count = if (requested != -1) requested else 2
                for (offset in 0 until count) {
                    scope.schedule(firstIndex + offset)
                }
                return Unit
            }

            9 -> {
                val provider = captured as Renderable
                val lines = payload as LineProvider
                // p1 is a line index; every span in that line yields one pair of item index and
                // constraints.
                val line = provider.lineConfiguration(p1 as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, LayoutConstraints>>(spans.size)
                val size = spans.size
                var startSlot = 0
                for (index in 0 until size) {
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    // Start slots accumulate across the line; for first item 4 and spans 1, 2, 1
                    // the pairs are item 4 at slot 0, item 5 at slot 1 spanning two, and item 6 at
                    // slot 3.
                    val constraints = lines.childConstraints(startSlot, span)
                    result.add(itemIndex to LayoutConstraints(constraints))
                    itemIndex++
                    startSlot += span
                }
                return result
            }

            10 -> {
                val lines = captured as LineProvider
                val factory = payload as ItemFactory
                val index = p1 as Int
                val provider = lines.spanProvider as Renderable
                val slotsPerLine = provider.slotsPerLine
                val span = provider.spanOf(index)
                // Builds one item at line position 0 spanning spanOf(index) slots, with
                // constraints measured from slot 0.
                return factory.createItem(index, 0, span, lines.childConstraints(0, span), factory.itemContext)
            }

            11 -> {
                // Same prefetch logic as case 8, reading the first index from a ListState instead.
                val state = payload as ListState
                val scope = p1 as PrefetchScope
                // Read the first index without recording a snapshot read observation
                val current = Snapshots.current()
                val observer = current?.readObserver()
                val previous = Snapshots.enterUnobserved(current)
                val firstIndex: Int
                try {
                    firstIndex = state.firstVisibleIndex()
                } finally {
                    Snapshots.restore(current, previous, observer)
                }
                val requested = scope.count
                val count = if (requested != -1) requested else 2
                for (offset in 0 until count) {
                    scope.schedule(firstIndex + offset)
                }
                return Unit
            }

            12 -> {
                val reporter = captured as SizeReporter?
                val config = payload as LayoutConfig
                val layout = p1 as MeasuredLayout
                if (reporter != null) {
                    // A null itemSizes list counts as zero items, so a present reporter receives
                    // 0.
                    val count = layout.itemSizes?.count() ?: 0
                    var total = 0
                    for (index in 0 until count) {
                        val orientation = config.orientation
                        // For packed 0x0000006400000032, a vertical layout adds 50 and a
                        // horizontal one adds 100.
                        val packed = layout.itemSizes?.get(index) ?: 0L
                        // Vertical layouts sum the low 32 bits, horizontal ones the high 32 bits
                        total += if (orientation == LayoutOrientation.Vertical) {
                            (packed and 0xffffffffL).toInt()
                        } else {
                            (packed shr 32).toInt()
                        }
                    }
                    // The total is reported once after the loop and only when a reporter was
                    // supplied.
                    reporter.onSizeChanged.invoke(total)
                }
                return Unit
            }

            13 -> {
                val holder = captured as SaveableHolder
                // payload itself is the key; it is marked active and paired with the holder in a
                // Disposable tagged 7.
                holder.activeKeys.add(payload)
                return Disposable(holder, payload, 7.toByte())
            }

            14 -> {
                val registry = captured as StateRegistry
                val checker = payload as SaveChecker
                val values = p1 as Map<*, *>
                // p1 is the map of restored values; each call builds a new SaveableHolder around
                // it.
                return SaveableHolder(registry, values, checker)
            }

            15 -> {
                val host = captured as LifecycleHost
                val watcher = payload as LifecycleWatcher
                // p1 is ignored; only the bound watcher instance is removed from the host's
                // lifecycle.
                host.lifecycle().removeObserver(watcher)
                return Unit
            }

            16 -> {
                val source = captured as ValueSource
                val sender = payload as NetworkSender
                // Reads the source value at call time rather than at construction, then forwards
                // it; p1 is ignored.
                sender.invoke(source.current())
                return Unit
            }

            17 -> {
                val children = captured as List<*>
                val input = payload as PlacementInput
                val scope = p1 as PlaceScope
                // A null pairing result places nothing.
                val placements = PlacementUtils.pairWithOffsets(children, input.measurables)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val item = pair.first as PlaceItem
                        // A null offset provider places the item at packed offset 0; otherwise the
                        // provider is evaluated at placement time.
                        val offset = pair.second as Function0<*>?
                        PlaceScope.place(scope, item, if (offset != null) (offset.invoke() as OffsetValue).packed else 0L)
                    }
                }
                return Unit
            }

            18 -> {
                val record = captured as Web3Record
                val list = payload as List<*>
                val id = p1 as String
                // For example a record with id a and p1 a returns the list, while p1 b returns an
                // empty list.
                return if (id != record.id()) emptyList<Any?>() else list
            }

            19 -> {
                val activity = payload as MainActivity
                val conversationId = captured as String
                // Looks up the conversation locally first; the remote fetch and the local writes
                // run only when no local row exists.
                var conversation = (activity.conversationDao as ConversationStoreImpl).findConversation(conversationId)
                if (conversation == null) {
                    val response =
                        activity.conversationService.fetchConversation(conversationId).execute().body as ApiResult?
                    if (response != null && response.isSuccess()) {
                        val info = response.data() as ConversationInfo?
                        if (info != null) {
                            // The owner defaults to the creator; GROUP keeps it and CONTACT
                            // replaces it with the other participant.
                            var ownerId = info.creatorId()
                            if (info.category() == "CONTACT") {
                                // A contact conversation is owned by the participant who is not the current user
                                ownerId = (info.participants() as List<ParticipantInfo>)
                                    .firstOrNull { it.userId() != AccountSession.currentUserId() }!!
                                    .userId()
                            } else if (info.category() == "GROUP") {
                                ownerId = info.creatorId()
                            }
                            val store: ConversationStore = activity.conversationDao
                            // Re-checks by the fetched conversation id, inserting a new row when
                            // absent and updating the existing one otherwise.
                            if ((store as ConversationStoreImpl).findConversation(info.conversationId()) == null) {
                                conversation = ConversationEntry(
                                    info.conversationId(),
                                    ownerId,
                                    info.category(),
                                    info.name(),
                                    info.iconUrl(),
                                    info.announcement(),
                                    info.codeUrl(),
                                    "",
                                    info.createdAt(),
                                    null,
                                    null,
                                    null,
                                    0,
                                    ConversationStatus.SUCCESS.ordinal,
                                    null,
                                )
                                (activity.conversationDao as ConversationStoreImpl).insertConversation(conversation)
                            } else {
                                (activity.conversationDao as ConversationStoreImpl).updateConversation(
                                    info.conversationId(),
                                    ownerId,
                                    info.category(),
                                    info.name(),
                                    info.iconUrl(),
                                    info.announcement(),
                                    info.inviteUrl(),
                                    info.createdAt(),
                                    info.expireIn(),
                                    ConversationStatus.SUCCESS.ordinal,
                                )
                            }
                            val participants = ArrayList<ParticipantEntry>()
                            val missingUserIds = ArrayList<String>()
                            for (participant in info.participants() as List<ParticipantInfo>) {
                                val entry = ParticipantEntry(
                                    conversationId,
                                    participant.userId(),
                                    participant.role(),
                                    participant.createdAt()!!,
                                )
                                // OWNER entries are put at the front, so several owners end up in
                                // reverse order; participants A member, B owner, C owner give C,
                                // B, A.
                                if (participant.role() == "OWNER") {
                                    participants.add(0, entry)
                                } else {
                                    participants.add(entry)
                                }
                                val userStore = activity.userDaoProvider.get() as UserStoreImpl
                                // Participants with no local user row are gathered and refreshed
                                // by one RefreshUserJob; when none are missing no job is added.
                                if (userStore.findUserEntity(participant.userId()) == null) {
                                    missingUserIds.add(participant.userId())
                                }
                            }
                            if (missingUserIds.isNotEmpty()) {
                                activity.jobManager.addJob(RefreshUserJob(missingUserIds))
                            }
                            (activity.participantDaoProvider.get() as ParticipantStoreImpl).insertAll(participants)
                        }
                    }
                }
                val intent: Intent
                // Group conversations open by id alone; otherwise the captured id is looked up as
                // a user, and an unknown user is fetched through the conversation owner.
                if (conversation != null && ConversationChecks.isGroup(conversation)) {
                    intent = ConversationActivity.createIntent(activity, conversationId)
                } else {
                    var user: User? = (activity.userDaoProvider.get() as UserStoreImpl).findUser(conversationId)
                    if (user == null) {
                        val ownerId = conversation!!.ownerId()!!
                        val response = activity.userService.fetchUser(ownerId).execute().body as ApiResult?
                        if (response != null && response.isSuccess()) {
                            val fetched = response.data() as User?
                            if (fetched != null) {
                                // runBlocking waits for the save to finish before the fetched user
                                // supplies the intent's user id.
                                runBlocking(block = SaveUserTask(activity, fetched, null))
                                user = fetched
                            }
                        }
                    }
                    intent = ConversationActivity.createIntent(activity, conversationId, user?.userId)
                }
                // The action tagged 20 is posted to the UI thread because this case may run
                // elsewhere; the intent is returned for the caller to start.
                activity.runOnUiThread(ActivityAction(20.toByte(), activity))
                return intent
            }

            20 -> {
                val context: Context = captured as MainActivity
                val holder = payload as ObjectHolder
                val event = p1 as TipEvent
                val value = holder.value as String
                val counter = event.nodeCounter
                val stage = TipStage.DEFAULT
                // A nodeCounter of 1 opens TipActivity to create or upgrade, above 1 opens it to
                // change, and below 1 only reports an error.
                if (counter == 1) {
                    var account: AccountInfo? = null
                    // The account comes from the in-memory cache first, else it is parsed from
                    // preferences and cached; a blank stored value leaves it null, which selects
                    // Create.
                    val cached = AccountSession.cachedAccount
                    if (cached != null) {
                        account = cached
                    } else {
                        val appContext = AppContext.context
                        val json = Prefs.getString("pref_session", 0, "pref_name_account", "")
                        if (!json.isNullOrBlank()) {
                            account = Prefs.fromJson(JsonCodec(), json) as AccountInfo
                            AccountSession.cachedAccount = account
                        }
                    }
                    val type = if (account != null && account.needsUpgrade()) TipType.Upgrade else TipType.Create
                    val bundle = TipBundle(type, value, stage, null, event, 24)
                    val intent = Intent(context, TipActivity::class.java)
                    intent.putExtra("args_tip_bundle", bundle)
                    intent.putExtra("args_should_watch", false)
                    // SINGLE_TOP reuses a TipActivity already at the top of the task instead of
                    // stacking another.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    context.startActivity(intent)
                } else if (counter > 1) {
                    val bundle = TipBundle(TipType.Change, value, stage, null, event, 24)
                    val intent = Intent(context, TipActivity::class.java)
                    intent.putExtra("args_tip_bundle", bundle)
                    intent.putExtra("args_should_watch", false)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    context.startActivity(intent)
                } else {
                    ErrorReporter.report(IllegalStateException("Receive TipEvent nodeCounter < 1"))
                }
                return Unit
            }

            21 -> {
                val view: TextView = (captured as MarketHeaderBinding).changeView
                val fragment = payload as MarketDetailsFragment
                val period = fragment.selectedPeriod
                val change = p1 as Float?
                if (change == null) {
                    ChangeTextStyler.show(view, fragment.getString(2132017764), null)
                } else if (period.value == "1D") {
                    val decimal = BigDecimal(fragment.marketInfo().dayChange())
                    val text = StringBuilderFactory.concat(NumberFormats.format(decimal), "%")
                    fragment.changeText = text
                    // A zero change counts as non-negative.
                    ChangeTextStyler.show(view, text, decimal.compareTo(BigDecimal.ZERO) >= 0)
                } else if (period.value == "1W") {
                    val decimal = BigDecimal(fragment.marketInfo().weekChange())
                    val text = StringBuilderFactory.concat(NumberFormats.format(decimal), "%")
                    fragment.changeText = text
                    ChangeTextStyler.show(view, text, decimal.compareTo(BigDecimal.ZERO) >= 0)
                } else {
                    // For example a change of 3.456 on a period other than 1D or 1W shows 3.46%
                    // styled as non-negative.
                    val text = String.format("%.2f%%", change)
                    fragment.changeText = text
                    ChangeTextStyler.show(view, text, change >= 0.0f)
                }
                return Unit
            }

            22 -> {
                val fragment = captured as MarketDetailsFragment
                val host = payload as MarketHostFragment
                val item = p1 as TokenItem
                // Selecting the token already shown navigates back; any other token opens its
                // transactions screen, provided the host is attached to an activity.
                if ((fragment.assetIdState.value as String?) == item.assetId) {
                    val owner: NavigatorOwner? = host.activity
                    if (owner != null) {
                        owner.navigator()?.navigateBack()
                    }
                } else {
                    val activity = host.activity
                    if (activity != null) {
                        WalletActivity.showToken(activity, item, WalletActivity.Destination.Transactions, 16)
                    }
                }
                return Unit
            }

            23 -> {
                val fragment = captured as MarketListFragment
                val state = payload as ValueState
                val action = p1 as MarketAction
                val selectedTab: MarketTopTab = (state.value as MarketScreenState).selectedTab
                // Market actions open the market screen with source markets_list, perps actions
                // open the perps launcher with source more_explore, and any other action type does
                // nothing.
                when (action) {
                    is OpenMarket -> {
                        val activity = fragment.requireActivity()
                        val item: MarketItem = action.item
                        val destination = WalletActivity.Destination.Market
                        val watchlistTab = MarketTopTab.WATCHLIST
                        WalletActivity.showMarket(activity, item, destination, "markets_list", false)
                    }

                    is OpenPerps -> {
                        val context = fragment.requireContext()
                        val market = action.market
                        PerpsLauncher.open(
                            context,
                            market.marketId(),
                            market.symbol(),
                            market.symbol(),
                            market.displayName(),
                            "more_explore",
                        )
                    }
                }
                return Unit
            }

            24 -> {
                val host = captured as LifecycleHost
                val fragment = payload as MarketListFragment
                // The watcher is added first, so a host already resumed also triggers an immediate
                // refresh here.
                val watcher = LifecycleWatcher(2.toByte(), fragment)
                host.lifecycle().addObserver(watcher)
                if ((host.lifecycle() as LifecycleRecord).state >= LifecycleStage.RESUMED) {
                    fragment.viewModel().refresh()
                }
                // The returned action tagged 3 carries the host, the watcher and the fragment
                // together.
                return RemoveObserverAction(host, watcher, fragment, 3.toByte())
            }

            25 -> {
                val prices = captured as ArrayList<*>
                val callback = payload as Function2<Any?, Any?, Any?>
                val index = p1 as Int
                // Out-of-range indexes, including negatives and any index into an empty list,
                // report null for both values.
                if (index >= 0 && index < prices.size) {
                    val price = (prices[index] as Number).toFloat()
                    val firstPrice = (prices.first() as Number).toFloat()
                    // A zero first price would divide by zero, so the percent is null; prices 2.0
                    // and 2.5 at index 1 give 2.5 and 25.0.
                    if (firstPrice == 0.0f) {
                        callback.invoke(price.toString(), null)
                    } else {
                        callback.invoke(price.toString(), (price - firstPrice) / firstPrice * 100.0f)
                    }
                } else {
                    callback.invoke(null, null)
                }
                return Unit
            }

            26 -> {
                val action = captured as Function0<*>
                val host = payload as PermissionHost
                // True runs the bound action; false opens the settings prompt with the host's
                // context.
                if (p1 as Boolean) {
                    action.invoke()
                } else {
                    PermissionPrompts.openSettings(true, host.context)
                }
                return Unit
            }

            27 -> {
                return MetaDataQueries.f(captured as MetaDataMapper, payload as MetaDataQueries, p1 as QueryCursor)
            }

            28 -> {
                val pending = captured as PendingSends
                val channel = payload as Channel<*>
                // Only queues the channel with p1 as a pending send; nothing is sent here.
                pending.items.add(PendingSend(channel, p1))
                return Unit
            }

            else -> {
                // True launches FragmentGrantedTask in the view lifecycle scope on that scope's
                // own dispatcher; false opens settings only while the fragment still has a
                // context.
                val fragment = payload as PermissionFragment
                val id = captured as String
                if (p1 as Boolean) {
                    LifecycleScopes.of(fragment.viewLifecycleOwner)
                        .launch(block = FragmentGrantedTask(fragment, id, null))
                } else {
                    val context = fragment.context
                    if (context != null) {
                        PermissionPrompts.openSettings(true, context)
                    }
                }
                return Unit
            }
        }
    }
}
