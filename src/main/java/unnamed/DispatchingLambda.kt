/*
 * Sends each two-argument call to one behaviour picked by the kind byte, 0 to 28 plus a default.
 * Each behaviour casts target, p1 and p2 to the types it needs. Many kinds are composable content
 * lambdas: they check the changed flags, then either skip the group or reuse or rebuild callbacks
 * kept in the composer's remembered slots before calling a Content function. Other kinds launch a
 * scroll, store pan offsets, provide window-insets rulers from a hash map of inset types, compare
 * rectangles, finish or close fragments, filter times, open links or forward to module factories.
 * The kind fixed at construction must fit the target's type, or the casts throw.
 */
package unnamed

import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import androidx.compose.ui.platform.ComposeView
import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.di.CoreNetworkModuleKt
import com.valtatix.android.internal.common.di.CorePairingModuleKt
import com.valtatix.android.pairing.client.PairingInterface
import com.valtatix.android.pairing.handler.PairingControllerInterface
import com.valtatix.android.relay.NetworkClientTimeout
import java.util.Collections
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment
import one.mixin.android.ui.wallet.WalletSelectFragment
import one.mixin.android.vo.DisplayItem
import one.mixin.android.webrtc.RtcClient
import one.mixin.android.widget.PhotoView.PhotoView
import one.mixin.android.widget.linktext.AutoLinkMode

