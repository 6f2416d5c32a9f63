/*
 * Implements one (Any?) -> Any? function whose behaviour is chosen by kind, so that a single class
 * can serve as many unrelated callbacks: collection and map string formatters, wallet and
 * membership navigation, filter and date-range updates, inset rulers, border drawing with a cached
 * bitmap, file export, scan feedback and event dispatch. invoke casts target and the argument to
 * the types that the chosen branch expects, so a mismatched pair throws ClassCastException when
 * the function is called. Most branches act through target and return Unit, while a few return a
 * string, a value, a draw result or a new callback. The class holds no state of its own beyond
 * kind and target; any state a branch changes belongs to target.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.auth.AppAuthActivity
import one.mixin.android.ui.wallet.AddWalletBottomSheetDialogFragment
import one.mixin.android.ui.wallet.AllTransactionsFragment
import one.mixin.android.ui.wallet.FetchWalletFragment
import one.mixin.android.ui.wallet.ImportWordsFragment
import one.mixin.android.ui.wallet.WalletSecurityActivity
import one.mixin.android.ui.wallet.alert.AlertFragment
import one.mixin.android.vo.App

/**
 * One-argument function whose body is selected by [kind]; [target] is the object that body works on.
 */
public class DispatchingFunction1(
    public val kind: Byte,
    public val target: Any,
) : (Any?) -> Any? {

    /**
     * Each call casts again on every invocation, so one instance must always be given arguments of
     * the type its kind expects.
     */
    override fun invoke(p1: Any?): Any? {
        // kind is widened to Int before matching, so a negative byte such as -1 matches no listed
        // branch and falls through to the final else.
        when (kind.toInt()) {
            0 -> {
                val param = p1
                val outer = this.target as BaseCollection<*>
                // Elements identical to the collection itself are printed as a marker instead of
                // calling toString on them, which would otherwise re-enter the collection's own
                // toString and recurse without end.
                return if (param === outer) "(this Collection)" else param.toString()
            }

            1 -> {
                val outer = this.target as AbstractMapView<*, *>
                val param = p1 as MutableMap.MutableEntry<*, *>
                val key = param.key
                // Builds "key=value" for one entry, e.g. key 1 and value "a" give "1=a"; either
                // side that is the map itself becomes the marker text, for the same recursion
                // reason as branch 0.
                val sb = StringBuilder(if (key === outer) "(this Map)" else key.toString())
                sb.append('=')
                val value = param.value
                return sb.append(if (value === outer) "(this Map)" else value.toString()).toString()
            }

            2 -> {
                val outer = this.target as ActionHolder
                val param = p1 as ToolbarTarget
                // The action receives the toolbar target together with the value currently held
                // under LocalContext.key, read through ModifierLocalLookup on the holder itself.
                outer.action.invoke(param, ModifierLocalLookup.read(outer, LocalContext.key))
                return Unit
            }

            3 -> {
                val outer = this.target as Fragment
                val action = p1 as AddWalletBottomSheetDialogFragment.Action

                // Every add-wallet action maps to the WalletSecurityActivity mode of the same
                // name.
                val mode: WalletSecurityActivity.Mode = when (action) {
                    AddWalletBottomSheetDialogFragment.Action.IMPORT_MNEMONIC -> WalletSecurityActivity.Mode.IMPORT_MNEMONIC
                    AddWalletBottomSheetDialogFragment.Action.IMPORT_PRIVATE_KEY -> WalletSecurityActivity.Mode.IMPORT_PRIVATE_KEY
                    AddWalletBottomSheetDialogFragment.Action.ADD_WATCH_ADDRESS -> WalletSecurityActivity.Mode.ADD_WATCH_ADDRESS
                    AddWalletBottomSheetDialogFragment.Action.CREATE_WALLET -> WalletSecurityActivity.Mode.CREATE_WALLET
                    else -> {
                        // The else arm exists only because the when must produce a value; after
                        // UnreachableCheck.fail() the branch returns null and no activity is
                        // started.
                        UnreachableCheck.fail()
                        return null
                    }
                }

                val intent = Intent(outer.U0(), WalletSecurityActivity::class.java)
                // The mode travels as its ordinal, e.g. CREATE_WALLET at ordinal 3 is stored as 3,
                // so reordering Mode's constants changes what a stored value means to the
                // receiving activity.
                intent.putExtra("extra_mode", mode.ordinal)
                outer.startActivity(intent)
                return Unit
            }

            4 -> {
                val outer = this.target as ImportWordsFragment
                val param = p1 as List<*>
                // Words are joined with single spaces, e.g. ["apple", "bird", "cat"] becomes
                // "apple bird cat", and that phrase is the only non-null, non-false argument given
                // to FetchWalletFragment.newInstance.
                val joined = param.joinToString(" ")
                val fragmentManager = outer.N()
                val transaction = androidx.fragment.app.BackStackRecord(fragmentManager)
                val fragment = FetchWalletFragment.newInstance(joined, null, false, null, null, null)
                // The new fragment is registered under the tag "fetching" in container
                // R.id.action_buy on a transaction built from the fragment manager that outer.N()
                // returns.
                transaction.m(R.id.action_buy, fragment, "fetching")
                transaction.f()
                return Unit
            }

            5 -> {
                val outer = this.target as AlertFragment
                val param = p1 as AlertAction2
                val state = outer.filterState

                // The filter is only changed while its set already holds something; an empty set
                // is left unchanged, and the argument is combined into the set through
                // SetUtils.combine.
                if (!(state.value as Set<*>).isEmpty()) {
                    state.value = SetUtils.combine(state.value as Set<*>, param)
                }
                return Unit
            }

            6 -> {
                val outer = this.target as AlignmentLinesCalculator
                val param = p1 as AlignmentLinesOwner
                // Owners whose place order is Int.MAX_VALUE are skipped entirely, and none of
                // their alignment lines are collected.
                if (param.placeOrder() == Int.MAX_VALUE) return Unit

                // Dirty alignment lines are recomputed by laying out the children first, so the
                // map read below reflects the current layout.
                if (param.alignmentLines().dirty) {
                    param.layoutChildren()
                }

                // Each line the owner reports is added at the owner's inner coordinator with its
                // integer position, e.g. a line at 24 is added as 24 against that coordinator.
                for ((key, value) in param.alignmentLines().lineMap as Map<*, *>) {
                    outer.addAlignmentLine(key as AlignmentLineKey, (value as Number).toInt(), param.innerCoordinator())
                }

                // Walks outward through wrappedBy from the owner's inner coordinator up to, but
                // not including, outer.owner's inner coordinator; each wrapper on the way
                // contributes its own lines. The !! means the chain must reach that coordinator
                // before it runs out, or a NullPointerException is thrown.
                var entry = param.innerCoordinator().wrappedBy!!
                while (entry != outer.owner.innerCoordinator()) {
                    val keys = outer.alignmentLinesMap(entry).keys
                    for (k in keys) {
                        outer.addAlignmentLine(k as AlignmentLineKey, outer.positionFor(entry, k), entry)
                    }
                    entry = entry.wrappedBy!!
                }
                return Unit
            }

            7 -> {
                val outer = this.target as MembershipOrdersHost
                val param = p1 as MembershipOrder
                val fragment: Fragment = MemberOrderDetailFragment()
                val args = Bundle()
                // The order is passed as a Parcelable under "arg_invoice", and the bundle is
                // attached to the fragment before it is shown.
                args.putParcelable("arg_invoice", param)
                fragment.X0(args)
                // The detail fragment is shown from the host with the tag
                // "MixinMemberOrderDetailFragment".
                ActivityUtils.showFragment(outer, fragment, "MixinMemberOrderDetailFragment")
                return Unit
            }

            8 -> {
                val outer = this.target as SheetFragment
                val param = p1 as DateRangeSelection2
                // first and second are nullable, so either end of the range may be open; a null
                // start or end is written as null.
                val start = param.first as Long?
                val end = param.second as Long?
                outer.dateFilter().rangeStart = start
                outer.dateFilter().rangeEnd = end
                // Both bounds are written before the refresh, so the refreshed list never sees
                // only one of the two new bounds.
                outer.refreshList()
                return Unit
            }

            9 -> {
                val outer = this.target as AllTransactionsFragment
                val param = p1 as DateRangeSelection2
                val start = param.first as Long?
                val end = param.second as Long?
                outer.transactionFilter().startTime = start
                outer.transactionFilter().endTime = end
                // Same pattern as branch 8: start and end go into the transaction filter, and then
                // a single reload applies both.
                outer.reload()
                return Unit
            }

            10 -> {
                val outer = this.target as FocusCommand
                val param = p1 as FocusTarget
                // The focus target handles the command's payload, and its result becomes the
                // return value.
                return param.handle(outer.payload)
            }

            11 -> {
                val outer = this.target as InsetsRulerNode
                val param = p1 as RulerScope
                // Nothing is computed unless at least one ruler user is registered with the insets
                // listener; with zero users the branch returns Unit at once.
                if (outer.hostView.insetsListener.rulerUsers.intValue() > 0) {
                    param.rulersUpdated = true
                    val scope = param.scope
                    val windowInset = scope.coordinates()
                    // position not cached yet
                    if (PackedIntPair.isEqual(param.cachedPosition, 9223372034707292159L)) {
                        // The root position and size are captured only on the first pass; on later
                        // passes the cached values are kept and only rulers are recomputed.
                        param.cachedPosition = PreferenceStore.roundOffset(windowInset.localToRoot(0L))
                        param.cachedSize = windowInset.size()
                    }

                    // The layout node's ruler state is invalidated before new ruler values are
                    // provided.
                    scope.layoutNode().rulerState.invalidate()
                    val scopeSize = windowInset.size()
                    val paddingValues = outer.hostView.insetsListener.insetsByType
                    // The size is packed with width in the high 32 bits and height in the low 32,
                    // e.g. 0x0000043800000780 gives width 1080 and height 1920.
                    val scopeWidth = (scopeSize shr 32).toInt()
                    val scopeHeight = (scopeSize and 4294967295L).toInt()

                    // For each ruler type, the current insets are always applied; source and
                    // target rulers are added only while that type is animating; the maximum
                    // insets are applied last.
                    for (item in PathUtilsKt.rulerTypes) {
                        val edgeInsets = paddingValues.get(item) as InsetsAnimationState

                        PathUtilsKt.applyInsets(param, (item as InsetsRulerSet).current, edgeInsets.currentInsets, scopeWidth, scopeHeight)
                        if (edgeInsets.isAnimating.value as Boolean) {
                            PathUtilsKt.applyInsets(param, edgeInsets.sourceRulers, edgeInsets.sourceInsets, scopeWidth, scopeHeight)
                            PathUtilsKt.applyInsets(param, edgeInsets.targetRulers, edgeInsets.targetInsets, scopeWidth, scopeHeight)
                        }
                        PathUtilsKt.applyInsets(param, item.maximum, edgeInsets.maximumInsets, scopeWidth, scopeHeight)
                    }

                    // Cutouts and cutout rulers are paired by index, so the ruler list must hold
                    // at least as many entries as there are cutouts.
                    val validation = outer.hostView.insetsListener.cutouts
                    if (validation.isNotEmpty()) {
                        val states = outer.hostView.insetsListener.cutoutRulers
                        val indices = validation.content
                        val count = validation.size
                        for (idx in 0 until count) {
                            val idxVal = indices[idx] as CutoutRectState
                            val state = states.get(idx) as CutoutRulers
                            val rect = idxVal.value as Rect
                            // Each cutout rectangle publishes its four edges in pixels through the
                            // matching rulers.
                            param.provide(state.left(), rect.left)
                            param.provide(state.top(), rect.top)
                            param.provide(state.right(), rect.right)
                            param.provide(state.bottom(), rect.bottom)
                        }
                    }
                }
                return Unit
            }

            12 -> {
                val outer = this.target as ResourceLookup
                val param = p1 as TextResource
                // Looks up the resource's key in outer and returns the lookup result as is.
                return outer.lookup(param.key)
            }

            13 -> {
                val outer = this.target as Resources
                val param = p1 as TextResource
                // Resolves the text resource against the given Resources and returns the result.
                return ResourceTexts.resolve(param, outer)
            }

            14 -> {
                val outer = this.target as CursorHandleState
                val param = p1 as SemanticsConfig
                // Marks the semantics with cursor handle info at the current cursor position,
                // anchored in the middle, with the final flag set to true.
                param.set(HandleInfoKey.key, HandleInfo(HandleKind.Cursor, outer.position(), HandleAnchor.Middle, true))
                return Unit
            }

            15 -> {
                val outer = this.target as DensityAwareNode
                val param = p1 as DensityScope
                // Forwards the density scope to the node so that it can update its density.
                outer.updateDensity(param)
                return Unit
            }

            16 -> {
                val outer = this.target as AppAuthActivity
                val param = p1 as String
                // When reset is requested, the app-auth preference is set to -1 and the
                // background-entry time to 0, each through its own edit; apply writes
                // asynchronously, so finishAuth runs without waiting for the disk write.
                if (outer.resetAuthSettings) {
                    PreferenceStore.defaultPreferences(outer).edit().putInt("pref_app_auth", -1).apply()
                    PreferenceStore.defaultPreferences(outer).edit().putLong("pref_app_enter_background", 0L).apply()
                }
                outer.finishAuth()
                return Unit
            }

            17 -> {
                val outer = this.target as TextSubmitHandler
                val param = p1 as String
                // Launches TextSubmitTask with the string in the lifecycle owner's scope and
                // returns at once, without waiting for the task to finish.
                LifecycleScopes.scopeFor(outer.lifecycleOwner()).launch(
                    block = TextSubmitTask(outer, param, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            18 -> {
                val outer = this.target as EventDispatcher
                val ev = p1 as ViewStateEvent
                val isActive = outer.dispatchOnMain
                val checker = outer.pendingDispatch

                // When main-thread dispatch is off, the event goes synchronously to every
                // listener; iterating a CopyOnWriteArrayList walks a snapshot, so listeners added
                // or removed during dispatch do not affect this pass.
                if (!(isActive.value as Boolean)) {
                    val listeners = outer.listeners
                    for (listener in listeners as CopyOnWriteArrayList<(Any?) -> Any?>) {
                        listener.invoke(ev)
                    }
                    return Unit
                }

                val handler = outer.mainHandler.value as Handler
                // Removing any queued copy of the runnable before storing the event and posting it
                // again keeps at most one copy queued, and it holds the newest event; e.g. three
                // events arriving before the handler runs leave only the third stored.
                handler.removeCallbacks(checker)
                (checker.pendingEvent as AtomicReference<Any?>).set(ev)
                handler.post(checker)
                return Unit
            }

            19 -> {
                val fd = p1 as File
                val dest = this.target as DocumentEntry

                // Anything that is not a regular file, such as a directory, is handed to
                // exportDirectory together with the same destination.
                if (!fd.isFile) {
                    AttachmentFilesKt.exportDirectory(fd, dest)
                    return Unit
                }

                // Zero-length files are skipped, so an empty file produces no document at the
                // destination.
                if (fd.isFile && fd.length() > 0L) {
                    val fileName = fd.name
                    val context = dest.context as Context
                    val initialUri = dest.uri as Uri

                    var foundUri: Uri? = null
                    try {
                        // The document is created as application/octet-stream with the file's own
                        // name; a null result, or a thrown exception leaving foundUri null, means
                        // nothing is written.
                        foundUri = DocumentsContract.createDocument(context.contentResolver, initialUri, "application/octet-stream", fileName)
                    } catch (e: Exception) { }

                    val dest2 = if (foundUri != null) DocumentEntry(context, foundUri) else null

                    if (dest2 != null) {
                        val targetUri = dest2.uri as Uri
                        // If the created document's display name differs from the file name, the
                        // document is deleted and no data is written.
                        if (dest2.displayName() != fd.name) {
                            dest2.delete()
                        } else if (fd.length() != DocumentQueries.queryLong(dest2.context as Context, targetUri, "_size", 0L)) {
                            val stream = FileInputStream(fd)
                            FileLocator.writeStream(targetUri, stream)
                        }
                    }
                }
                return Unit
            }

            20 -> {
                val outer = this.target as CropController
                val param = p1 as ScanResult?
                outer.paused = false
                // A null result only clears paused and returns Unit; a non-null result is handled
                // under outer's lock.
                if (param != null) {
                    synchronized(outer) {
                        // Feedback and the listener run only while not paused and still scanning,
                        // both checked under the same lock.
                        if (!outer.paused && outer.scanning) {
                            val feedback = outer.feedback
                            if (feedback != null) {
                                // Locks are taken in the order outer, then feedback; code
                                // elsewhere that takes them in the opposite order could deadlock
                                // against this branch.
                                synchronized(feedback) {
                                    if (feedback.vibrateOnResult) {
                                        if (feedback.vibrator!!.hasVibrator()) {
                                            // Produces a single 200 ms vibration at the default
                                            // amplitude, and only when vibration is enabled and
                                            // the device has a vibrator.
                                            feedback.vibrator!!.vibrate(
                                                VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
                                            )
                                        }
                                    }
                                }
                            }

                            // The listener is called while outer's lock is still held.
                            outer.listener?.onScanResult(param)
                        }
                    }
                    return Unit
                } else {
                    return Unit
                }
            }

            21 -> {
                val outer = this.target as TransactionScope
                val param = p1 as String
                // Appends the string to the scope's item collection.
                outer.items.add(param)
                return Unit
            }

            22 -> {
                val outer = this.target as LinkedHashSet<String>
                val param = p1 as String
                // A LinkedHashSet ignores a string already present and keeps the order of first
                // insertion.
                outer.add(param)
                return Unit
            }

            23 -> {
                val outer = this.target as BaseBubbleViewHolder
                val param = p1 as ScrollEvent
                // Only the holder whose item id equals the event's target id reacts; the highlight
                // is started only when it is not already running, so a repeated event does not
                // restart it.
                if (param.targetId == outer.itemId) {
                    val animator = outer.highlightAnimator.value as ValueAnimator
                    if (!animator.isRunning) {
                        (outer.highlightAnimator.value as ValueAnimator).start()
                    }
                }
                return Unit
            }

            24 -> {
                val outer = this.target as BubbleItemViewHolder
                val param = p1 as ScrollEvent
                // Same rule as branch 23 but with early returns: events for other items and a
                // highlight that is already running both end the branch.
                if (param.targetId != outer.itemId) return Unit

                val animator = outer.highlightAnimator.value as ValueAnimator
                if (animator.isRunning) return Unit

                (outer.highlightAnimator.value as ValueAnimator).start()
                return Unit
            }

            25 -> {
                val outer = this.target as CallbackTarget
                val param = p1 as CallbackScope?
                val p = 3.toByte()
                // Returns a new DispatchingCallback with kind 3 bound to the same target.
                return DispatchingCallback(p, outer)
            }

            26 -> {
                val outer = this.target as BorderNode
                val param = p1 as CacheScope
                // A negative pixel width or a zero-sized shape draws only the content, with no
                // border.
                if (!(param.density() * outer.borderWidth >= 0.0f && SizeMath.minDimension(param.cacheParams.size()) > 0.0f)) {
                    return param.onDraw(ContentOnlyDraw(0.toByte()))
                }

                // The border width in pixels is 1 for a zero-width hairline, otherwise the width
                // times density rounded up, e.g. 1 dp at density 2.75 gives ceil(2.75) = 3.
                val minDimension = if (DpMath.isEqual(outer.borderWidth, 0.0f)) {
                    1.0f // 1px
                } else {
                    kotlin.math.ceil(param.density() * outer.borderWidth)
                }

                // The stroke side is capped at half the smaller dimension, rounded up; e.g. a
                // 100x40 size gives ceil(40 / 2) = 20, so a 3 px border stays 3.
                val boxSide = minOf(minDimension, kotlin.math.ceil(SizeMath.minDimension(param.cacheParams.size()) / 2.0f))
                val horizPadding = boxSide / 2f
                // Packs the half side into both halves of a long as raw float bits, e.g. side 3
                // gives the point (1.5, 1.5).
                val boxPosition = (java.lang.Float.floatToRawIntBits(horizPadding).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(horizPadding).toLong() and 0xFFFFFFFFL)

                val maxOffset = java.lang.Float.intBitsToFloat((param.cacheParams.size() shr 32).toInt()) - boxSide
                val minOffset = java.lang.Float.intBitsToFloat((param.cacheParams.size() and 0xFFFFFFFFL).toInt()) - boxSide
                // Packs (width - side, height - side) the same way, e.g. 100x40 with side 3 gives
                // (97, 37).
                val boxOffset = (java.lang.Float.floatToRawIntBits(maxOffset).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(minOffset).toLong() and 0xFFFFFFFFL)

                val boxSizeF = boxSide * 2f
                // When twice the side exceeds the smaller dimension, the border fills the whole
                // shape instead of stroking; e.g. size 100x3 with side 2 gives 4 > 3, so fill.
                val centerVert = boxSizeF > SizeMath.minDimension(param.cacheParams.size())

                val makeOutline = outer.shape.createOutline(param.cacheParams.size(), param.cacheParams.layoutDirection, param)

                // Generic outlines draw through a bitmap mask; rounded and rectangular outlines
                // below draw directly.
                if (makeOutline is GenericOutline) {
                    val strokeStyle = outer.brush
                    val roundedRect = makeOutline.path

                    if (centerVert) {
                        val maskBrush = PathBorderDraw(makeOutline, strokeStyle, 18.toByte())
                        return param.onDraw(maskBrush)
                    }

                    // When a brush is present, a FrameListener is built from its color at full
                    // alpha, and useStroke becomes 1; useStroke is also the config passed when a
                    // new bitmap is created.
                    var strokeWidth: FrameListener? = null
                    var useStroke = 0
                    if (strokeStyle != null) {
                        val strokeColor = ColorUtils.withAlpha(strokeStyle.color, 1.0f)
                        strokeWidth = FrameListener(strokeColor, 5)
                        useStroke = 1
                    }

                    val bounds = roundedRect.bounds()
                    val bTop = bounds.top
                    val bLeft = bounds.left

                    // The border cache, its path and the temporary rectangle are created lazily
                    // and reused across draws, so the path is reset before it is rebuilt.
                    var pathCache = outer.borderCache
                    if (pathCache == null) {
                        pathCache = BorderCache()
                        outer.borderCache = pathCache
                    }

                    var roundPath = pathCache.borderPath
                    if (roundPath == null) {
                        roundPath = PathFactory.create()
                        pathCache.borderPath = roundPath
                    }
                    roundPath.reset()

                    val pLeft = bounds.left
                    val pBottom = bounds.bottom
                    val pRight = bounds.right
                    val pTop = bounds.top

                    // NaN bounds fail before the rectangle is built.
                    if (pLeft.isNaN() || pTop.isNaN() || pRight.isNaN() || pBottom.isNaN()) {
                        PathFactory.fail("Invalid rectangle, make sure no value is NaN")
                    }

                    var rectObj = roundPath.tempRect
                    if (rectObj == null) {
                        rectObj = RectF()
                        roundPath.tempRect = rectObj
                    }

                    rectObj.set(pLeft, pTop, pRight, pBottom)
                    roundPath.path.addRect(roundPath.tempRect!!, Path.Direction.CCW)
                    // The bounds rectangle is combined with the outline path using op mode 0, and
                    // the result is drawn scaled in the mask pass below.
                    roundPath.op(roundPath, roundedRect, 0)

                    val bitmapEntry = CacheEntry(0)
                    // The bitmap size is the bounds size rounded up to whole pixels, e.g. width
                    // 100.4 and height 40 give 101 by 40.
                    val sizePacked = (kotlin.math.ceil(bounds.right - bLeft).toInt().toLong() shl 32) or
                            (kotlin.math.ceil(bounds.bottom - bTop).toInt().toLong() and 0xFFFFFFFFL)

                    val cache2 = outer.borderCache!!
                    var bitmapSurface = cache2.imageBitmap
                    var surfaceCanvas = cache2.canvas

                    val currentConfig = if (bitmapSurface != null) BitmapConfig(bitmapSurface.config()) else null
                    // A cached bitmap whose config value is 0 always counts as compatible; any
                    // other cached config must equal useStroke.
                    val configCompatible = if (currentConfig == null || currentConfig.value != 0) {
                        val surfaceConfig = if (bitmapSurface != null) BitmapConfig(bitmapSurface.config()) else null
                        if (surfaceConfig == null || useStroke != surfaceConfig.value) 0 else 1
                    } else {
                        1
                    }

                    // The cached bitmap is replaced when it or its canvas is missing, when the
                    // requested size is wider or taller than the bitmap, or when its config is
                    // incompatible.
                    val needsNewBitmap = bitmapSurface == null || surfaceCanvas == null ||
                            java.lang.Float.intBitsToFloat((param.cacheParams.size() shr 32).toInt()) > bitmapSurface.bitmap.width ||
                            java.lang.Float.intBitsToFloat((param.cacheParams.size() and 0xFFFFFFFFL).toInt()) > bitmapSurface.bitmap.height ||
                            configCompatible == 0

                    if (needsNewBitmap) {
                        bitmapSurface = ImageBitmapFactory.create((sizePacked shr 32).toInt(), (sizePacked and 0xFFFFFFFFL).toInt(), useStroke)
                        cache2.imageBitmap = bitmapSurface
                        surfaceCanvas = CanvasAdapter()
                        surfaceCanvas.nativeCanvas = Canvas(BitmapAccess.toBitmap(bitmapSurface))
                        cache2.canvas = surfaceCanvas
                    }

                    var layerCache = cache2.drawScope
                    if (layerCache == null) {
                        layerCache = LayerDrawScope()
                        cache2.drawScope = layerCache
                    }

                    val innerScope = layerCache.drawContext
                    val configSnapshot = layerCache.drawParams
                    val drawSize = SizeConversions.toSize(sizePacked)
                    val layoutDirection = param.cacheParams.layoutDirection
                    // The draw scope's density, layout direction, canvas and size are saved here
                    // and restored after drawing, so later drawing through this scope does not
                    // keep targeting the bitmap.
                    val oldSurface = configSnapshot.density
                    val drawScope: DrawScopeApi = layerCache
                    val oldLayoutDir = configSnapshot.layoutDirection
                    val oldCanvas = configSnapshot.canvas
                    val oldSize = configSnapshot.size

                    configSnapshot.density = param
                    configSnapshot.layoutDirection = layoutDirection
                    configSnapshot.canvas = surfaceCanvas!!
                    configSnapshot.size = drawSize

                    surfaceCanvas.save()

                    // Clears the whole bitmap to black before the shapes are drawn.
                    DrawScopeApi.drawRect(drawScope, ColorUtils.black, 0L, drawSize, 0.0f, null, 58)

                    val offsetX = -bLeft
                    val offsetY = -bTop
                    (innerScope.transform as TransformHandle).translate(offsetX, offsetY)
                    try {
                        // The stroke is twice the border side because a path stroke is centred on
                        // the outline, so one side's worth falls inside the shape.
                        val shapeRatio = StrokeStyle(boxSizeF, 0.0f, 0, 0, null, 30)
                        DrawScopeApi.drawPath(drawScope, makeOutline.path, strokeStyle, 0.0f, shapeRatio, 52)

                        // The scale grows each axis by one pixel about the centre, e.g. width 100
                        // gives 101 / 100 = 1.01.
                        val scaleX = (java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) + 1.0f) /
                                java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt())
                        val scaleY = (java.lang.Float.intBitsToFloat((drawScope.size() and 0xFFFFFFFFL).toInt()) + 1.0f) /
                                java.lang.Float.intBitsToFloat((drawScope.size() and 0xFFFFFFFFL).toInt())

                        val interiorLayoutDir = drawScope.center()
                        val prevLayoutDir = innerScope.currentSize()
                        innerScope.canvas().save()
                        try {
                            (innerScope.transform as TransformHandle).scale(scaleX, scaleY, interiorLayoutDir)
                            DrawScopeApi.drawPath(drawScope, roundPath, strokeStyle, 0.0f, null, 28)
                        } finally {
                            // The finally blocks undo the scale and the translation even if
                            // drawing throws, leaving the canvas state as it was before.
                            innerScope.canvas().restore()
                            innerScope.restoreSize(prevLayoutDir)
                        }
                    } finally {
                        (innerScope.transform as TransformHandle).translate(-offsetX, -offsetY)
                    }

                    surfaceCanvas.restore()

                    configSnapshot.density = oldSurface
                    configSnapshot.layoutDirection = oldLayoutDir
                    configSnapshot.canvas = oldCanvas
                    configSnapshot.size = oldSize

                    // The finished bitmap is stored in the cache entry, and a draw result
                    // referencing the bounds, entry, size and FrameListener is returned.
                    bitmapSurface!!.bitmap.prepareToDraw()
                    bitmapEntry.value = bitmapSurface
                    val effect = ImageBorderDraw(bounds, bitmapEntry, sizePacked, strokeWidth)
                    return param.onDraw(effect)
                }

                if (makeOutline is RoundedOutline) {
                    val strokeStyle = outer.brush
                    val shapeRect = makeOutline.roundRect

                    // A simple round rect is drawn directly using its top-left corner radius and a
                    // stroke of the border side, without building a path.
                    if (RoundRects.isSimple(shapeRect)) {
                        val cornerRadius = shapeRect.topLeftRadius
                        val borderStroke = StrokeStyle(boxSide, 0.0f, 0, 0, null, 30)
                        val strokeBrush = RoundRectBorderDraw(centerVert, strokeStyle, cornerRadius, horizPadding, boxSide, boxPosition, boxOffset, borderStroke)
                        return param.onDraw(strokeBrush)
                    }

                    var pathCache = outer.borderCache
                    if (pathCache == null) {
                        pathCache = BorderCache()
                        outer.borderCache = pathCache
                    }

                    var shapePath = pathCache.borderPath
                    if (shapePath == null) {
                        shapePath = PathFactory.create()
                        pathCache.borderPath = shapePath
                    }
                    shapePath.reset()
                    // Other round rects build a path: the outer rounded rectangle, minus an inset
                    // hole unless the border fills the shape.
                    PathAdapter.addRoundRect(shapePath, shapeRect)

                    if (!centerVert) {
                        val holePath = PathFactory.create()
                        // The hole's right and bottom are the width and height minus the side,
                        // starting at (side, side), and each corner radius is shrunk by the same
                        // side.
                        val innerW = (shapeRect.right - shapeRect.left) - boxSide
                        val innerH = (shapeRect.bottom - shapeRect.top) - boxSide

                        val tlVec = CornerMath.shrink(shapeRect.topLeftRadius, boxSide)
                        val trVec = CornerMath.shrink(shapeRect.topRightRadius, boxSide)
                        val blVec = CornerMath.shrink(shapeRect.bottomLeftRadius, boxSide)
                        val brVec = CornerMath.shrink(shapeRect.bottomRightRadius, boxSide)

                        val innerRRect = RoundedBounds(boxSide, boxSide, innerW, innerH, tlVec, trVec, brVec, blVec)
                        PathAdapter.addRoundRect(holePath, innerRRect)
                        shapePath.op(shapePath, holePath, 0)
                    }

                    val maskBrush = PathBorderDraw(shapePath, strokeStyle, 17.toByte())
                    return param.onDraw(maskBrush)
                }

                if (makeOutline is RectangleOutline) {
                    val strokeStyle = outer.brush

                    // Rectangles are filled from the origin when the border covers the shape;
                    // otherwise a stroke of width side is drawn at (side/2, side/2) with size
                    // (width - side, height - side), e.g. 100x40 with side 3 strokes a rect from
                    // 1.5 to 98.5 whose edges reach 0 and 100.
                    val gridMostPos = if (centerVert) {
                        val d = param.cacheParams.size()
                        val style = FillStyle.instance
                        val c = 0L
                        RectBorderDraw(strokeStyle, c, d, style)
                    } else {
                        val c = boxPosition
                        val d = boxOffset
                        val style = StrokeStyle(boxSide, 0.0f, 0, 0, null, 30)
                        RectBorderDraw(strokeStyle, c, d, style)
                    }

                    return param.onDraw(gridMostPos)
                }

                // Outlines of any other type fail the unreachable check, and the branch then
                // returns null.
                UnreachableCheck.fail()
                return null
            }

            27 -> {
                val outer = this.target as AppSelectionAdapter
                val param = p1 as App
                val id = param.appId()
                // Toggles selection: add returns false when the id is already selected, and the id
                // is then removed instead.
                if (!outer.selectedIds.add(id)) {
                    outer.selectedIds.remove(param.appId())
                }
                return Unit
            }

            28 -> {
                val outer = this.target as BoundsReportingNode
                val param = p1 as BoundsRect
                // Bounds are forwarded through a launched BoundsUpdateTask only while tracking;
                // otherwise the rectangle is dropped.
                if (outer.tracking) {
                    outer.coroutineScope().launch(
                        block = BoundsUpdateTask(outer, param, null, 6.toByte()) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            else -> {
                val outer = this.target as kotlinx.coroutines.channels.ReceiveChannel<*>
                // Every unlisted kind treats target as a receive channel and the argument as an
                // optional Throwable, and returns the result of BroadcastKt.a.
                val param = p1 as Throwable?
                return kotlinx.coroutines.channels.BroadcastKt.a(outer, param)
            }
        }
    }
}
