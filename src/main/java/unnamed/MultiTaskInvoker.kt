/*
 * Works as a zero-argument function whose invoke picks one small task by the [type] byte and casts
 * [payload] to the class that task needs. Results differ by branch: Unit after side effects, newly
 * built objects, a set of image formats, a decoded SVG bitmap, booleans, or values read from
 * fragment arguments. The only state is the two constructor fields, so an instance can be invoked
 * more than once and repeats its work each time. Type 17 chains to another invoker, and the
 * secondary constructor fixes the type at 16.
 */
package unnamed

import android.app.RemoteAction
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.inputmethod.BaseInputConnection

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.compat.quirk.UnsupportedFormatsQuirk

import com.valtatix.sign.di.`StorageModuleKt$storageModule$1$createSignDB$1`

import java.util.concurrent.Executor

import kotlin.jvm.functions.Function0
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import one.mixin.android.ui.common.biometric.AssetBiometricItem
import one.mixin.android.ui.home.web3.stake.StakingFragment
import one.mixin.android.ui.landing.TypedLandingFragment
import one.mixin.android.ui.url.UrlInterpreterActivity
import one.mixin.android.widget.picker.TimeIntervalPicker

/** Runs one of several small deferred actions, selected by [type], against [payload]. */
public class MultiTaskInvoker(public val type: Byte, public val payload: Any?) : Function0<Any?> {

    /**
     * The threads argument is dropped; the result is always a type 16 invoker whose payload is the
     * registry.
     */
    public constructor(threads: CameraThreads, registry: CameraResourceRegistry) : this(16, registry)