// Several two-argument callbacks merged into one class; `kind` selects the behaviour.
class DispatchingLambda(@JvmField val kind: Byte, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The target comes first in this constructor, and flags is dropped, so only kind and target
     * are stored.
     */
    constructor(target: Any?, flags: Int, kind: Byte) : this(kind, target)

    /**
     * The return value depends on the branch. Branches that only act return Unit. Others return a
     * Boolean, the accepted time or null, a label, a modifier, or whatever the forwarded call
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedSlot returns this marker when nothing has been stored yet. It is compared by
        // identity below to decide whether a fresh callback must be built.
        val empty = SlotMarkers.EMPTY
        return when (kind.toInt()) {
            0 -> {
                val content = target as ContentSlot
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                // shouldRun receives the low bit of changed and a flag that is false only when the
                // low two bits equal 2. For example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true).
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    content.render(0, composer)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            1 -> {
                val owner = target as ScrollOwner
                val x = p1 as Float
                val y = p2 as Float
                // The scroll runs in a coroutine launched on the owner's scope. This branch
                // therefore returns true at once, without waiting for the scroll to finish.
                owner.scope().launch(block = ScrollToJob(owner, x, y, null) as suspend CoroutineScope.() -> Unit)
                true
            }
            2 -> {
                val sheet = target as DualActionSheet
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // A callback is reused from the remembered slot unless composer.changed(sheet)
                    // reports a different sheet or the slot still holds the EMPTY marker. In
                    // either of those cases a new callback is built and stored back.
                    val firstChanged = composer.changed(sheet)
                    var first = composer.rememberedSlot()
                    if (firstChanged || first === empty) {
                        // The two DualActionSheetCallback instances differ only by the byte they
                        // carry: 0 for the first handler and 1 for the second.
                        first = DualActionSheetCallback(sheet, 0.toByte())
                        composer.updateRememberedSlot(first)
                    }
                    val onFirst = first as Function0<*>
                    // The second handler is checked and cached in the same way, right after the
                    // first. Reordering these lookups would change which remembered slot each
                    // handler is read from.
                    val secondChanged = composer.changed(sheet)
                    var second = composer.rememberedSlot()
                    if (secondChanged || second === empty) {
                        second = DualActionSheetCallback(sheet, 1.toByte())
                        composer.updateRememberedSlot(second)
                    }
                    DualActionContent.Content(onFirst, second as Function0<*>, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            3 -> {
                val sheet = target as ActionPromptSheet
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // This uses the same caching scheme as kind 2, with ActionPromptCallback modes
                    // 0 and 1 as the two handlers passed to ActionPromptContent.
                    val firstChanged = composer.changed(sheet)
                    var first = composer.rememberedSlot()
                    if (firstChanged || first === empty) {
                        first = ActionPromptCallback(sheet, 0.toByte())
                        composer.updateRememberedSlot(first)
                    }
                    val onFirst = first as Function0<*>
                    val secondChanged = composer.changed(sheet)
                    var second = composer.rememberedSlot()
                    if (secondChanged || second === empty) {
                        second = ActionPromptCallback(sheet, 1.toByte())
                        composer.updateRememberedSlot(second)
                    }
                    ActionPromptContent.Content(onFirst, second as Function0<*>, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            4 -> {
                val fragment = target as WalletSelectFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The wallet list is read from fragment.items on every run and passed straight
                    // to the content; it is not cached in a slot.
                    val wallets = fragment.items.value
                    val selectChanged = composer.changed(fragment)
                    var onSelect = composer.rememberedSlot()
                    if (selectChanged || onSelect === empty) {
                        // Selection is handled by UnaryLambda kind 4 and dismissal by
                        // NullaryLambda kind 5, both bound to the fragment. What they do lives in
                        // those classes.
                        onSelect = UnaryLambda(4.toByte(), fragment)
                        composer.updateRememberedSlot(onSelect)
                    }
                    val select = onSelect as Function1<*, *>
                    val dismissChanged = composer.changed(fragment)
                    var onDismiss = composer.rememberedSlot()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = NullaryLambda(5.toByte(), fragment)
                        composer.updateRememberedSlot(onDismiss)
                    }
                    WalletSelectContent.Content(wallets, select, onDismiss as Function0<*>, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            5 -> {
                val fragment = target as OptionSheetFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Here the dismiss callback is cached before the select callback, the reverse
                    // of kind 4. Both use kind 7 of NullaryLambda and UnaryLambda.
                    val dismissChanged = composer.changed(fragment)
                    var onDismiss = composer.rememberedSlot()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = NullaryLambda(7.toByte(), fragment)
                        composer.updateRememberedSlot(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<*>
                    val selectChanged = composer.changed(fragment)
                    var onSelect = composer.rememberedSlot()
                    if (selectChanged || onSelect === empty) {
                        onSelect = UnaryLambda(7.toByte(), fragment)
                        composer.updateRememberedSlot(onSelect)
                    }
                    OptionSheetContent.Content(dismiss, onSelect as Function1<*, *>, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            6 -> {
                val listener = target as PanListener
                val x = p1 as Float
                val y = p2 as Float
                // Both offsets are written to the listener's state on every call. No clamping or
                // filtering is done here.
                val state = listener.state
                state.panX.update(x)
                state.panY.update(y)
                Unit
            }
            7 -> {
                val node = target as InsetsRulerNode
                val scope = p1 as RulerWriter
                val request = p2 as RulerRequest
                var rulers = node.insetsRulers
                if (rulers == null) {
                    // The rulers object is created lazily on the first call and kept on the node.
                    // requireNonNull throws NullPointerException if the view's insets watcher is
                    // null at that point.
                    rulers = InsetsRulers(Objects.requireNonNull(node.view.insetsWatcher))
                    node.insetsRulers = rulers
                }
                val state = rulers.state
                // rulersByType is walked as an open-addressing table. Its metadata holds one
                // control byte per slot, packed eight to a Long. keys and values share the slot
                // index group * 8 + offset.
                val map = InsetsRulers.rulersByType
                val keys = map.keys
                val values = map.values
                val metadata = map.metadata
                // lastIndex is the last group to scan. A metadata array of size 1 gives -1, which
                // skips the scan and goes straight to the cutout checks.
                val lastIndex = metadata.size - 2
                // This holds NONE until a cutout's safe insets are read. A cutout branch that
                // finds no cutout applies NONE.
                var cutoutInsets = InsetValues.NONE
                // Every branch that serves the request leaves through return@matched or a break.
                // At most one set of rulers is therefore provided per call.
                run matched@{
                    // Walk the type -> rulers hash map group by group and serve the first requested rulers.
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // A group is scanned unless every one of its eight bytes has bit 7 set
                            // and bit 0 clear. The mask keeps bit 7 of each byte, and the inverted
                            // word shifted by 7 brings each byte's bit 0 up into that position.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 for the last
                                // group, because (group - lastIndex).inv() has its sign bit clear
                                // only while the difference is negative. For example, with
                                // lastIndex 2, group 0 gives 8 and group 2 gives 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // A control byte below 128 marks a filled slot. The word is
                                    // shifted right by 8 after each offset to bring the next byte
                                    // down.
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (group shl 3) + offset
                                        val type = keys[index]
                                        // Each value is cast to InsetsTypeImpl to reach its
                                        // rulers, so a value of any other InsetsType
                                        // implementation throws here.
                                        val insetsType = values[index] as InsetsType
                                        // For each filled slot, matching is tried in this order:
                                        // the type's rulers, then its ignoring-visibility rulers,
                                        // then its animation source rulers, then its target
                                        // rulers. The first match ends the call.
                                        if (InsetsRulers.matches(request, (insetsType as InsetsTypeImpl).rulers)) {
                                            val typeRulers = insetsType.rulers
                                            // Display cutout insets come from the cutout's safe
                                            // insets, not from insetsOf. If there is no cutout,
                                            // NONE is applied; if there are no window insets,
                                            // nothing is provided.
                                            if (insetsType === InsetsTypes.DISPLAY_CUTOUT) {
                                                val windowInsets = state.windowInsets()
                                                if (windowInsets != null) {
                                                    val cutout = windowInsets.compat.cutout()
                                                    InsetsRulers.applyInsets(scope, typeRulers, if (cutout != null) cutout.safeInsets() else cutoutInsets)
                                                }
                                                return@matched
                                            }
                                            val windowInsets = state.windowInsets()
                                            val insets = if (windowInsets != null) windowInsets.compat.insetsOf(type) else null
                                            if (insets != null) {
                                                InsetsRulers.applyInsets(scope, typeRulers, insets)
                                            }
                                            return@matched
                                        }
                                        val ignoringRulers = insetsType.ignoringVisibilityRulers
                                        if (InsetsRulers.matches(request, ignoringRulers)) {
                                            if (insetsType === InsetsTypes.DISPLAY_CUTOUT) {
                                                // Without window insets nothing is provided. Without
                                                // a cutout, NONE is applied to the
                                                // ignoring-visibility rulers.
                                                val windowInsets = state.windowInsets() ?: return@matched
                                                val cutout = windowInsets.compat.cutout()
                                                if (cutout != null) {
                                                    cutoutInsets = cutout.safeInsets()
                                                }
                                                InsetsRulers.applyInsets(scope, ignoringRulers, cutoutInsets)
                                                return@matched
                                            }
                                            // For the IME type windowInsets is forced to null. Its
                                            // ignoring-visibility rulers therefore never receive
                                            // values and the branch just returns.
                                            val windowInsets = if (insetsType !== InsetsTypes.IME) state.windowInsets() else null
                                            val insets = if (windowInsets != null) windowInsets.compat.insetsIgnoringVisibilityOf(type) else null
                                            if (insets == null) {
                                                return@matched
                                            }
                                            InsetsRulers.applyInsets(scope, ignoringRulers, insets)
                                            return@matched
                                        }
                                        // Types equal to -1 never have their source or target
                                        // rulers looked up.
                                        if (type != -1) {
                                            val sourceRulers = InsetsRulers.sourceRulers.get(type) as RectRulers?
                                            if (sourceRulers != null) {
                                                if (InsetsRulers.matches(request, sourceRulers)) {
                                                    if (insetsType === InsetsTypes.DISPLAY_CUTOUT) {
                                                        val windowInsets = state.windowInsets() ?: return@matched
                                                        val cutout = windowInsets.compat.cutout()
                                                        if (cutout != null) {
                                                            cutoutInsets = cutout.safeInsets()
                                                        }
                                                        InsetsRulers.applyInsets(scope, sourceRulers, cutoutInsets)
                                                        return@matched
                                                    }
                                                    // Source rulers get animation.source and target
                                                    // rulers get animation.target. When animationFor
                                                    // holds no animation, nothing is provided and the
                                                    // call ends.
                                                    val animation = state.animationFor(type).value as InsetsAnimation?
                                                    val insets = if (animation != null) animation.source else null
                                                    if (insets == null) {
                                                        return@matched
                                                    }
                                                    InsetsRulers.applyInsets(scope, sourceRulers, insets)
                                                    return@matched
                                                }
                                                val targetRulers = InsetsRulers.targetRulers.get(type) as RectRulers?
                                                if (targetRulers != null && InsetsRulers.matches(request, targetRulers)) {
                                                    if (insetsType === InsetsTypes.DISPLAY_CUTOUT) {
                                                        val windowInsets = state.windowInsets() ?: return@matched
                                                        val cutout = windowInsets.compat.cutout()
                                                        if (cutout != null) {
                                                            cutoutInsets = cutout.safeInsets()
                                                        }
                                                        InsetsRulers.applyInsets(scope, targetRulers, cutoutInsets)
                                                        return@matched
                                                    }
                                                    val animation = state.animationFor(type).value as InsetsAnimation?
                                                    val insets = if (animation != null) animation.target else null
                                                    if (insets == null) {
                                                        return@matched
                                                    }
                                                    InsetsRulers.applyInsets(scope, targetRulers, insets)
                                                    return@matched
                                                }
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group has a count other than 8, so the scan stops
                                // after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // This is reached only when no map entry served the request. The display
                    // cutout's rulers, its ignoring-visibility rulers and the per-rect cutout
                    // rulers are then checked in that order.
                    val cutoutType = InsetsTypes.DISPLAY_CUTOUT
                    if (InsetsRulers.matches(request, cutoutType.rulers)) {
                        val typeRulers = cutoutType.rulers
                        val windowInsets = state.windowInsets()
                        if (windowInsets != null) {
                            val cutout = windowInsets.compat.cutout()
                            if (cutout != null) {
                                cutoutInsets = cutout.safeInsets()
                            }
                            InsetsRulers.applyInsets(scope, typeRulers, cutoutInsets)
                        }
                    } else {
                        val ignoringRulers = cutoutType.ignoringVisibilityRulers
                        if (!InsetsRulers.matches(request, ignoringRulers)) {
                            // Each cutout bounding rect has its own rulers, matched by position.
                            val boundsRulers = InsetsRulers.cutoutRulers
                            var index = 0
                            for (rectRulers in boundsRulers) {
                                val next = index + 1
                                if (InsetsRulers.matches(request, rectRulers)) {
                                    val windowInsets = state.windowInsets()
                                    if (windowInsets != null) {
                                        val cutout = windowInsets.compat.cutout()
                                        if (cutout != null) {
                                            // Bounding rects are read only on SDK 28 and above.
                                            // Earlier versions use an empty list, so a matching
                                            // entry provides nothing.
                                            val list: List<*> = if (Build.VERSION.SDK_INT >= 28) {
                                                CutoutApi.boundingRects(cutout.cutout)
                                            } else {
                                                Collections.EMPTY_LIST
                                            }
                                            if (index < list.size) {
                                                val rect = list[index] as Rect
                                                scope.provide(rectRulers.left(), rect.left.toFloat())
                                                scope.provide(rectRulers.top(), rect.top.toFloat())
                                                scope.provide(rectRulers.right(), rect.right.toFloat())
                                                scope.provide(rectRulers.bottom(), rect.bottom.toFloat())
                                            }
                                        }
                                    }
                                    // The loop stops at the first matching rulers entry, whether
                                    // or not a rect was available for it.
                                    break
                                }
                                index = next
                            }
                        } else {
                            val windowInsets = state.windowInsets()
                            if (windowInsets != null) {
                                val cutout = windowInsets.compat.cutout()
                                if (cutout != null) {
                                    cutoutInsets = cutout.safeInsets()
                                }
                                InsetsRulers.applyInsets(scope, ignoringRulers, cutoutInsets)
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                val matcher = target as RectMatcher
                // Both RectF values are converted to bounds first. Mode 0 tests whether they
                // overlap; any other mode tests whether the second contains the first's center.
                // For example, (0,0,4,4) and (3,3,20,20) overlap, but center (2,2) is not inside
                // the second.
                val first = RectConversions.toBounds(p1 as RectF)
                val second = RectConversions.toBounds(p2 as RectF)
                when (matcher.mode) {
                    0 -> first.overlaps(second)
                    else -> second.contains(first.center())
                }
            }
            9 -> {
                val animation = target as VisibilityAnimation
                val current = p1 as EnterExitStage
                val next = p2 as EnterExitStage
                val exited = EnterExitStage.PostExit
                // True only when both the current and next stages are PostExit and the transition
                // reports nothing pending.
                current == exited && next == exited && !animation.transition.pending
            }
            10 -> {
                val item = target as DisplayItem
                val composer = p1 as SlotComposer
                p2 as Int
                // The incoming changed value is cast but ignored; ChangedFlags.update(49) is
                // passed instead. Kinds 15, 17, 18, 28 and the default do the same with update(1).
                DisplayItemContent.Content(item, composer, ChangedFlags.update(49))
                Unit
            }
            11 -> {
                val view = target as PhotoView
                p1 as GestureScope
                p2 as GesturePosition
                // The gesture scope and position are only cast, so arguments of the wrong type
                // still throw before the refresh.
                view.getAttacher().refresh(true)
                Unit
            }
            12 -> {
                val fragment = target as FinishingFragment
                p1 as Boolean
                // Only the second flag decides. When it is true, the activity returned by E() is
                // finished, and nothing happens if E() returns null.
                if (p2 as Boolean) {
                    fragment.E()?.finish()
                }
                Unit
            }
            13 -> {
                val filter = target as TimeFilter
                p1 as TimeScope
                val time = p2 as Long
                // The time itself is returned when the filter accepts it and null otherwise, so a
                // rejection shows up as null.
                if (TimeFilters.accepts(filter, time)) time else null
            }
            14 -> {
                val step = target as WalletConnectBottomSheetDialogFragment.Step
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The label shows one of two string resources depending on whether the step is
                    // Done. It is drawn at 16 sp with the given ARGB colour, and the other
                    // parameters are passed as null or zero.
                    val fontSize = SpUnits.sp(16)
                    TextLabel.Text(
                        StringResources.string(
                            if (step == WalletConnectBottomSheetDialogFragment.Step.Done) 2132017477 else 2132017594,
                            composer),
                        null,
                        Colors.fromArgb(4294967295L),
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            15 -> {
                val fragment = target as ComposeSheetFragment
                val composer = p1 as SlotComposer
                p2 as Int
                fragment.SheetContent(ChangedFlags.update(1), composer)
                Unit
            }
            // This returns whatever RtcClient.onResult returns for the list and the result.
            16 -> RtcClient.onResult(target as RtcClient, p1 as List<*>, p2 as RtcResult)
            17 -> {
                val fragment = target as ComposeDialogFragment
                val composer = p1 as SlotComposer
                p2 as Int
                fragment.DialogContent(ChangedFlags.update(1), composer)
                Unit
            }
            18 -> {
                val view = target as ComposeView
                val composer = p1 as SlotComposer
                p2 as Int
                view.a(ChangedFlags.update(1), composer)
                Unit
            }
            19 -> {
                val composer = target as SlotComposer
                val modifier = p1 as UiModifier
                // A ComposedElement is first materialized: its factory is called on an empty
                // modifier with this composer. Any other element is chained as it is.
                var element: UiModifier = p2 as ModifierElement
                if (element is ComposedElement) {
                    val factory = element.factory as (UiModifier, SlotComposer, Int) -> UiModifier
                    element = ModifierMaterializer.materialize(composer, factory.invoke(EmptyModifier.INSTANCE, composer, 0))
                }
                modifier.then(element)
            }
            20 -> {
                val fragment = target as ItemListFragment
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Items are collected as state with EmptyItems as the initial value, so the
                    // content sees EmptyItems until the collected source provides one.
                    val items = StateCollector.collectAsState(fragment.items.value, EmptyItems.INSTANCE, composer, 48).value
                    val firstChanged = composer.changed(fragment)
                    var first = composer.rememberedSlot()
                    if (firstChanged || first === empty) {
                        // Three callbacks are cached in slot order, each rebuilt only when the
                        // fragment changes or the slot is empty: ItemListCallback mode 1,
                        // UnaryActionLambda kind 11, then ItemListCallback mode 2.
                        first = ItemListCallback(fragment, 1.toByte())
                        composer.updateRememberedSlot(first)
                    }
                    val onFirst = first as Function0<*>
                    val actionChanged = composer.changed(fragment)
                    var action = composer.rememberedSlot()
                    if (actionChanged || action === empty) {
                        action = UnaryActionLambda(11.toByte(), fragment)
                        composer.updateRememberedSlot(action)
                    }
                    val onAction = action as Function1<*, *>
                    val lastChanged = composer.changed(fragment)
                    var last = composer.rememberedSlot()
                    if (lastChanged || last === empty) {
                        last = ItemListCallback(fragment, 2.toByte())
                        composer.updateRememberedSlot(last)
                    }
                    ItemListContent.Content(items, onFirst, onAction, null, last as Function0<*>, composer, 0, 8)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            21 -> {
                val fragment = target as ConversationFragment
                p1 as AutoLinkMode
                val link = p2 as String
                // The link is opened through LinkOpener with values taken from the fragment and
                // its lifecycle scope. The AutoLinkMode argument is only cast and not used.
                LinkOpener.openLink(link, fragment.U0(), fragment.G1(), fragment.N(), FragmentScopes.lifecycleScope(fragment.z()), null, null, 112)
                Unit
            }
            // Kinds 22 to 25 forward their target and module arguments to module factory functions
            // and return what those functions return.
            22 -> CoreNetworkModuleKt.g(target as NetworkClientTimeout, p1 as ModuleScope, p2 as ModuleParameters)
            23 -> CorePairingModuleKt.a(target as PairingInterface, p1 as ModuleScope, p2 as ModuleParameters)
            24 -> CorePairingModuleKt.b(target as PairingControllerInterface, p1 as ModuleScope, p2 as ModuleParameters)
            25 -> CoreProtocol.a(target as Core.Model.AppMetaData, p1 as ModuleScope, p2 as ModuleParameters)
            26 -> {
                val source = target as LabelSource
                val composer = p1 as SlotComposer
                p2 as Int
                // The label is read inside a start/end replace group pair with a fixed key. The
                // two calls must stay balanced around the read.
                composer.startReplaceGroup(666084174)
                val label = source.label
                composer.endReplaceGroup()
                label
            }
            27 -> {
                val fragment = target as DismissibleFragment
                val shouldClose = p1 as Boolean
                // The second flag is cast but ignored; only the first flag decides whether the
                // fragment is closed.
                p2 as Boolean
                if (shouldClose) {
                    fragment.close(true)
                }
                Unit
            }
            28 -> {
                val header = target as HeaderState
                val composer = p1 as SlotComposer
                p2 as Int
                HeaderContent.Content(header, composer, ChangedFlags.update(1))
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 lands here and casts target to ComposeHostView. An
                // unknown kind with another target type therefore throws ClassCastException.
                val view = target as ComposeHostView
                val composer = p1 as SlotComposer
                p2 as Int
                view.Content(ChangedFlags.update(1), composer)
                Unit
            }
        }
    }
}
