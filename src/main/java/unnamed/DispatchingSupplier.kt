/*
 * Packs many small callbacks into one function object. `invoke` switches on `kind` and casts
 * `target` to the type that branch expects, so pairing a kind with a target of another type fails
 * with ClassCastException. A branch either returns a value, such as an adapter, a Handler, a
 * decoded SVG result or a fragment argument, or returns Unit after a side effect such as a back
 * press or finishing an activity. Kinds 0 through 28 each have their own branch, and every other
 * byte value, negative ones included, falls to the last branch.
 */
package unnamed

import android.app.RemoteAction
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.inputmethod.BaseInputConnection

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.fragment.app.Fragment

import com.valtatix.sign.di.`StorageModuleKt$storageModule$1$createSignDB$1`

import java.util.concurrent.Executor

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import one.mixin.android.ui.common.biometric.AssetBiometricItem
import one.mixin.android.ui.home.web3.stake.StakingFragment
import one.mixin.android.ui.home.web3.stake.ValidatorsFragment
import one.mixin.android.ui.landing.LandingTypeFragment
import one.mixin.android.ui.url.UrlInterpreterActivity
import one.mixin.android.widget.picker.TimeIntervalPicker

// Groups several unrelated no-argument callbacks; [kind] selects the one that runs against [target].
class DispatchingSupplier(private val kind: Byte, private val target: Any?) : () -> Any? {