    override fun invoke(): Any? {
        val payload = this.payload
        // Each branch casts payload without checking, so a payload of the wrong class throws
        // ClassCastException; any type outside 0 to 28 reaches the final else.
        return when (type.toInt()) {
            0 -> {
                (payload as StakingFragment).E()?.navigator()?.goBack()
                Unit
            }
            1 -> {
                val host = payload as SheetHostFragment
                // A new dialog is built on every call, and its config is set before it is
                // returned.
                SheetDialog(host.S0(), host.dialogTheme).apply { config = host.sheetConfig }
            }
            2 -> {
                val host = payload as PagerHostFragment
                HostPagerAdapter(host.N(), PagerHostCallback(host, 0))
            }
            3 -> `StorageModuleKt$storageModule$1$createSignDB$1`.a(payload as DefinitionScope)
            4 -> `StorageModuleKt$storageModule$1$createSignDB$1`.b(payload as `StorageModuleKt$storageModule$1$createSignDB$1`)
            5 -> {
                val resolver = payload as FormatQuirkResolver
                // The result is empty unless the quirk is registered and the device check below
                // also matches.
                if (DeviceQuirkRegistry.all().get(UnsupportedFormatsQuirk::class.java) as UnsupportedFormatsQuirk? != null) {
                    val metadata = resolver.cameraMetadata
                    val formats = ArrayList<Int>()
                    if ("OPPO".equals(Build.MANUFACTURER, ignoreCase = true) &&
                        ("CPH1931".equals(Build.MODEL, ignoreCase = true) || "OP4B79L1".equals(Build.DEVICE, ignoreCase = true))
                    ) {
                        // With no metadata the format is added without checking the lens; with
                        // metadata it is added only for the facing value noted below.
                        if (metadata != null) {
                            val facing = (metadata as CameraMetadataImpl).get(CameraCharacteristics.LENS_FACING) as Int?
                            // 1 is LENS_FACING_BACK, 32 is ImageFormat.RAW_SENSOR
                            if (facing != null && facing == 1) {
                                formats.add(32)
                            }
                        } else {
                            formats.add(32)
                        }
                    }
                    // The list holds at most one entry, so the returned set has zero or one
                    // element.
                    formats.toSet()
                } else {
                    emptySet<Int>()
                }
            }
            6 -> {
                val owner = (payload as ViewOwnerHolder).owner()
                val root = owner.root
                // Nothing is marked or remeasured unless the root's snapshot version differs from
                // owner.lastVersion; this branch does not update lastVersion.
                val version = ((root.stateHolder() as StateHolder).value as SnapshotRecord).version
                if (owner.lastVersion != version) {
                    val nodes = owner.nodes
                    val values = nodes.values
                    val metadata = nodes.metadata
                    // lastIndex is the last group index scanned; with fewer than two metadata
                    // words the scan is skipped.
                    val lastIndex = metadata.size - 2
                    // Walks the open-addressed table group by group; a metadata byte below 0x80 marks a filled slot.
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The group is skipped only when every byte has its high bit set and
                            // its lowest bit clear; otherwise its slots are checked one by one.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For a group before lastIndex, (group - lastIndex) is negative,
                                // its inverse is non-negative and the shift gives 0, so count is
                                // 8; at group == lastIndex the inverse is -1, the shift gives 1
                                // and count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The value index is group * 8 + slot, so group 2, slot 3
                                    // marks values[19].
                                    if ((slots and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as NodeEntry).dirty = true
                                    }
                                    slots = slots shr 8
                                }
                                // A count below 8 only occurs in the last group, so the loop ends
                                // there.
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
                    // A lookahead root gets a lookahead remeasure, any other root a normal one; in
                    // both cases no request is made while one is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.lookaheadPassState.measurePending) {
                            LayoutTreeNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.isMeasurePending()) {
                        LayoutTreeNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }
            7 -> {
                val task = payload as SvgDecodeTask
                val sourceHandle = task.source
                val options = task.options
                val stream = sourceHandle.openStream()
                var holder: DecodeHolder? = null
                var failure: Throwable? = null
                // Parse the document, then always close the stream, keeping the first failure.
                try {
                    holder = DecodeHolder(4, SvgDocument.fromStream(stream.inputStream()))
                } catch (e: Throwable) {
                    failure = e
                }
                try {
                    stream.close()
                } catch (e: Throwable) {
                    // A close failure is attached as suppressed to a parse failure, so the first
                    // error is the one thrown.
                    if (failure == null) failure = e else failure.addSuppressed(e)
                }
                if (failure != null) {
                    throw failure
                }
                // A null failure means parsing succeeded, so holder is set here.
                val decodeHolder = holder!!
                val document = decodeHolder.document as SvgDocument
                val root = document.root
                if (root == null) {
                    Failures.fail("SVG document is empty")
                    return null
                }
                val viewBox = root.viewBox
                // When a viewBox exists, its width and height become the source size, and the
                // intrinsic size is not read.
                val rect = if (viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
                val bounds = if (rect != null) Bounds(rect.left, rect.top, rect.right, rect.bottom) else null
                var width: Float
                var height: Float
                if (bounds != null) {
                    width = bounds.right - bounds.left
                    height = bounds.bottom - bounds.top
                } else {
                    // Without a viewBox the intrinsic size is used, and the root is checked again
                    // before each read.
                    if (document.root == null) {
                        Failures.fail("SVG document is empty")
                        return null
                    }
                    width = document.intrinsicSize().width
                    if (document.root == null) {
                        Failures.fail("SVG document is empty")
                        return null
                    }
                    height = document.intrinsicSize().height
                }
                val size = options.size
                val scale = options.scale
                // Only for ORIGINAL size are the dimensions multiplied by the context density;
                // zero or negative dimensions are left unchanged.
                if (size == TargetSize.ORIGINAL) {
                    val density = (task.densityOf.invoke(options.context) as Number).toFloat()
                    if (width > 0f) {
                        width *= density
                    }
                    if (height > 0f) {
                        height *= density
                    }
                }
                // A non-positive dimension falls back to 512, so a width of 0 becomes a source
                // width of 512.
                val srcWidth = if (width > 0f) width.roundToInt() else 512
                val srcHeight = if (height > 0f) height.roundToInt() else 512
                val maxSizeKey = ImageOptionKeys.maxSize
                val packedSize = SizeMath.computeDstSize(
                    srcWidth, srcHeight, options.size, scale, OptionLookup.get(options, maxSizeKey) as TargetSize
                )
                // The packed result holds the width in the high 32 bits and the height in the low
                // 32 bits; 0x00000064000000C8 unpacks to 100 by 200.
                var dstWidth = (packedSize shr 32).toInt()
                var dstHeight = (packedSize and 0xffffffffL).toInt()
                // When both dimensions are positive, the size is recomputed with one multiplier to
                // keep the aspect ratio. For 100 by 50 with a 200 by 200 target, the ratios are 2
                // and 4: ordinal 0 takes 4 and gives 400 by 200, while ordinal 1 takes 2 and gives
                // 200 by 100.
                if (width > 0f && height > 0f) {
                    val maxSize = OptionLookup.get(options, maxSizeKey) as TargetSize
                    val widthRatio = dstWidth / width
                    val heightRatio = dstHeight / height
                    var multiplier = when (scale.ordinal) {
                        0 -> max(widthRatio, heightRatio)
                        1 -> min(widthRatio, heightRatio)
                        else -> {
                            WhenFailures.noBranchMatched()
                            return null
                        }
                    }
                    val maxWidth = maxSize.width
                    // A pixel limit can only lower the multiplier; with a maximum width of 300 in
                    // the ordinal 0 example, the limit is 3 and the output becomes 300 by 150.
                    if (maxWidth is PixelDimension) {
                        val limit = maxWidth.px / width
                        if (multiplier > limit) {
                            multiplier = limit
                        }
                    }
                    val maxHeight = maxSize.height
                    if (maxHeight is PixelDimension) {
                        val limit = maxHeight.px / height
                        if (multiplier > limit) {
                            multiplier = limit
                        }
                    }
                    dstWidth = (multiplier * width).toInt()
                    dstHeight = (multiplier * height).toInt()
                    // Without a viewBox, one is set from the possibly density-scaled width and
                    // height, spanning from the origin.
                    if (bounds == null) {
                        val currentRoot = document.root
                        if (currentRoot == null) {
                            Failures.fail("SVG document is empty")
                            return null
                        }
                        currentRoot.viewBox = ViewBox(0f, 0f, width - 0f, height - 0f)
                    }
                }
                val widthTarget = document.root
                if (widthTarget == null) {
                    Failures.fail("SVG document is empty")
                    return null
                }
                // Setting the root's width and height to 100% sizes it to the render target passed
                // below.
                widthTarget.layoutWidth = SvgLength.parse("100%")
                val heightTarget = document.root
                if (heightTarget == null) {
                    Failures.fail("SVG document is empty")
                    return null
                }
                heightTarget.layoutHeight = SvgLength.parse("100%")
                // Only when a css option is present are its rules parsed into new render settings
                // stored on the holder; otherwise the holder's existing settings are passed as
                // they are.
                val css = OptionLookup.get(options, SvgOptionKeys.css) as String?
                if (css != null) {
                    val settings = RenderSettings(6)
                    val parser = CssParser(2, 2)
                    val scanner = CssScanner(css)
                    scanner.skipWhitespace()
                    settings.cssRules = parser.parse(scanner)
                    decodeHolder.renderSettings = settings
                }
                val bitmap = BitmapRenderer.render(
                    SvgDrawRequest(document, decodeHolder.renderSettings as RenderSettings?, dstWidth, dstHeight)
                )
                DecodeResult(BitmapImage(bitmap), true)
            }
            8 -> {
                val node = payload as TextLayoutNode
                // Clearing the cached layout first means the semantics, draw and measure
                // invalidations that follow start from no layout; branch 15 repeats these steps
                // for another node class.
                node.cachedLayout = null
                SemanticsInvalidation.invalidate(node)
                DrawInvalidation.invalidate(node)
                MeasureInvalidation.invalidate(node)
                true
            }
            9 -> {
                val actionIntent = (payload as RemoteAction).actionIntent
                // On API level 34 and above, sending goes through PendingIntentSender.sendApi34;
                // older levels call send directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    PendingIntentSender.sendApi34(actionIntent)
                } else {
                    actionIntent.send()
                }
                Unit
            }
            10 -> {
                val node = payload as SelectableNode
                // A detached node is not resolved, and the shared DetachedDefaults.value is
                // returned.
                if (node.attached) NodeResolver.resolve(node) else DetachedDefaults.value
            }
            11 -> (payload as ColorArgsFragment).T0().getInt("color")
            12 -> {
                val node = payload as PopupPositionNode
                // The offset comes from the anchor, the window size, the direction and the current
                // measured content size, and is wrapped as a PackedOffset.
                val packed = OffsetMath.compute(
                    node.anchor, node.windowSize, node.direction, (node.contentSize.value as MeasuredSize).packed
                )
                PackedOffset(packed)
            }
            13 -> {
                val source = payload as InputConnectionSource
                // Passing false as fullEditor to BaseInputConnection makes the connection a basic,
                // non-editor one.
                BaseInputConnection(source.view, false)
            }
            14 -> SizeBox((payload as SizeSource).packedSize())
            15 -> {
                val node = payload as AnnotatedTextLayoutNode
                node.cachedLayout = null
                SemanticsInvalidation.invalidate(node)
                DrawInvalidation.invalidate(node)
                MeasureInvalidation.invalidate(node)
                true
            }
            16 -> {
                val registry = payload as CameraResourceRegistry
                // The thread must be started before its looper is read, because
                // HandlerThread.getLooper returns null for a thread that has not started. It is
                // registered under THREAD with a ThreadQuitter before the Handler is built.
                val thread = HandlerThread("CXCP-Camera-H", -3)
                thread.uncaughtExceptionHandler = ThreadExceptionHandler(1)
                thread.start()
                registry.register(CameraResourceKind.THREAD, ThreadQuitter(thread, 0))
                Handler(thread.looper)
            }
            // Both delegating branches invoke the nested object each time and cast its result.
            17 -> (payload as MultiTaskInvoker).invoke() as Handler
            18 -> (payload as ExecutorProvider).invoke() as Executor
            19 -> {
                val picker = payload as TimeIntervalPicker
                @Suppress("UNCHECKED_CAST")
                val pluralIds = IntervalResources.pluralIds.value as List<Number>
                // Each plural id becomes one string, formatted with a quantity of 1.
                pluralIds.map { picker.resources.getQuantityString(it.toInt(), 1) }
            }
            20 -> FragmentArgs.fromBundle((payload as ArgumentsFragment).T0())
            // The !! throws NullPointerException when the bundle lacks the parcelable; branch 26
            // has the same failure.
            21 -> BundleReader.getParcelable((payload as TransferBottomSheet).T0(), "args_transfer", AssetBiometricItem::class.java)!!
            22 -> {
                val owner = payload as HandlerOwner
                // The owner is set as target after construction, so the new handler refers back to
                // it.
                BoundHandler(owner.source).apply { target = owner }
            }
            23 -> {
                (payload as TransferAction).invoke()
                Unit
            }
            24 -> DatabaseAccessor((payload as DatabaseHolder).database)
            25 -> {
                val source = payload as KeyedDataSource
                // keyBytes.value is read on every call, so each buffer uses the current value.
                KeyedBuffer(source.data, source.keyBytes.value as ByteArray, true)
            }
            26 -> BundleReader.getParcelable((payload as FeeSheetFragment).T0(), "args_fee", FeeInfo::class.java)!!
            27 -> (payload as TypedLandingFragment).T0().getInt("args_type")
            28 -> {
                (payload as UrlInterpreterActivity).finish()
                Unit
            }
            else -> (payload as FlashQuirkChecker).quirkSource.quirks().contains(UltraWideFlashCaptureUnderexposureQuirk::class.java)
        }
    }
}
