/*
 * Routes one Function2 call to one of many bodies chosen by kind. Most bodies cast captured to a
 * screen, fragment or data object and p1 to the composer, then emit UI. Others launch work, show a
 * toast, open a link, update a selection or record snapshot changes. Bodies that check
 * shouldExecute emit only when it returns true and otherwise call skipToGroupEnd. Callbacks handed
 * to child views are kept through rememberedValue and updateRememberedValue and reused across
 * passes. A kind paired with the wrong captured or argument types fails at its cast.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsFormViews
import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment
import one.mixin.android.ui.transfer.TransferSelectFragment
import one.mixin.android.ui.wallet.ReimportWalletFragment
import one.mixin.android.ui.wallet.WalletFetchFragment
import one.mixin.android.ui.wallet.WalletSecurityActivity
import one.mixin.android.ui.wallet.components.FetchWalletState
import one.mixin.android.widget.linktext.AutoLinkMode

// Shared body of several two-argument lambdas; [kind] selects which one runs.
class LambdaDispatcher(
    val kind: Byte,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    constructor(captured: Any?, flags: Int, kind: Byte) : this(kind, captured)

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        // Launches HostLaunchLambda with both strings and returns Unit without waiting for the
        // launched block; p1 may be null, but p2 must be a non-null String.
        0 -> {
            val host = captured as CoroutineHost
            val s1 = p1 as String?
            val s = p2 as String
            t4p.c(host.T().z()).launch(
                a66.a,
                block = HostLaunchLambda(host, s1, s, null) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        // Kinds 1, 3, 5 to 8, 10 to 12 and 19 to 22 only forward the composer to one view or
        // Content call; 1 and 22 pass hno.f(9), the rest pass hno.f(1).
        1 -> {
            val item = captured as SelectableItem
            val composer = p1 as ji7
            SelectableItemViews.SelectableItemRow(item, composer, hno.f(9))
            Unit
        }
        2 -> {
            val t = captured as AuthorizationId
            val composer = p1 as ji7
            val i = p2 as Int
            // p2 is an int whose low two bits feed shouldExecute: for i = 2 it gets 0 and false,
            // for i = 3 it gets 1 and true.
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                // The text comes from sfp.c, with the authorization's details title as the only
                // format argument; every other argument is a fixed value.
                g0j.b(
                    sfp.c(2132019917, arrayOf<Any?>(t.details().title()), composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        3 -> {
            val guide = captured as PerpetualGuideDialogFragment
            val composer = p1 as ji7
            guide.Content(hno.f(1), composer)
            Unit
        }
        4 -> {
            val counter = captured as jsd
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                val s = UiExtensions.concat(counter.g(), "x")
                // The stepper bounds follow the current value: with g() = 1 the first flag is
                // false and the second true, with g() = 10 the first is true and the second false,
                // and from 2 to 9 both are true.
                val booleanValue =
                    counter.g() > 1
                val booleanValue2 =
                    counter.g() < 10
                // Two remembered slots hold CounterStepAction tagged 1 and 2. Each is built only
                // when rememberedValue returns on3.a, and is otherwise reused without checking
                // whether counter changed.
                var objectRef = composer.rememberedValue()
                if (objectRef === on3.a) {
                    objectRef = CounterStepAction(counter, 1.toByte())
                    composer.updateRememberedValue(objectRef)
                }
                val function = objectRef as Function0<*>
                var objectRef2 = composer.rememberedValue()
                if (objectRef2 === on3.a) {
                    objectRef2 = CounterStepAction(counter, 2.toByte())
                    composer.updateRememberedValue(objectRef2)
                }
                StepperViews.Stepper(
                    s, booleanValue, booleanValue2,
                    function, objectRef2 as Function0<*>, composer, 27648
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        5 -> {
            val host = captured as SheetContentHost
            val composer = p1 as ji7
            host.Content(hno.f(1), composer)
            Unit
        }
        6 -> {
            val fragment = captured as PerpsBatchCloseBottomSheetDialogFragment
            val composer = p1 as ji7
            fragment.Content(hno.f(1), composer)
            Unit
        }
        7 -> {
            val form = captured as FormState
            val composer = p1 as ji7
            PerpsFormViews.PerpsForm(form, composer, hno.f(1))
            Unit
        }
        8 -> {
            val scope = captured as TokenScope
            val composer = p1 as ji7
            scope.Content(hno.f(1), composer)
            Unit
        }
        9 -> {
            val context = captured as Context
            val i = p1 as Int
            val s = p2 as String
            val s1 = ErrorMessages.describe(i, context, s)
            val duration = ToastDuration.Long
            // From API level 30 the helper shows the text; below it a Toast is built and its
            // message TextView gets its gravity set before show. Both paths use AppContext.get(),
            // while the captured context only feeds ErrorMessages.describe.
            if (Build.VERSION.SDK_INT >= 30) {
                UiExtensions.showToast(duration, AppContext.get(), s1)
            } else {
                val makeText =
                    Toast.makeText(AppContext.get(), s1, duration.value())
                (UiExtensions.findView(makeText, android.R.id.message) as TextView).gravity = 17
                makeText.show()
            }
            Unit
        }
        10 -> {
            val fragment = captured as PerpsPositionShareBottomFragment
            val composer = p1 as ji7
            fragment.Content(hno.f(1), composer)
            Unit
        }
        11 -> {
            val host = captured as DialogContentHost
            val composer = p1 as ji7
            host.Content(hno.f(1), composer)
            Unit
        }
        12 -> {
            val owner = captured as BackDispatcherOwner
            val composer = p1 as ji7
            owner.Content(hno.f(1), composer)
            Unit
        }
        13 -> {
            val sheet = captured as LinkBottomSheet
            val autoLinkMode = p1 as AutoLinkMode
            val s = p2 as String
            // Opens the string p2 through LinkOpener.open, with null as the third argument, then
            // calls i1 on the sheet after open returns.
            LinkOpener.open(
                s,
                sheet.U0(),
                null,
                sheet.N(),
                t4p.c(sheet.z()),
                null,
                null,
                112
            )
            sheet.i1()
            Unit
        }
        14 -> {
            val sheet = captured as AccountSheet
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                val container = sheet.containerState.getValue() as Container
                // The cached DebugFlags.cachedSession wins. Otherwise the stored string is parsed
                // once and cached, so later passes skip PrefStore. A null or blank string leaves
                // the session null, and rememberAccount then receives null.
                var you = DebugFlags.cachedSession
                if (you == null) {
                    val k = PrefStore.getString("pref_session", 0, "pref_name_account", "")
                    if (k != null && !k.isBlank()) {
                        you =
                            PrefStore.fromJson(SessionDeserializer(), k) as Session
                        DebugFlags.cachedSession = you
                    } else you = null
                }
                val accountState = AccountStates.rememberAccount(
                    container,
                    if (you != null) SessionMapper.map(you) else null,
                    composer, 64,
                )
                // AppTheme receives false and content from fuo.e that wraps AccountSheetContent,
                // built from the sheet and the remembered account state.
                ThemeViews.AppTheme(
                    false,
                    fuo.e(
                        -2110656873,
                        AccountSheetContent(sheet, accountState, 0.toByte()),
                        composer
                    ), composer, 48, 1
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        15 -> {
            val dialog = captured as LinkDialog
            val autoLinkMode2 = p1 as AutoLinkMode
            val s = p2 as String
            // Same flow as kind 13, except that the third argument is the dialog's linkSource
            // value instead of null, and D1 is called afterwards.
            LinkOpener.open(
                s,
                dialog.S0(),
                dialog.linkSource.getValue() as String?,
                dialog.N(),
                t4p.c(dialog.z()),
                null,
                null,
                112
            )
            dialog.D1()
            Unit
        }
        16 -> {
            val fragment = captured as ReimportWalletFragment
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                val reImportPrivateKey = WalletSecurityActivity.Mode.RE_IMPORT_PRIVATE_KEY
                val entropy = fragment.entropy
                val type = fragment.type
                // loading is cast to a non-null String, so a null value in that state throws here.
                val loading = fragment.loading.getValue() as String
                // A true result from composer.changedInstance(fragment) forces a new ReimportAction even when a
                // stored one exists. Each of the three callbacks is checked and stored separately,
                // in this order.
                var objectRef = composer.changedInstance(fragment)
                var objectRef2 = composer.rememberedValue()
                if (objectRef || objectRef2 === on3.a) {
                    objectRef2 = ReimportAction(fragment, 0.toByte())
                    composer.updateRememberedValue(objectRef2)
                }
                val function = objectRef2 as Function0<*>
                objectRef = composer.changedInstance(fragment)
                var objectRef3 = composer.rememberedValue()
                if (objectRef or (objectRef3 === on3.a)) {
                    objectRef3 = CallbackLambda(17.toByte(), fragment)
                    composer.updateRememberedValue(objectRef3)
                }
                // The middle callback is a CallbackLambda of kind 17 cast to wf7. The first and
                // last are ReimportAction tagged 0 and 1, and ReimportScreen receives all three in
                // that order.
                val callback = objectRef3 as wf7
                objectRef = composer.changedInstance(fragment)
                var objectRef4 = composer.rememberedValue()
                if (objectRef or (objectRef4 === on3.a)) {
                    objectRef4 = ReimportAction(fragment, 1.toByte())
                    composer.updateRememberedValue(objectRef4)
                }
                ReimportViews.ReimportScreen(
                    reImportPrivateKey, function, callback, objectRef4 as Function0<*>,
                    loading, type, entropy, null, composer, 6, 128
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        17 -> {
            // Records changed objects for target under the lock on target.c, but only while the
            // value of target.u compares at or above vnf.Idle; y() then supplies the continuation
            // to resume.
            val target = captured as ynf
            val set = p1 as Set<*>
            val snapshot = p2 as ruh
            var continuation: CancellableContinuation<Unit>? = null
            synchronized(target.c) {
                if ((target.u.getValue() as vnf).compareTo(vnf.Idle) >= 0) {
                    val h = target.h
                    // ojg sets are scanned through their backing arrays instead of an iterator.
                    // Both paths skip o4i keys whose d(1) is false and pass every other key to
                    // h.a.
                    if (set is ojg) {
                        val backing = set.d
                        val keys = backing.b
                        val metadata = backing.a
                        // lastIndex is the size minus 2, so a metadata array shorter than 2 is not
                        // scanned at all.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            // Walks the occupied slots encoded in each metadata word.
                            while (true) {
                                var longValue = metadata[index]
                                // A word is examined only when the mask test does not equal the
                                // constant itself. Within it, bytes are checked from the low end,
                                // and a byte below 128 marks a slot whose key sits at index * 8 +
                                // slot; for example, index 2 and slot 5 read keys[21].
                                if ((longValue.inv() shl 7 and longValue and -9187201950435737472L) != -9187201950435737472L) {
                                    // slotCount is 8 for every word before lastIndex and 7 on
                                    // lastIndex. With index 0 and lastIndex 3, (0 - 3).inv() is 2
                                    // and 2 ushr 31 is 0. When index equals lastIndex, 0.inv() is
                                    // -1 and -1 ushr 31 is 1.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((0xffL and longValue) < 128L) {
                                            val key = keys[(index shl 3) + slot]
                                            if (key !is o4i || key.d(1)) {
                                                h.a(key)
                                            }
                                        }
                                        longValue = longValue shr 8
                                    }
                                    // After the last word (slotCount 7) the loop ends here; a last
                                    // word that fails the mask test ends at the index check below
                                    // instead.
                                    if (slotCount != 8) break
                                }
                                if (index == lastIndex) break
                                index++
                            }
                        }
                    } else {
                        val iterator2 = set.iterator()
                        while (iterator2.hasNext()) {
                            val next2 = iterator2.next()
                            if (next2 is o4i && !next2.d(1)) continue
                            h.a(next2)
                        }
                    }
                    continuation = target.y()
                }
            }
            // Resumed only after the synchronized block exits; when the state check failed or y()
            // returned null, nothing is resumed.
            continuation?.resumeWith(Result.success(Unit))
            Unit
        }
        18 -> {
            val fragment = captured as MenuFragment
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                // Four MenuAction slots tagged 0 to 3 are remembered. Each is rebuilt when
                // changedInstance reports a different fragment or the slot holds on3.a, and
                // MenuScreen receives them in tag order.
                var objectRef = composer.changedInstance(fragment)
                var objectRef5 = composer.rememberedValue()
                if (objectRef || objectRef5 === on3.a) {
                    objectRef5 = MenuAction(fragment, 0.toByte())
                    composer.updateRememberedValue(objectRef5)
                }
                val function = objectRef5 as Function0<*>
                objectRef = composer.changedInstance(fragment)
                var objectRef6 = composer.rememberedValue()
                if (objectRef or (objectRef6 === on3.a)) {
                    objectRef6 = MenuAction(fragment, 1.toByte())
                    composer.updateRememberedValue(objectRef6)
                }
                val function2 = objectRef6 as Function0<*>
                objectRef = composer.changedInstance(fragment)
                var objectRef7 = composer.rememberedValue()
                if (objectRef or (objectRef7 === on3.a)) {
                    objectRef7 = MenuAction(fragment, 2.toByte())
                    composer.updateRememberedValue(objectRef7)
                }
                val function3 = objectRef7 as Function0<*>
                objectRef = composer.changedInstance(fragment)
                var objectRef8 = composer.rememberedValue()
                if (objectRef or (objectRef8 === on3.a)) {
                    objectRef8 = MenuAction(fragment, 3.toByte())
                    composer.updateRememberedValue(objectRef8)
                }
                MenuViews.MenuScreen(
                    function, function2, function3,
                    objectRef8 as Function0<*>, composer, 0
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        19 -> {
            val sheet = captured as SnoozeBottomSheet
            val composer = p1 as ji7
            sheet.Content(hno.f(1), composer)
            Unit
        }
        20 -> {
            val t = captured as KeyValue
            val composer = p1 as ji7
            InstructionViews.KeyValueRow(t, composer, hno.f(1))
            Unit
        }
        21 -> {
            val approve = captured as Approve
            val composer = p1 as ji7
            InstructionViews.ApproveRow(approve, composer, hno.f(1))
            Unit
        }
        22 -> {
            val instruction = captured as ParsedInstruction
            val composer = p1 as ji7
            InstructionViews.InstructionRow(instruction, composer, hno.f(9))
            Unit
        }
        23 -> {
            val collector = captured as SafeCollector<*>
            val count = p1 as Int
            val element = p2 as CoroutineContext.Element
            // Unlike the other kinds, this returns whatever SafeCollector_commonKt.a returns
            // instead of Unit.
            SafeCollector_commonKt.a(
                collector,
                count,
                element
            )
        }
        24 -> {
            val fragment = captured as ScannerFragment
            // Only p2 is read: when it is true, the result of E() is finished if non-null; false
            // does nothing.
            val finishRequested = p2 as Boolean
            if (finishRequested) {
                val activity = fragment.E()
                activity?.finish()
            }
            Unit
        }
        25 -> {
            val search = captured as RecentSearchKt
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                // Two RecentSearchAction callbacks tagged 1 and 2 are remembered and passed to
                // RecentSearchList in that order; each is rebuilt when changedInstance reports a
                // different search object.
                var objectRef = composer.changedInstance(search)
                var objectRef9 = composer.rememberedValue()
                if (objectRef || objectRef9 === on3.a) {
                    objectRef9 = RecentSearchAction(search, 1.toByte())
                    composer.updateRememberedValue(objectRef9)
                }
                val function = objectRef9 as Function1<*, *>
                objectRef = composer.changedInstance(search)
                var objectRef10 = composer.rememberedValue()
                if (objectRef or (objectRef10 === on3.a)) {
                    objectRef10 = RecentSearchAction(search, 2.toByte())
                    composer.updateRememberedValue(objectRef10)
                }
                RecentSearchViews.RecentSearchList(
                    function, objectRef10 as Function1<*, *>,
                    composer, 0
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        26 -> {
            val fragment = captured as TransferSelectFragment
            val res2 = p1 as Boolean
            val platform = p2 as String
            val viewModel = fragment.viewModel()
            val selected = viewModel.selected
            // true adds the platform to the view model's selected collection and false removes it;
            // refresh runs after either branch.
            if (res2) {
                selected.add(platform)
            } else {
                selected.remove(platform)
            }
            viewModel.refresh()
            Unit
        }
        27 -> {
            val fragment = captured as ComposeFragment2
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                // Remembers a FragmentAction of kind 12 and a FragmentCallback of kind 5 for the
                // fragment, passed in that order as the two callbacks of Screen.
                var objectRef = composer.changedInstance(fragment)
                var objectRef11 = composer.rememberedValue()
                if (objectRef || objectRef11 === on3.a) {
                    objectRef11 = FragmentAction(
                        12.toByte(), fragment
                    )
                    composer.updateRememberedValue(objectRef11)
                }
                val function = objectRef11 as Function0<*>
                objectRef = composer.changedInstance(fragment)
                var objectRef12 = composer.rememberedValue()
                if (objectRef or (objectRef12 === on3.a)) {
                    objectRef12 = FragmentCallback(
                        5.toByte(),
                        fragment
                    )
                    composer.updateRememberedValue(objectRef12)
                }
                ComposeViews.Screen(
                    function,
                    objectRef12 as Function1<*, *>, composer, 0
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        28 -> {
            val fragment = captured as WalletFetchFragment
            val composer = p1 as ji7
            val i = p2 as Int
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                // Collects the view model's wallets, selectedAddresses and fetchState through
                // cdp.c; their current values are read below on each pass.
                val walletsState = cdp.c(
                    fragment.viewModel().wallets,
                    composer
                )
                val selectionState = cdp.c(
                    fragment.viewModel().selectedAddresses,
                    composer
                )
                val fetchStateState = cdp.c(
                    fragment.viewModel().fetchState,
                    composer
                )
                val fetchedWallets = walletsState.getValue() as List<*>
                val selectedAddresses =
                    selectionState.getValue() as Set<*>
                val viewModel =
                    fragment.viewModel()
                // The toggle, select-all and retry callbacks are keyed on the view model instance,
                // and the kind 6 FragmentCallback is keyed on the fragment. A new view model
                // therefore rebuilds only the first group.
                var objectRef = composer.changedInstance(
                    viewModel
                )
                var objectRef13 = composer.rememberedValue()
                if (objectRef || objectRef13 === on3.a) {
                    objectRef13 = ToggleWalletRef(
                        viewModel
                    )
                    composer.updateRememberedValue(objectRef13)
                }
                val function = objectRef13 as Function1<*, *>
                objectRef = composer.changedInstance(fragment)
                var objectRef14 = composer.rememberedValue()
                if (objectRef or (objectRef14 === on3.a)) {
                    objectRef14 = FragmentCallback(6.toByte(), fragment)
                    composer.updateRememberedValue(objectRef14)
                }
                val function2 = objectRef14 as Function1<*, *>
                val viewModel1 =
                    fragment.viewModel()
                objectRef = composer.changedInstance(
                    viewModel1
                )
                var objectRef15 = composer.rememberedValue()
                if (objectRef or (objectRef15 === on3.a)) {
                    objectRef15 = SelectAllRef(
                        viewModel1
                    )
                    composer.updateRememberedValue(objectRef15)
                }
                val function3 = objectRef15 as Function0<*>
                val viewModel2 =
                    fragment.viewModel()
                objectRef = composer.changedInstance(
                    viewModel2
                )
                var objectRef16 = composer.rememberedValue()
                if (objectRef or (objectRef16 === on3.a)) {
                    objectRef16 = RetryFetchRef(
                        viewModel2
                    )
                    composer.updateRememberedValue(objectRef16)
                }
                val function4 = objectRef16 as Function0<*>
                val fetchWalletState =
                    fetchStateState.getValue() as FetchWalletState
                // True only while fetching with at least one wallet already listed: FETCHING with
                // an empty list gives false, and so does any other state with wallets present.
                val booleanValue =
                    fetchWalletState == FetchWalletState.FETCHING && !(walletsState.getValue() as List<*>).isEmpty()
                WalletFetchViews.WalletList(
                    fetchedWallets, selectedAddresses, function,
                    function2, function3, function4, booleanValue, composer, 0
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        else -> {
            // Any kind outside 0 to 28 lands here: it calls a() on p1, then copies the a field of
            // p2 into the holder's current field.
            val holdingScarabs = captured as ContentHolder
            val res2 = p1 as qse
            val res3 = p2 as p7d
            res2.a()
            holdingScarabs.current = res3.a
            Unit
        }
    }
}
