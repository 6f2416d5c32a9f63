/*
 * Packs many unrelated two-argument callbacks into one Function2 class, each selected by a byte
 * tag and fed by one captured payload. Every call to invoke casts the payload and both arguments
 * to the types its branch expects and then runs that branch. Several branches are Compose bodies
 * that either run or skip their group and cache callbacks in remembered slots. Others do different
 * work: one compares screen rectangles, one adjusts a bottom sheet, one scans a hash set's control
 * bytes and signals a channel, and one merges change sets with compare-and-set. A tag paired with
 * a payload of a different type fails with a ClassCastException on the first cast.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valtatix.sign.client.SignInterface
import com.valtatix.sign.client.SignProtocol
import com.valtatix.utils.JsonAdapterEntry
import com.valtatix.utils.UtilFunctionsKt
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.channels.Channel
import one.mixin.android.ui.home.web3.stake.ValidatorsFragment
import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletSecurityActivity
import one.mixin.android.ui.wallet.WalletSecurityIntroFragment
import one.mixin.android.ui.wallet.WalletSecurityModeFragment
import one.mixin.android.ui.wallet.home.WalletHomeType

// Two-argument lambda whose body is chosen by [tag]; [payload] is the captured value.
class TaggedLambda(
    @JvmField val tag: Byte,
    @JvmField val payload: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary form with the payload first and the tag last; the Int argument is dropped and
     * never stored.
     */
    constructor(payload: Any?, unused: Int, tag: Byte) : this(tag, payload)

    /**
     * Dispatches on tag. Any value without its own branch, including negatives and anything above
     * 28, falls into the final else branch and is cast to WalletSecurityIntroFragment.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val state = this.tag
        val captured = this.payload
        when (state.toInt()) {
            0 -> {
                val session = captured as Session2
                val target = first as ToolbarTarget
                val context = second as Context
                // A null selection leaves both input and range null, so the toolbar gets no text
                // range.
                val pair = session.selection()
                val input: TextInput?
                val range: TextRange?
                if (pair != null) {
                    input = pair.first as TextInput?
                    range = pair.second as TextRange?
                } else {
                    input = null
                    range = null
                }
                // The trailing PinChangeLambda takes the same session and context, so it can act
                // on the toolbar's owner later.
                TextToolbarHelper.showToolbar(
                    target,
                    context,
                    false,
                    input,
                    range,
                    session.toolbarItems,
                    PinChangeLambda(session, context, 5)
                )
                return Unit
            }
            1 -> {
                // Orders two items by their bounds: by left edge when they share a row, otherwise by top edge.
                // Packed values hold x in the high 32 bits and y in the low 32 bits.
                val mx = captured as MixableBuffer
                val fic1 = first as MixableHolder
                val fic2 = second as MixableHolder
                // A null buffer leaves that item's corners at 0L, which decodes to a zero-size box
                // at 0,0.
                val a = fic1.buffer()
                val b = fic2.buffer()
                // Starts at 0L because it is read below even when b is null.
                var topLeft2 = 0L
                val topLeft1: Long
                val bottomRight1: Long
                if (a != null) {
                    topLeft1 = mx.offsetOf(a, 0L)
                    // The offset packs float bit patterns, but packedSize packs plain integers, so
                    // each half is converted with toInt and added as a number rather than as raw
                    // float bits.
                    val right = java.lang.Float.intBitsToFloat((topLeft1 shr 32).toInt()) + (a.packedSize() shr 32).toInt()
                    val bottom = java.lang.Float.intBitsToFloat((topLeft1 and 0xFFFFFFFFL).toInt()) + (a.packedSize() and 0xFFFFFFFFL).toInt()
                    bottomRight1 = (java.lang.Float.floatToRawIntBits(right).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xFFFFFFFFL)
                } else {
                    topLeft1 = 0L
                    bottomRight1 = 0L
                }
                val bottomRight2: Long
                if (b != null) {
                    topLeft2 = mx.offsetOf(b, 0L)
                    val right = java.lang.Float.intBitsToFloat((topLeft2 shr 32).toInt()) + (b.packedSize() shr 32).toInt()
                    val bottom = java.lang.Float.intBitsToFloat((topLeft2 and 0xFFFFFFFFL).toInt()) + (b.packedSize() and 0xFFFFFFFFL).toInt()
                    val rightBits = java.lang.Float.floatToRawIntBits(right).toLong()
                    bottomRight2 = (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xFFFFFFFFL) or (rightBits shl 32)
                } else {
                    bottomRight2 = 0L
                }
                // Unpacks each corner by reading the high word as x and the low word as y, then
                // takes the sizes as differences.
                val bottom1 = java.lang.Float.intBitsToFloat((bottomRight1 and 0xFFFFFFFFL).toInt())
                val top1 = java.lang.Float.intBitsToFloat((topLeft1 and 0xFFFFFFFFL).toInt())
                val height1 = bottom1 - top1
                val right1 = java.lang.Float.intBitsToFloat((bottomRight1 shr 32).toInt())
                val left1 = java.lang.Float.intBitsToFloat((topLeft1 shr 32).toInt())
                val width1 = right1 - left1
                val bottom2 = java.lang.Float.intBitsToFloat((bottomRight2 and 0xFFFFFFFFL).toInt())
                val top2 = java.lang.Float.intBitsToFloat((topLeft2 and 0xFFFFFFFFL).toInt())
                val height2 = bottom2 - top2
                val right2 = java.lang.Float.intBitsToFloat((bottomRight2 shr 32).toInt())
                val left2 = java.lang.Float.intBitsToFloat((topLeft2 shr 32).toInt())
                val width2 = right2 - left2
                // The overlaps clamp at zero, so boxes that are apart on an axis report 0 overlap
                // there instead of a negative gap.
                val maxTop = maxOf(top1, top2)
                val yOverlap = maxOf(0f, minOf(bottom1, bottom2) - maxTop)
                val maxLeft = maxOf(left1, left2)
                val xOverlap = maxOf(0f, minOf(right1, right2) - maxLeft)
                // Example: box 1 is left 0, right 20, top 0, bottom 10; box 2 is left 30, right
                // 50, top 2, bottom 12. yOverlap is min(10,12)-2 = 8, which is at least half of
                // 10, and xOverlap is 0, below half of both widths. So the lefts are compared and
                // the result is -1.
                return if ((yOverlap >= height1 * 0.5f || yOverlap >= height2 * 0.5f) &&
                    (xOverlap < width1 * 0.5f && xOverlap < width2 * 0.5f)
                ) {
                    left1.compareTo(left2)
                } else {
                    top1.compareTo(top2)
                }
            }
            // Runs the body only when shouldExecute allows it; otherwise skipToGroupEnd reuses the
            // earlier output of the group.
            2 -> {
                val host = captured as NavScreenHost
                val composer = first as Composer
                val changed = second as Int
                // The low bit and the test for the low two bits equal to 2 are taken from the
                // changed mask Compose passes in.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val navController = NavControllers.remember(emptyArray<ScreenNavigator>(), composer)
                    // The slot reads follow a fixed order: holder, then effect. Compose matches
                    // remembered values by position, so reordering or conditionally skipping these
                    // reads would hand back the wrong cached object.
                    var holder = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (holder === empty) {
                        // The holder is built only once per composition slot and is not rebuilt
                        // when host or navController change.
                        holder = AlertNavigatorHolder(navController, ActionLambda(17, host))
                        composer.updateRememberedValue(holder)
                    }
                    val mdh1 = holder as AlertNavigatorHolder
                    // Uses or, not ||, so both changed checks run every time; each one consumes a
                    // slot in order.
                    val shouldUpdate = composer.changed(navController) or composer.changed(host)
                    var effect = composer.rememberedValue()
                    // The effect callback is rebuilt whenever navController or host differs from
                    // the last composition, and is rebuilt fresh when the slot is still empty.
                    if (shouldUpdate || effect === empty) {
                        effect = PinChangeLambda(host, navController, 9)
                        composer.updateRememberedValue(effect)
                    }
                    // The disposable effect is keyed on navController, so it is disposed and
                    // restarted when a new controller instance appears.
                    Effects.disposable(navController, effect as Function1<Any?, Any?>, composer)
                    // Makes the holder available as LocalAlertNavigator to the remembered content
                    // lambda, which also captures the controller and the holder.
                    LocalProviders.provide(
                        LocalAlertNavigator.current.provides(mdh1),
                        ComposableLambdas.remember(-592786839, NavContentLambda(navController, mdh1, 16), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val integer = captured as Int?
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The captured Int may be null and is passed through to painterResource as is.
                    IconViews.icon(PainterResources.painterResource(integer, 0, composer), null, null, 0L, composer, 56, 12)
                    Spacers.spacer(SizeModifiers.size(Modifiers.base, 16.0f), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Hands the captured value and both arguments to the call and returns its result
                // unchanged.
                return SignProtocol.j(
                    captured as SignInterface.WalletDelegate,
                    first as KoinScope,
                    second as DefinitionParameters
                )
            }
            5 -> {
                val ref = captured as MutableRef
                val isRemove = second as Boolean
                for (item in ref.entries as Set<ConfigHolder>) {
                    // A missing or false entry counts as false.
                    val newValue = item.target.values.get(first) == true
                    // isRemove == false stores the current value again; isRemove == true stores
                    // its inverse. For example, a value of true with isRemove true becomes false.
                    item.target.update(first, isRemove != newValue)
                }
                return Unit
            }
            6 -> {
                val buffer = captured as FlowBuffer
                val stateKeys = first as Set<*>
                var channel: Channel<Unit>? = null
                // The lock covers only the reads of readSet, readKeys and the channel. The send
                // happens after the lock is released.
                synchronized(buffer.lock) {
                    val segment = buffer.readSet
                    // With no read set, the check against readKeys alone decides whether to
                    // signal.
                    if (segment == null) {
                        if (CollectionsKt.L(stateKeys as Iterable<*>, buffer.readKeys)) {
                            channel = buffer.changes
                        }
                    } else {
                        val keys = segment.elements
                        val metadata = segment.metadata
                        // metadata holds one Long of eight control bytes per group, and lastIndex
                        // is the last group scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var itemIndex = 0
                            // Scan the control bytes of each group for occupied slots whose key was changed
                            outer@ while (true) {
                                var current = metadata[itemIndex]
                                // Per byte, this mask keeps 0x80 only when the high bit is set and
                                // the low bit clear. A word where all eight bytes match has no
                                // byte below 128 and is skipped whole.
                                if (((current.inv() shl 7) and current and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before lastIndex and 7 at
                                    // lastIndex. Example: when itemIndex is 3 and lastIndex is 3,
                                    // the inverse of 0 is -1, ushr 31 gives 1, so count is 7.
                                    val count = 8 - ((itemIndex - lastIndex).inv() ushr 31)
                                    for (pos in 0 until count) {
                                        // Only bytes below 128 are treated as occupied. The
                                        // element index is group times 8 plus position, and each
                                        // shift by 8 moves to the next slot's byte.
                                        if ((current and 0xFFL) < 128L && stateKeys.contains(keys[(itemIndex shl 3) + pos])) {
                                            channel = buffer.changes
                                            break@outer
                                        }
                                        current = current shr 8
                                    }
                                    // A count of 7 means the final group was just scanned, so the
                                    // loop ends without checking lastIndex again.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (itemIndex == lastIndex) {
                                    break
                                }
                                itemIndex++
                            }
                        }
                    }
                }
                // The channel is null when no changed key was read, so nothing is sent. trySend
                // does not suspend.
                channel?.trySend(Unit)
                return Unit
            }
            7 -> {
                val hwh1 = captured as LazyRunnableHolder
                val stateKeys = first as Set<*>
                // pendingChanges accumulates change sets from several threads without a lock,
                // using compare-and-set.
                val ref = hwh1.pendingChanges
                retry@ while (true) {
                    val current = ref.get()
                    // Null becomes the incoming set itself; a single stored set becomes a
                    // two-element list; an existing list gets the new set appended. Example: set A
                    // is stored and B arrives, giving [A, B].
                    val newVal: Collection<*> = when (current) {
                        null -> stateKeys
                        is Set<*> -> ListFactory.listOfAll(arrayOf<Set<*>>(current, stateKeys))
                        is List<*> -> (current as Collection<Any?>) + listOf(stateKeys)
                        else -> {
                            // A stored value of any other type is reported and the branch returns
                            // null instead of Unit.
                            RuntimeErrors.report("Unexpected notification")
                            Assertions2.fail()
                            return null
                        }
                    }
                    // If compareAndSet fails but the reference still holds current, it retries the
                    // same value. If another thread replaced it, the merge is recomputed from the
                    // new value.
                    while (!ref.compareAndSet(current, newVal)) {
                        if (ref.get() !== current) {
                            continue@retry
                        }
                    }
                    // The executor is given the drain action only when drainChanges returns true.
                    if (hwh1.drainChanges()) {
                        hwh1.onChangedExecutor.invoke(ActionLambda(27, hwh1))
                    }
                    return Unit
                }
            }
            // The Content call passes the flags value first and the composer second.
            8 -> {
                (captured as SheetContentFragment).Content(ChangedFlags.update(1), first as Composer)
                return Unit
            }
            9 -> {
                IconResourceViews.show(captured as IconResource, first as Composer, ChangedFlags.update(9))
                return Unit
            }
            10 -> {
                WalletHomeViews.header(captured as WalletHomeType, first as Composer, ChangedFlags.update(1))
                return Unit
            }
            11 -> {
                return ToggleHost.onToggle(captured as ToggleHost, first as TextProvider, second as Boolean?)
            }
            12 -> {
                (captured as TokenBottomSheet).Content(ChangedFlags.update(1), first as Composer)
                return Unit
            }
            13 -> {
                val svc1 = captured as HostActivity
                val ji = first as Composer
                val changed = second as Int
                if (ji.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // currentValue is read on every execution; only the callback is cached.
                    val permissions = svc1.currentValue()
                    val needRemember = ji.changed(svc1)
                    var callback = ji.rememberedValue()
                    // The callback is rebuilt when svc1 changed since the last composition or when
                    // its slot is still empty.
                    if (needRemember || callback === ComposerConstants.empty) {
                        callback = ValueCallbackLambda(svc1, 0)
                        ji.updateRememberedValue(callback)
                    }
                    ValueScreens.show(permissions, callback as Function1<Any?, Any?>, ji, 0)
                } else {
                    ji.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val classification = captured as TextClassification
                val ji = first as Composer
                second as Int
                // The replace group wraps the label read. A null label becomes the string "null"
                // through toString.
                ji.startReplaceGroup(950061013)
                val label: CharSequence? = classification.label
                val text = label.toString()
                ji.endGroup(false)
                return text
            }
            15 -> {
                val action = captured as RemoteAction
                val ji = first as Composer
                second as Int
                // Mirrors the previous branch, returning the action's title as a String.
                ji.startReplaceGroup(-1376593684)
                val text = action.title.toString()
                ji.endGroup(false)
                return text
            }
            16 -> {
                (captured as ContentPanel).Content(ChangedFlags.update(1), first as Composer)
                return Unit
            }
            17 -> {
                val fox = captured as AssetDetailHost
                val ji = first as Composer
                val changed = second as Int
                if (ji.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The cast to String means a null errorMessage value throws here.
                    val error = fox.errorMessage.value as String
                    val needRemember = ji.changed(fox)
                    var callback = ji.rememberedValue()
                    if (needRemember || callback === ComposerConstants.empty) {
                        callback = InputCallbackLambda(fox, 0)
                        ji.updateRememberedValue(callback)
                    }
                    InputScreens.show(false, error, callback as Function1<Any?, Any?>, ji, 6)
                } else {
                    ji.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                (captured as InjectableFragment).Content(ChangedFlags.update(1), first as Composer)
                return Unit
            }
            19 -> {
                TraitViews.show(captured as Trait, first as Composer, ChangedFlags.update(1))
                return Unit
            }
            20 -> {
                val fragment = captured as TransactionsFragment
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The transaction source is fetched from the view model on each executed
                    // composition, not cached in a slot.
                    TransactionViews.list(fragment.walletViewModel().transactions(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val lwi1 = captured as Function1<Any?, Any?>
                // Forwards only the first argument to the captured function; the second is
                // ignored.
                lwi1.invoke(first)
                return Unit
            }
            22 -> {
                val sheet: BottomSheetHost = captured as PeekBottomSheet
                val offset = first as Int
                val duration = second as Long
                // A null behavior makes the call do nothing.
                val behavior: BottomSheetBehavior<*>? = sheet.behavior
                if (behavior != null) {
                    val sheetState = behavior.P
                    // When the behavior's value is 4, the offset is animated. When it is 3, the
                    // offset is applied at once. Any other value does nothing.
                    if (sheetState == 4) {
                        val values = IntArray(2)
                        val start = behavior.F()
                        values[0] = start
                        // Example: a start of 200 and an offset of 50 run the animator from 200 to
                        // 250 over the given duration, with UpdateListenerLambda(17, sheet)
                        // receiving each frame.
                        values[1] = offset + start
                        val animator = ValueAnimator.ofInt(*values)
                        animator.interpolator = EasingInterpolator(1)
                        animator.duration = duration
                        animator.addUpdateListener(UpdateListenerLambda(17, sheet))
                        animator.start()
                    } else if (sheetState == 3) {
                        val start = behavior.F()
                        sheet.behavior?.O(offset + start)
                    }
                }
                return Unit
            }
            23 -> {
                // Like the other provider-style branches, this passes the captured entry plus both
                // arguments through and returns the result.
                return UtilFunctionsKt.a(
                    captured as JsonAdapterEntry,
                    first as KoinScope,
                    second as DefinitionParameters
                )
            }
            24 -> {
                return UtilFunctionsKt.b(
                    captured as ClassRef,
                    first as KoinScope,
                    second as DefinitionParameters
                )
            }
            25 -> {
                val fragment = captured as ValidatorsFragment
                val ji = first as Composer
                val changed = second as Int
                val empty = ComposerConstants.empty
                if (ji.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val publicKey = fragment.searchQuery.value as String
                    val isRefreshing = fragment.isSearching.value as Boolean
                    val toValidator = fragment.validators
                    val onHelpClick = fragment.searchResults
                    // Each changed(fragment) call consumes its own slot, so the three checks
                    // cannot be merged without shifting the remembered slots that follow.
                    val firstChanged = ji.changed(fragment)
                    var onErr = ji.rememberedValue()
                    if (firstChanged || onErr === empty) {
                        onErr = ValidatorActionLambda(fragment, 0)
                        ji.updateRememberedValue(onErr)
                    }
                    val onErrCallback = onErr as Function1<Any?, Any?>
                    val secondChanged = ji.changed(fragment)
                    var onToChain = ji.rememberedValue()
                    if (secondChanged || onToChain === empty) {
                        onToChain = ValidatorActionLambda(fragment, 1)
                        ji.updateRememberedValue(onToChain)
                    }
                    val onToChainCallback = onToChain as Function1<Any?, Any?>
                    val thirdChanged = ji.changed(fragment)
                    var onSearch = ji.rememberedValue()
                    if (thirdChanged || onSearch === empty) {
                        onSearch = FragmentActionLambda(29, fragment)
                        ji.updateRememberedValue(onSearch)
                    }
                    ValidatorViews.show(
                        publicKey,
                        isRefreshing,
                        toValidator,
                        onHelpClick,
                        onErrCallback,
                        onToChainCallback,
                        onSearch as Function0<Any?>,
                        ji,
                        0
                    )
                } else {
                    ji.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                (captured as DialogContentFragment).Content(ChangedFlags.update(1), first as Composer)
                return Unit
            }
            27 -> {
                val hmh1 = captured as WalletSecurityModeFragment
                val composer = first as Composer
                val changed = second as Int
                val empty = ComposerConstants.empty
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val walletId = hmh1.securityViewModel()
                    val result = hmh1.mode
                    var block: Function0<Any?>? = null
                    // The two import-mnemonic modes open an empty replace group and leave block
                    // null. All other modes remember a SecurityActionLambda inside a separate
                    // group.
                    when (result) {
                        WalletSecurityActivity.Mode.LOGIN_IMPORT_MNEMONIC,
                        WalletSecurityActivity.Mode.REGISTER_IMPORT_MNEMONIC -> composer.startReplaceGroup(-678265914)
                        else -> {
                            composer.startReplaceGroup(-678254443)
                            val needRemember = composer.changed(hmh1)
                            var action = composer.rememberedValue()
                            if (needRemember || action === empty) {
                                action = SecurityActionLambda(4, hmh1)
                                composer.updateRememberedValue(action)
                            }
                            block = action as Function0<Any?>
                        }
                    }
                    // Closing the group after the when keeps the following remember slot at the
                    // same position whichever branch ran.
                    composer.endReplaceGroup()
                    val needRemember = composer.changed(hmh1)
                    var callback = composer.rememberedValue()
                    if (needRemember || callback === empty) {
                        callback = SecurityCallbackLambda(12, hmh1)
                        composer.updateRememberedValue(callback)
                    }
                    // block is null for the two import modes, so SecurityViews.show receives no
                    // action for them.
                    SecurityViews.show(walletId, result, block, callback as Function1<Any?, Any?>, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                AddressViews.show(captured as AddressRecord, first as Composer, ChangedFlags.update(9))
                return Unit
            }
            else -> {
                // Also reached by any tag value without its own branch, not only by the intro
                // screen's tag.
                val fragment = captured as WalletSecurityIntroFragment
                val ji = first as Composer
                val changed = second as Int
                val empty = ComposerConstants.empty
                if (ji.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = fragment.mode
                    val needRemember1 = ji.changed(fragment)
                    var callback1 = ji.rememberedValue()
                    if (needRemember1 || callback1 === empty) {
                        callback1 = IntroActionLambda(fragment, 0)
                        ji.updateRememberedValue(callback1)
                    }
                    // The two IntroActionLambda instances differ only by their index argument, 0
                    // and 1, and each sits in its own remembered slot.
                    val firstCallback = callback1 as Function0<Any?>
                    val needRemember2 = ji.changed(fragment)
                    var callback2 = ji.rememberedValue()
                    if (needRemember2 || callback2 === empty) {
                        callback2 = IntroActionLambda(fragment, 1)
                        ji.updateRememberedValue(callback2)
                    }
                    IntroViews.show(text, firstCallback, callback2 as Function0<Any?>, ji, 0)
                } else {
                    ji.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
