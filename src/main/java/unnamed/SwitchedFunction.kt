/*
 * Packs many unrelated small actions into one function object: the kind byte picks a branch, and
 * the branch casts target to the type it needs. Some branches act only for their side effect (back
 * presses, launches, cancels, closes) and return Unit. Others read and return a value such as a
 * fragment argument, a pixel size or a camera fps range. One branch decodes a bitmap with
 * sampling, scaling and EXIF rotation. A target of the wrong type for its kind fails with a
 * ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.cancel
import one.mixin.android.ui.common.AvatarActivity
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout
import one.mixin.android.ui.wallet.ScanResultOwner
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.webrtc.CallService
import one.mixin.android.widget.AvatarView

class SwitchedFunction(val kind: Byte, val target: Any) : () -> Any? {
    /**
     * Builds a kind 5 instance whose target is the characteristics source.
     */
    constructor(source: CameraCharacteristicsSource, quirk: AeFpsRangeLegacyQuirk) : this(5.toByte(), source)

    /**
     * Kinds outside 0 to 28 fall through to the final branch, which reads the call state from a
     * CallService.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        // Kinds 0, 1 and 6 do the same thing: they send a back press through the host activity's
        // dispatcher, and only the fragment type they cast to differs.
        0 -> {
            (target as SettingsComposeFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        1 -> {
            (target as ComposeBackFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        2 -> {
            (target as ForwardedAction).invoke()
            Unit
        }
        3 -> {
            (target as ScanResultOwner).getScanResult.launch(Pair("args_for_scan_result", true), null)
            Unit
        }
        // The non-null cast throws if the "token" argument is missing.
        4 -> s7.s((target as TokenFragment).requireArguments(), "token", TokenItem::class.java) as TokenItem
        // Picks the 30 fps range with the lowest lower bound; ranges reported scaled by 1000 are normalized first.
        5 -> ((target as CameraCharacteristicsLookup).get(
            CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
        ) as Array<Range<Int>>?)?.fold(null as Range<Int>?) { maxRange, it ->
            val upper = if (it.upper < 1000) it.upper else it.upper / 1000
            // For example, reported [15,30], [30,30] and [24000,30000] become [15,30], [30,30] and
            // [24,30], and the fold returns [15,30]. It returns null if the array is absent or no
            // range tops out at 30.
            val lower = if (it.lower < 1000) it.lower else it.lower / 1000
            val fpsRange = Range(lower, upper)
            if (fpsRange.upper == 30 && (maxRange == null || fpsRange.lower < maxRange.lower)) fpsRange
            else maxRange
        }
        6 -> {
            (target as BackHandlingFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        7 -> (target as ScopedHolder).scope.cancel()
        8 -> {
            TargetCloser.close(target as CloseableTarget)
            Unit
        }
        9 -> (target as ActionScope).resolve()
        10 -> Unit
        11 -> ArrayConversions.asList(target as Array<Any?>)
        12 -> s7.s((target as AssetFragment).requireArguments(), "args_asset", TokenItem::class.java) as TokenItem
        // Returns a copy of the argument list, or an empty list if the argument is absent.
        13 -> (target as AssetListFragment).requireArguments().getStringArrayList("args_assets")?.toList() ?: emptyList()
        // The !! throws if the conversation id argument was never set.
        14 -> (target as ConversationArgsFragment).requireArguments().getString("args_conversation_id")!!
        // Kinds 15 and 16 both turn 255 dp into pixels using the item view's context.
        15 -> ActivityUtils.dpToPx((target as FixedSizeItemHolder).itemView.context, 255.0f)
        16 -> ActivityUtils.dpToPx((target as FixedSizeCardHolder).itemView.context, 255.0f)
        17 -> (target as SettingsState).value
        // The !! throws if the activity was started without the "args_url" extra.
        18 -> (target as AvatarActivity).intent.getStringExtra("args_url")!!
        19 -> (target as AvatarView).resources.getIntArray(2130903041)
        20 -> (target as BackupHost).requireContext().resources.getStringArray(2130903042)
        21 -> {
            (target as Disposable2).payload!!
            throw ClassCastException()
        }
        22 -> (target as SelectionSheetFragment).run {
            // requireNotNull throws IllegalArgumentException when the binding is null, after the
            // dialog has already been created.
            val dialog = SelectionSheetDialog(requireActivity(), false, true, false)
            val root = requireNotNull(binding).root
            dialog.attachContent(root)
            dialog
        }
        23 -> target as AnnotatedText
        24 -> (target as BiometricLayout).let {
            // A cached height of 0 means "not yet measured". If there is no child, it stays 0 and
            // is measured again on the next call.
            if (it.cachedHeight == 0) it.cachedHeight = it.measuredChild?.measuredHeight ?: 0
        }
        // Does the same as kind 24, for the BiometricLayout class in the other package.
        25 -> (target as one.mixin.android.ui.common.biometric.BiometricLayout).let {
            if (it.cachedHeight == 0) it.cachedHeight = it.measuredChild?.measuredHeight ?: 0
        }
        26 -> (target as BitmapDecodeTask).run {
            val bitmapOptions = BitmapFactory.Options()
            // Read errors are captured by the wrapper and rethrown after each BitmapFactory pass,
            // so they surface as their real cause.
            val safeSource = ExceptionCapturingSource(source.readSource())
            val bufferedSource = BufferingSource(safeSource)
            bitmapOptions.inJustDecodeBounds = true
            // The bounds-only pass reads from a peek of the buffer, so the stream is not consumed.
            // It fills outWidth, outHeight, outMimeType and outConfig.
            BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1.toByte()), null, bitmapOptions)
            safeSource.exception?.let { throw it }
            bitmapOptions.inJustDecodeBounds = false

            val mimeType = bitmapOptions.outMimeType
            // Only these formats are checked for EXIF orientation. All others decode with no flip
            // and no rotation.
            val exif = if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                    mimeType == "image/heic" || mimeType == "image/heif")
            ) {
                val exifReader = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1.toByte())))
                val orientation = exifReader.readInt(1, "Orientation")
                // EXIF orientations 2, 4, 5 and 7 are mirrored. 3 and 4 add 180 degrees, 5 and 8
                // add 270, and 6 and 7 add 90. So 7 means flipped and turned 90.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val degrees = when (exifReader.readInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifOrientation(flipped, degrees)
            } else {
                ExifOrientation.NONE
            }
            val rotation = exif.rotationDegrees
            val isFlipped = exif.isFlipped
            safeSource.exception?.let { throw it }

            bitmapOptions.inMutable = false
            val context = decodeOptions.context
            if (DecodeExtras.colorSpaceOf(decodeOptions) != null) {
                bitmapOptions.inPreferredColorSpace =
                    OptionExtras.read(decodeOptions, DecodeExtras.COLOR_SPACE) as ColorSpace?
            }
            bitmapOptions.inPremultiplied = OptionExtras.read(decodeOptions, DecodeExtras.PREMULTIPLIED) as Boolean
            var config = OptionExtras.read(decodeOptions, DecodeExtras.BITMAP_CONFIG) as Bitmap.Config?
            if ((isFlipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so it is allowed only for JPEG sources, and only when
            // the option permits it and the config is ARGB_8888.
            if (OptionExtras.read(decodeOptions, DecodeExtras.ALLOW_RGB565) as Boolean &&
                config == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // Keeps the source's RGBA_F16 depth unless a hardware bitmap was requested.
            bitmapOptions.inPreferredConfig =
                if (bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val outWidth = bitmapOptions.outWidth
            val outHeight = bitmapOptions.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 and 270 degrees, width and height are swapped, so the target size is
                // worked out in the orientation the image will be shown in.
                val isRotated = rotation == 90 || rotation == 270
                val srcWidth = if (isRotated) outHeight else outWidth
                val srcHeight = if (isRotated) outWidth else outHeight
                val scale = decodeOptions.scale
                val dstSize = DecodeSizes.computeDstSize(
                    srcWidth,
                    srcHeight,
                    decodeOptions.size,
                    scale,
                    OptionExtras.read(decodeOptions, SizeExtras.MAX_SIZE) as TargetSize?
                )
                // The destination size is packed as width in the high and height in the low 32 bits.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // The sample is the power of two at or below each ratio. For a 4000x3000 source
                // and a 1000x1000 target, that is 4 and 2. Scale ordinal 0 takes 2 and ordinal 1
                // takes 4.
                val widthSample = (srcWidth / dstWidth).takeHighestOneBit()
                val heightSample = (srcHeight / dstHeight).takeHighestOneBit()
                var sampleSize = when (scale.ordinal) {
                    0 -> min(widthSample, heightSample)
                    1 -> max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                // When the target is larger than the source, the ratio is 0 and takeHighestOneBit
                // gives 0, so the sample is clamped to 1.
                if (sampleSize < 1) sampleSize = 1
                bitmapOptions.inSampleSize = sampleSize
                val sampledWidth = srcWidth / sampleSize.toDouble()
                val sampledHeight = srcHeight / sampleSize.toDouble()
                val maxSize = OptionExtras.read(decodeOptions, SizeExtras.MAX_SIZE) as TargetSize
                // These are the factors still needed after sampling. With sample 2, the image is
                // 2000x1500 and the factors are 0.5 and 0.667, so ordinal 0 picks 0.667. With
                // sample 4, the image is 1000x750 and ordinal 1 picks 1.0.
                val widthPercent = dstWidth / sampledWidth
                val heightPercent = dstHeight / sampledHeight
                var scaleFactor = when (scale.ordinal) {
                    0 -> max(widthPercent, heightPercent)
                    1 -> min(widthPercent, heightPercent)
                    else -> throw NoWhenBranchMatchedException()
                }
                val maxWidth = maxSize.width
                // A pixel max width or height caps the factor, so the decoded side never exceeds
                // that limit.
                if (maxWidth is PixelDimension) {
                    val limit = maxWidth.px / sampledWidth
                    if (scaleFactor > limit) scaleFactor = limit
                }
                val maxHeight = maxSize.height
                if (maxHeight is PixelDimension) {
                    val limit = maxHeight.px / sampledHeight
                    if (scaleFactor > limit) scaleFactor = limit
                }
                // In INEXACT mode the image can be shrunk but never enlarged.
                if (decodeOptions.precision == PrecisionMode.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isUnscaled = scaleFactor == 1.0
                bitmapOptions.inScaled = !isUnscaled
                // BitmapFactory scales by inTargetDensity divided by inDensity. Putting
                // Int.MAX_VALUE on one side keeps the ratio precise. For example, 0.5 gives
                // inDensity MAX and inTargetDensity round(MAX * 0.5).
                if (!isUnscaled) {
                    if (scaleFactor > 1.0) {
                        bitmapOptions.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        bitmapOptions.inTargetDensity = Int.MAX_VALUE
                    } else {
                        bitmapOptions.inDensity = Int.MAX_VALUE
                        bitmapOptions.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // When the header gave no usable dimensions, the image is decoded at full size
                // with no scaling.
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = false
            }

            // The full decode reads the buffered source itself, and use closes it afterwards.
            var bitmap = bufferedSource.use {
                BitmapFactory.decodeStream(SourceInputStream(it, 1.toByte()), null, bitmapOptions)
            }
            safeSource.exception?.let { throw it }
            if (bitmap != null) {
                // Setting the display density stops the drawable from scaling the bitmap again.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // The image is flipped and then rotated about its centre, and the result is
                    // moved back to the origin. For 100x50 at 90 degrees, the bounds become x
                    // 25..75 and y -25..75, which shift to a 50x100 bitmap.
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    val rotated = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotated).drawBitmap(bitmap, matrix, DecodeDefaults.paint)
                    // The source bitmap is recycled once it has been drawn into the transformed
                    // copy.
                    bitmap.recycle()
                    bitmap = rotated
                }
                val image = Images.fromDrawable(BitmapDrawable(context.resources, bitmap))
                // The result counts as scaled if it was subsampled or density-scaled during
                // decoding.
                val scaled = bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled
                DecodeOutcome(image, scaled)
            } else {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
        }
        27 -> (target as AssetSearchBottomSheet).let {
            // The adapter gets the sheet's selected ids and a kind 27 SwitchedAction bound to the
            // same sheet.
            SelectionAdapter(it.selectedIds, SwitchedAction(27.toByte(), it))
        }
        28 -> target as BoundsRect
        else -> (target as CallService).callState().value
    }
}
