/*
 * Bundles many unrelated one-argument callbacks into a single function object. kind picks the
 * branch, target is the object given at construction, and arg is whatever the caller passes to
 * invoke. Each branch casts target, and arg where it reads it, to the types it expects, so a kind
 * paired with the wrong objects fails the cast. Most branches work through side effects and return
 * Unit. Some return a value instead, such as a consumed scroll amount, a recent-search match
 * result, or a new Event or PackedPosition. The secondary constructors fix kind at 22 and 8.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.TextView
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.client.Sign
import com.valtatix.sign.client.SignInterface
import com.valtatix.sign.client.SignProtocol
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.CustomerServiceBottomSheetDialogFragment
import one.mixin.android.ui.wallet.ImportWalletFragment
import one.mixin.android.vo.RecentSearchType

class MultiActionFunction1(val kind: Byte, val target: Any?) : (Any?) -> Any? {

    /**
     * Builds the kind-22 callback, which only runs target. context and handler are not kept.
     */
    constructor(target: ActionRunner, context: ActionContext, handler: ActionHandler) : this(22, target)

    /**
     * Builds the kind-8 matcher, with target as the entry that each later arg is compared against.
     * adapter is not kept.
     */
    constructor(adapter: RecentSearchAdapter, target: RecentSearch) : this(8, target)

    override fun invoke(arg: Any?): Any? {
        return when (kind.toInt()) {
            // Stores arg into the options value. A non-OptionValue arg fails the cast before
            // anything is written.
            0 -> {
                (target as ClientOptions).value = arg as OptionValue
                Unit
            }
            // Binds the array's elements to the cursor in order at one-based positions, because
            // index is bumped before each bind. For example, ["a", 7] binds "a" at 1 and 7 at 2,
            // and an empty array binds nothing.
            1 -> {
                var index = 0
                val statement = arg as SqlCursor
                for (value in target as Array<Any?>) {
                    index += 1
                    StatementBinder.bind(statement, index, value)
                }
                Unit
            }
            // Returns whatever QueryStatement.bindArguments yields for this statement and cursor.
            2 -> QueryStatement.bindArguments(target as QueryStatement, arg as SqlCursor)
            // Ignores arg and returns a new Event made from 15 and the target on every call.
            3 -> Event(15, target as EventTarget)
            // A null filter accepts everything and yields true. Otherwise the result is the
            // filter's own match result for arg.
            4 -> (target as Source3).filter?.matches(arg) ?: true
            5 -> {
                val controller = target as ScrollController
                val amount = arg as Float
                // The proposed position adds the fractional remainder left by the previous call,
                // so fractional deltas accumulate instead of being lost to rounding.
                val next = controller.position.current() + amount + controller.remainder
                val clamped = MathUtils.clamp(next, 0f, controller.maxPosition.current().toFloat())
                // exactMove is true only when clamping left the proposed position unchanged, that
                // is, when the whole amount fit between 0 and maxPosition.
                val exactMove = next == clamped.toFloat()
                val diff = clamped.toFloat() - controller.position.current()
                // Position moves by the rounded difference, and remainder keeps what rounding
                // dropped. With current 10, remainder 0.3, amount 2.5 and max 100, next is 12.8
                // and diff is 2.8, so position becomes 13, remainder becomes -0.2, and 2.5 is
                // returned. With current 98 and amount 5, next clamps to 100, so position becomes
                // 100 and 2 is returned.
                val rounded = Math.round(diff)
                controller.position.update(controller.position.current() + rounded)
                controller.remainder = diff - rounded
                // Only the part that fit inside the bounds is consumed
                if (exactMove) amount else diff
            }
            6 -> {
                val fragment = target as SearchInputFragment
                val text = arg as CharSequence
                // If fragment.T() throws IllegalStateException, the change is dropped before the
                // clear view or the search are touched.
                try {
                    fragment.T()
                } catch (e: IllegalStateException) {
                    return Unit
                }
                // The clear view is visible only while the text is non-empty, and gone otherwise.
                fragment.binding().clearView.setVisibility(if (text.length > 0) 0 else 8)
                // Any earlier search job is cancelled first. The new job is then stored so the
                // next text change can cancel it in turn.
                val job = fragment.searchJob
                if (job != null) {
                    job.cancel()
                }
                fragment.searchJob = aep.d(fragment.T().z()).launch(
                    block = SearchInputCoroutine(fragment, text.toString(), null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            7 -> {
                val fragment = target as SearchResultFragment
                val text = arg as CharSequence
                fragment.binding().clearView.setVisibility(if (text.length > 0) 0 else 8)
                // Text equal to the stored query starts no search and only makes the loading view
                // invisible.
                if (text.equals(fragment.viewModel().query)) {
                    fragment.binding().loadingView.setVisibility(4)
                } else {
                    // The query is stored before launching. Both the previous job and the
                    // cancellation signal are cancelled, so the earlier search is asked to stop
                    // before the new one starts.
                    val viewModel = fragment.viewModel()
                    viewModel.query = text.toString()
                    val searchJob = fragment.searchJob
                    if (searchJob != null) {
                        searchJob.cancel()
                    }
                    val signal = fragment.cancellationSignal
                    if (signal != null) {
                        signal.cancel()
                    }
                    fragment.searchJob = aep.d(fragment.z()).launch(
                        block = SearchResultCoroutine(fragment, text.toString(), null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }
            8 -> {
                val base = target as RecentSearch
                val other = arg as RecentSearch
                // Entries of different types never match.
                if (other.type() != base.type()) {
                    return false
                }
                when (other.type()) {
                    // Assets compare by id only when both ids are non-blank. If either id is null
                    // or blank, title and subtitle are compared, ignoring case.
                    RecentSearchType.ASSET -> {
                        val otherResult = other.id()
                        if (otherResult != null && !otherResult.isBlank()) {
                            val baseResult = base.id()
                            if (baseResult != null && !baseResult.isBlank()) {
                                other.id() == base.id()
                            } else {
                                other.title().equals(base.title(), ignoreCase = true) &&
                                    other.subtitle().equals(base.subtitle(), ignoreCase = true)
                            }
                        } else {
                            other.title().equals(base.title(), ignoreCase = true) &&
                                other.subtitle().equals(base.subtitle(), ignoreCase = true)
                        }
                    }
                    // Links and dapps compare by subtitle alone, ignoring case, so subtitles ABC
                    // and abc match whatever the titles or ids are.
                    RecentSearchType.LINK, RecentSearchType.DAPP -> {
                        other.subtitle().equals(base.subtitle(), ignoreCase = true)
                    }
                    else -> {
                        // Every other type uses the same rule as assets: id when both are
                        // non-blank, else title and subtitle.
                        val other2 = other.id()
                        if (other2 != null && !other2.isBlank()) {
                            val baseResult = base.id()
                            if (baseResult != null && !baseResult.isBlank()) {
                                other.id() == base.id()
                            } else {
                                other.title().equals(base.title(), ignoreCase = true) &&
                                    other.subtitle().equals(base.subtitle(), ignoreCase = true)
                            }
                        } else {
                            other.title().equals(base.title(), ignoreCase = true) &&
                                other.subtitle().equals(base.subtitle(), ignoreCase = true)
                        }
                    }
                }
            }
            9 -> {
                val selector = target as PeriodSelectorFragment
                val days = arg as Int?
                selector.S0().n().d()
                // A null day count stands for all time: it is tracked as "All time" and passed on
                // as null. Any other count is tracked in its formatted form and passed on
                // unchanged. A null onPeriodSelected is skipped.
                if (days == null) {
                    PeriodTracker.track("All time")
                    selector.onPeriodSelected?.invoke(null)
                } else {
                    PeriodTracker.track(PeriodFormatter.format(days).toString())
                    selector.onPeriodSelected?.invoke(days)
                }
                Unit
            }
            10 -> {
                val customerService = target as CustomerServiceBottomSheetDialogFragment
                // ImportWalletFragment is built from the current importMode and importEnabled
                // values, which must be a non-null String and Boolean for the casts to pass. It
                // goes with the tag "importing" to transaction.m before f is called on the same
                // transaction.
                val transaction = androidx.fragment.app.a(customerService.N())
                transaction.m(
                    2131362344,
                    ImportWalletFragment.newInstance(
                        customerService.importMode.value as String,
                        customerService.importEnabled.value as Boolean,
                        false,
                    ),
                    "importing",
                )
                transaction.f()
                Unit
            }
            11 -> {
                val dialogReopener = target as DialogReopener
                val listener = arg as ReopenRequest
                // reopen runs only when the reopener accepts the request's key.
                if (dialogReopener.shouldReopen(listener.key)) {
                    listener.reopen()
                }
                Unit
            }
            12 -> {
                // Registers arg under the binding's key.
                KeyTable.register(arg as Subscriber, (target as KeyBinding).key)
                Unit
            }
            // Appends the provider's current value to arg and returns true. The cast fails if the
            // provider yields anything but a Float.
            13 -> {
                (arg as MutableList<Any?>).add((target as FloatProvider).invoke() as Float)
                true
            }
            // Kinds 14, 25 and 26 only forward their typed target and arg, and return the callee's
            // result.
            14 -> SessionStorageRepository.b(target as Topic, arg as EngineDO.SessionRequestEvent)
            15 -> {
                val fragment = target as RefreshableFragment
                // refresh runs only when fragment.X() returns true. arg is not read.
                if (fragment.X()) {
                    fragment.refresh()
                }
                Unit
            }
            16 -> {
                val signerReconnect = target as ReconnectFragment
                val errorMessage = arg as String
                // Launches a reconnect coroutine carrying the error message. Unlike the search
                // kinds, its job is not stored, so nothing here can cancel it.
                aep.d(signerReconnect.z()).launch(
                    block = ReconnectCoroutine(signerReconnect, errorMessage, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            17 -> {
                val outerConditionsFragment = target as ConditionsFragment
                val isOuter = arg as Boolean
                // true calls handleGranted. false opens the app settings, but only when H()
                // returns non-null; otherwise nothing happens.
                if (isOuter) {
                    ContextUtil.handleGranted(outerConditionsFragment)
                } else {
                    outerConditionsFragment.H()?.let { ctxt ->
                        ContextUtil.openAppSettings(true, ctxt)
                    }
                }
                Unit
            }
            18 -> {
                // Copies values from layer into conditionMageRef, scaling the value read from v1
                // by layer.d before it reaches q.
                val layer = target as ylh
                val conditionMageRef = arg as v9g
                layer.d.let { distance ->
                    conditionMageRef.q(conditionMageRef.v1.a() * distance)
                    conditionMageRef.r(layer.e)
                    conditionMageRef.e(layer.i)
                    conditionMageRef.d(layer.s)
                    conditionMageRef.s(layer.v)
                }
                Unit
            }
            // Kinds 19 and 21 copy the packed value from arg into the target's value.
            19 -> {
                (target as PackedLongHolder).value = (arg as PackedLong).value
                Unit
            }
            20 -> {
                val lockScreenFragment = target as LockScreenFragment
                val isOuter = arg as Boolean
                // Follows the same split as kind 17, calling onPermissionGranted on true.
                if (isOuter) {
                    lockScreenFragment.onPermissionGranted()
                } else {
                    lockScreenFragment.H()?.let { ctxt ->
                        ContextUtil.openAppSettings(true, ctxt)
                    }
                }
                Unit
            }
            21 -> {
                (target as PackedLongSlot).value = (arg as PackedLong).value
                Unit
            }
            // Runs target and ignores arg. The three-argument constructor builds this kind.
            22 -> {
                (target as ActionRunner).run()
                Unit
            }
            23 -> {
                val presenter = target as SourcePickerFragment
                val param = arg as String
                // The sheet is filled and shown only if both required child views exist in the
                // inflated layout.
                val sheetDialog = SheetDialog(
                    presenter.U0(),
                    false,
                    true,
                    false,
                )
                val context = h24(presenter.U0(), 2132083050)
                val view = View.inflate(context, 2131559031, null)
                // missingId tracks the id currently being looked up, so the failure message names
                // the first absent view. If the first view is found but the second is not, it
                // names the second.
                var missingId = 2131362178
                val tvCamera = ViewBindings.findChildViewById<View>(view, 2131362178) as TextView?
                if (tvCamera != null) {
                    missingId = 2131363716
                    val tvAlbum = ViewBindings.findChildViewById<View>(view, 2131363716) as TextView?
                    if (tvAlbum != null) {
                        sheetDialog.setSheetContent(view)
                        tvCamera.setOnClickListener(DialogClickListener(sheetDialog, 12))
                        tvAlbum.setOnClickListener(SheetClickListener(presenter, param, sheetDialog, 23))
                        sheetDialog.show()
                        return Unit
                    }
                }
                // When a view is missing, Failures.nullPointer gets the message and the branch
                // yields null instead of Unit.
                Failures.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }
            // Ignores arg and wraps the node's position in a new PackedPosition.
            24 -> PackedPosition((target as PositionNode).position)
            25 -> SignProtocol.l(target as SignInterface.WalletDelegate, arg as Sign.Model.ConnectionState)
            26 -> SignProtocol.k(target as SignInterface.DappDelegate, arg as Sign.Model.ConnectionState)
            27 -> {
                val modifier = target as uuh
                val conditionMageRef = arg as v9g
                // Copies the modifier's values into conditionMageRef, passing a fixed 0 to q and
                // null to f.
                conditionMageRef.i(modifier.v1)
                conditionMageRef.j(modifier.w1)
                conditionMageRef.c(modifier.x1)
                conditionMageRef.q(0f)
                conditionMageRef.g(modifier.y1)
                // C, y1 and b1 are written only when they differ from the modifier's value. Each
                // change ORs its own bit into d, so d records which of them changed, and equal
                // values leave d untouched.
                if (conditionMageRef.C != modifier.z1) {
                    conditionMageRef.C = modifier.z1
                    conditionMageRef.d = conditionMageRef.d or 2048
                }
                conditionMageRef.t(modifier.A1)
                conditionMageRef.r(modifier.B1)
                conditionMageRef.e(modifier.C1)
                conditionMageRef.f(null)
                conditionMageRef.d(modifier.D1)
                conditionMageRef.s(modifier.E1)
                if (conditionMageRef.y1 != modifier.F1) {
                    conditionMageRef.y1 = modifier.F1
                    conditionMageRef.d = conditionMageRef.d or 524288
                }
                if (conditionMageRef.b1 != modifier.G1) {
                    conditionMageRef.b1 = modifier.G1
                    conditionMageRef.d = conditionMageRef.d or 1048576
                }
                Unit
            }
            28 -> {
                val subscriptionManager = target as qwh
                val channel = subscriptionManager.x
                if (subscriptionManager.x != channel) {
                    b3f.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // s holds a sole watched object and w holds several. The first arg goes into s.
                // The second moves s and arg into a new irc stored in w and clears s. Later args
                // go straight into w. For args A, B, C: after A, s is A; after B, w has A and B
                // and s is null; after C, w has all three.
                val workingWatchSet = subscriptionManager.w
                val workingSoleWatchedObject = subscriptionManager.s
                if (workingWatchSet == null) {
                    if (workingSoleWatchedObject == null) {
                        subscriptionManager.s = arg
                    } else {
                        val builder = irc()
                        builder.a(workingSoleWatchedObject)
                        builder.a(arg)
                        subscriptionManager.w = builder
                        subscriptionManager.s = null
                    }
                } else {
                    // s must stay null once w exists. If it does not, the message goes to b3f.b,
                    // and arg is still added to w.
                    if (workingSoleWatchedObject != null) {
                        b3f.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    workingWatchSet.a(arg)
                }
                Unit
            }
            else -> {
                val observer = target as b2i
                // Every read and write of the scope map happens while holding observer.g, so two
                // callers cannot both see c as null and create separate value sets.
                synchronized(observer.g) {
                    // Both i and its b must be non-null here, or !! throws NullPointerException.
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var values = scopeMap.c
                    // The value set is created on first use, stored in c and passed with scope to
                    // a().m, so later calls reuse the same set.
                    if (values == null) {
                        values = rqc()
                        scopeMap.c = values
                        scopeMap.a().m(scope, values)
                    }
                    scopeMap.e(arg, token, scope, values)
                }
                Unit
            }
        }
    }
}