    /**
     * Builds a kind-15 supplier over the registry, so each `invoke` starts and registers a new
     * camera handler thread.
     */
    constructor(config: CameraThreadConfig, resources: CameraResourceRegistry) : this(15, resources)

    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        1 -> {
            (target as StakingFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        2 -> {
            val fragment = target as ItemListFragment
            val adapter = ItemAdapter(fragment.S0(), fragment.items)
            adapter.onItemClick = fragment.onItemClick
            adapter
        }
        3 -> {
            val fragment = target as PagerFragment
            PageAdapter(fragment.N(), PageCallback(fragment, 0))
        }
        4 -> `StorageModuleKt$storageModule$1$createSignDB$1`.a(target as SignDatabaseSpec)
        5 -> `StorageModuleKt$storageModule$1$createSignDB$1`.b(target as `StorageModuleKt$storageModule$1$createSignDB$1`)
        6 -> {
            val state = (target as SubcompositionHolder).state()
            val root = state.root
            val childCount = root.childList().vector.size
            // Node flags and remeasuring happen only when the root's current child count differs
            // from the count recorded in state; this branch never writes `knownChildCount` itself.
            if (state.knownChildCount != childCount) {
                val nodeStates = state.nodeStates
                val elements = nodeStates.elements
                val metadata = nodeStates.metadata
                // `lastIndex` is the last metadata word scanned; with fewer than two words the
                // whole scan is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each metadata word covers eight slots; groups without an occupied slot are skipped.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Before `lastIndex`, `(i - lastIndex).inv()` is non-negative and the
                            // shift yields 0, so 8 slots are read; at `i == lastIndex` it is -1,
                            // the shift yields 1, and only 7 are read. Example: `lastIndex` 2
                            // reads 8, 8, then 7 slots.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A low byte under 128 (high bit clear) marks an occupied slot,
                                // whose element index is the word index times eight plus `j`.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as NodeState).needsRecompose = true
                                }
                                slot = slot shr 8
                            }
                            // A group shorter than eight occurs only at `lastIndex`, so the scan
                            // ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // A root with a lookahead root gets a lookahead remeasure unless one is already
                // pending; otherwise a plain remeasure is requested unless the node is
                // deactivated.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutState.lookaheadMeasurePending) {
                        root.remeasureLookahead()
                    }
                } else if (!root.isDeactivated()) {
                    root.remeasure()
                }
            }
            Unit
        }
        7 -> {
            val decoder = target as SvgImageDecoder
            val source = decoder.source
            val options = decoder.options
            // `use` closes the source stream as soon as parsing finishes, before any sizing or
            // drawing.
            val holder = source.openSource().use { ValueHolder(3, SvgDocument.fromStream(it.inputStream())) }
            val document = holder.value as SvgDocument
            val root = document.root ?: throw IllegalArgumentException("SVG document is empty")
            val viewBox = root.viewBox
            // The intrinsic size comes from the viewBox extent when there is one, else from the
            // document's own size.
            val bounds = if (viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
            val rect = if (bounds != null) BoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom) else null
            var svgWidth: Float
            var svgHeight: Float
            if (rect != null) {
                svgWidth = rect.right - rect.left
                svgHeight = rect.bottom - rect.top
            } else {
                svgWidth = document.documentSize().width
                svgHeight = document.documentSize().height
            }
            val scale = options.scale
            // Only the ORIGINAL target size applies screen density, and only to positive sides, so
            // a zero or negative side stays as it is and takes the 512 default below.
            if (options.size == TargetSize.ORIGINAL) {
                val density = decoder.densityOf(options.context)
                if (svgWidth > 0f) {
                    svgWidth *= density
                }
                if (svgHeight > 0f) {
                    svgHeight *= density
                }
            }
            val width = if (svgWidth > 0f) svgWidth.roundToInt() else 512
            val height = if (svgHeight > 0f) svgHeight.roundToInt() else 512
            // Width and height come back packed into one long.
            val packed = computeDstSize(width, height, options.size, scale, readExtra(options, SizeKeys.MAX_SIZE) as TargetSize)
            // The high 32 bits hold the width and the low 32 bits the height; for example `(300
            // shl 32) or 200` unpacks to 300 by 200.
            var dstWidth = (packed shr 32).toInt()
            var dstHeight = (packed and 0xffffffffL).toInt()
            if (svgWidth > 0f && svgHeight > 0f) {
                val maxSize = readExtra(options, SizeKeys.MAX_SIZE) as TargetSize
                val widthRatio = dstWidth / svgWidth
                val heightRatio = dstHeight / svgHeight
                // Example: a 100x50 SVG into a 200x200 target gives ratios 2 and 4; FIT picks 2
                // for 200x100, FILL picks 4 for 400x200.
                var multiplier = when (scale) {
                    ScaleMode.FILL -> max(widthRatio, heightRatio)
                    ScaleMode.FIT -> min(widthRatio, heightRatio)
                }
                val maxWidth = maxSize.width
                // Pixel limits from MAX_SIZE can only lower the multiplier; for example, a 300 px
                // max width on a 100 px wide SVG caps it at 3.
                if (maxWidth is PixelDimension) {
                    val limit = maxWidth.px / svgWidth
                    if (multiplier > limit) {
                        multiplier = limit
                    }
                }
                val maxHeight = maxSize.height
                if (maxHeight is PixelDimension) {
                    val limit = maxHeight.px / svgHeight
                    if (multiplier > limit) {
                        multiplier = limit
                    }
                }
                // `toInt` truncates, so 133.9 becomes 133.
                dstWidth = (multiplier * svgWidth).toInt()
                dstHeight = (multiplier * svgHeight).toInt()
                // Without a viewBox, one is set spanning the computed width and height, which
                // already include the density factor when it was applied.
                if (rect == null) {
                    root.viewBox = ViewBox(0f, 0f, svgWidth - 0f, svgHeight - 0f)
                }
            }
            root.width = SvgLengths.parse("100%")
            root.height = SvgLengths.parse("100%")
            // Optional CSS is parsed into style rules and stored in `holder.extra`, which this
            // branch sets only here and which is what the renderer receives below.
            val css = readExtra(options, SvgKeys.CSS) as String?
            if (css != null) {
                val config = RenderConfig(17)
                val parser = StyleParser(2, 2)
                val scanner = StyleScanner(css)
                scanner.skipWhitespace()
                config.styleRules = parser.parse(scanner)
                holder.extra = config
            }
            val bitmap = drawToBitmap(SvgBitmapRenderer(document, holder.extra as RenderConfig?, dstWidth, dstHeight))
            SvgDecodeResult(SvgBitmapImage(bitmap), true)
        }
        8 -> {
            val node = target as TextLayoutNode
            // Clears the substitution, then refreshes semantics, measurement and drawing in that
            // order; the branch always returns true.
            node.substitution = null
            refreshSemantics(node)
            refreshMeasurement(node)
            refreshDrawing(node)
            true
        }
        9 -> {
            val actionIntent = (target as RemoteAction).actionIntent
            // From API 34 the PendingIntent is sent through `BackgroundLaunchSender`; earlier
            // releases call `send` on it directly.
            if (Build.VERSION.SDK_INT >= 34) {
                BackgroundLaunchSender.send(actionIntent)
            } else {
                actionIntent.send()
            }
            Unit
        }
        10 -> {
            val node = target as StateSourceNode
            // A detached node is not resolved and yields `ResolvedStates.NONE`.
            if (node.isAttached) resolveState(node) else ResolvedStates.NONE
        }
        // `getInt` returns 0 when the color key is absent.
        11 -> (target as ColorArgsFragment).requireArguments().getInt("color")
        12 -> BaseInputConnection((target as InputConnectionOwner).view, false)
        13 -> LongValue((target as LongValueSource).current())
        14 -> {
            val node = target as AnnotatedTextLayoutNode
            // Same steps as kind 8, applied to the annotated node type.
            node.substitution = null
            refreshSemantics(node)
            refreshMeasurement(node)
            refreshDrawing(node)
            true
        }
        15 -> {
            val resources = target as CameraResourceRegistry
            val thread = HandlerThread("CXCP-Camera-H", -3)
            // The thread has to be running before its looper is read, because HandlerThread hands
            // out a looper only after it starts. Registering the quitter lets the registry stop
            // the thread later.
            thread.start()
            resources.register(CameraResourceType.THREAD, HandlerThreadQuitter(thread, 0))
            Handler(thread.looper)
        }
        // Delegates to another supplier, such as one built with kind 15, and requires its result
        // to be a Handler.
        16 -> (target as DispatchingSupplier).invoke() as Handler
        17 -> (target as ExecutorSupplier).invoke() as Executor
        18 -> {
            val view = target as TimeIntervalPicker
            TimeIntervalLabels.pluralIds.value.map { id ->
                view.resources.getQuantityString(id, 1)
            }
        }
        19 -> ScreenArgs.fromBundle((target as ArgsHostFragment).requireArguments())
        // `!!` makes a missing transfer argument throw rather than return null.
        20 -> (target as TransferBottomSheet).requireArguments().getParcelableSafe("args_transfer", AssetBiometricItem::class.java)!!
        21 -> {
            val host = target as ControllerHost
            val controller = HostController(host.config)
            // Links the controller back to its host before returning it.
            controller.host = host
            controller
        }
        22 -> {
            (target as TransferAction).invoke()
            Unit
        }
        23 -> DatabaseQueries((target as DatabaseHolder).database)
        24 -> {
            val source = target as PayloadSource
            PayloadEntry(source.name, source.bytes.value, true)
        }
        // `!!` makes a missing fee argument throw rather than return null.
        25 -> (target as FeeFragment).requireArguments().getParcelableSafe("args_fee", FeeInfo::class.java)!!
        26 -> (target as LandingTypeFragment).requireArguments().getInt("args_type")
        27 -> {
            (target as UrlInterpreterActivity).finish()
            Unit
        }
        // True only when the device quirk list contains the ultra-wide flash underexposure quirk.
        28 -> (target as QuirkChecker).device.quirks().contains(UltraWideFlashCaptureUnderexposureQuirk::class.java)
        else -> {
            (target as ValidatorsFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
    }
}
