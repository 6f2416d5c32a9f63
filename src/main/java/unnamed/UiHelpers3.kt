/*
 * Gathers standalone UI and device helpers. The text-field functions work in layers. textField
 * resolves text and cursor colors from its shape argument, enforces a minimum size and shares one
 * remembered interaction source between the core field and its decoration. decorateTextField lays
 * out icons, hint, label and input as id-tagged children of a single Layout, and
 * computeTextFieldWidth does the width arithmetic for such a field. The remaining helpers read
 * camera flash support while tolerating a known device exception, log Wi-Fi details, or build spec
 * objects with default arguments.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

import one.mixin.android.R

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import android.util.Log
import androidx.camera.camera2.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import java.nio.BufferUnderflowException
import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel

/**
 * Holds seven ascending scale factors, from a quarter up to 24 times; any code indexing into the
 * array must stay within indices 0 to 6.
 */
@JvmField
val scaleSteps = floatArrayOf(0.25f, 0.5f, 1f, 2f, 6f, 12f, 24f)

/**
 * Renders MarketContent with the default profile text from resources, the flag false, a null third
 * argument and the default cache config.
 */
@Composable
fun showPlaceholder() {
    MarketContent.show(
        StringResources.string(R.string.default___profile_content_text),
        false,
        null,
        DefaultCacheConfig.DEFAULT_CACHE
    )
}

/**
 * maxLines defaults to 1 for a single-line field and to Int.MAX_VALUE otherwise; label and shape
 * have no defaults, so callers must always pass them.
 */
@Composable
fun textField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier2,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: DpSizeValue = TextComposables.a.current,
    label: ColorScheme3?,
    placeholder: ColorScheme3? = null,
    colors: UnitValue = CommonHelper.unitOne,
    keyboardType: yr9 = yr9.d,
    keyboardActions: sr9 = sr9(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    contentPadding: ShapeSpec = yhh.a.current.a.let {
        // The default padding spec keeps topStartCorner and topEndCorner from the current
        // composition value and sets the other two corners to Defaults4.DEFAULT.
        ShapeSpec(it.topStartCorner, it.topEndCorner, Defaults4.DEFAULT, Defaults4.DEFAULT)
    },
    shape: a45,
) {
    // Remembered once per call site, so the same interaction source survives recomposition; it is
    // passed to the decoration modifier, to TextFieldCore and to TextFieldContent, so all three
    // observe the same interactions.
    val isFocused = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    var textColor = textStyle.color()
    // 16L is the unspecified color: fall back to the enabled or disabled text color
    if (textColor == 16L) {
        textColor = StateHelpers.rememberUpdated(
            ColorValue(if (enabled) shape.textColor else shape.disabledTextColor)
        ).value.value
    }
    // Merges the caller's style with one carrying the resolved color, so the text gets shape's
    // enabled or disabled color whenever the caller left the color unspecified.
    val textStyle2 = textStyle.merge(
        DpSizeValue(
            textColor, 0L, null, 0L, 0L, null, 0,
            0L, null, 16777214
        )
    )
    val decorationModifier = modifier.then(
        ValuesElement(
            Values(
                shape, isFocused, enabled
            )
        )
    )
    TextFieldComposer.renderContainer(3)
    // minimum width and height of the field
    val minSizeModifier = SizeModifiers.minSize(decorationModifier, 280f, 56f)
    // The cursor color comes from shape and is resolved independently of the text color above.
    val cursorColor = StateHelpers.rememberUpdated(ColorValue(shape.cursorColor)).value.value
    // The decoration lambda is remembered under a fixed integer key and receives the same value,
    // enabled and singleLine flags, colors and interaction source as the core field.
    TextFieldCore(
        value, onValueChange, minSizeModifier, enabled, readOnly, textStyle2,
        keyboardType, keyboardActions, singleLine, maxLines, minLines,
        colors, null, isFocused, ColorSchemeHolder(cursorColor),
        ComposableLambdas.rememberLambda(
            -83351293,
            TextFieldContent(
                value,
                enabled,
                singleLine,
                colors,
                isFocused,
                label,
                placeholder,
                contentPadding,
                shape
            )
        )
    )
}


/**
 * Emits only the non-null slots as children of one Layout, each tagged with a layout id
 * ("Leading", "Trailing", "Hint", "Label", "TextField"). Measuring and placing these children is
 * left to the TextFieldDecorationState measure policy.
 */
@Composable
fun decorateTextField(
    modifier: Modifier2,
    content: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable ((Modifier2) -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    enabled: Boolean,
    progress: Float,
    contentPadding: PaddingValues,
) {
    // Because the state is keyed on enabled, progress and contentPadding, a new measure policy is
    // created whenever one of them changes and is reused otherwise.
    val decorationState = remember(enabled, progress, contentPadding) {
        TextFieldDecorationState(enabled, progress, contentPadding)
    }
    // Read here so the start and end padding below follow the current layout direction.
    val layoutDirection = UiLocals.layoutDirection.current

    Layout(
        content = {
            if (leadingIcon != null) {
                Box(
                    modifier = LayoutIds.layoutId(Modifier2, "Leading").then(IconModifiers.iconModifier),
                    contentAlignment = Alignments.icon
                ) { leadingIcon() }
            }
            if (trailingIcon != null) {
                Box(
                    modifier = LayoutIds.layoutId(Modifier2, "Trailing").then(IconModifiers.iconModifier),
                    contentAlignment = Alignments.icon
                ) { trailingIcon() }
            }
            var startPadding = PaddingHelpers.startPadding(contentPadding, layoutDirection)
            var endPadding = PaddingHelpers.endPadding(contentPadding, layoutDirection)
            // next to an icon the side padding shrinks by 12, never below zero
            if (leadingIcon != null) {
                // For example, a start padding of 16 next to a leading icon becomes 4, while 8
                // would become -4 and is clamped to 0.
                startPadding -= 12f
                if (startPadding < 0f) {
                    startPadding = 0f
                }
            }
            if (trailingIcon != null) {
                endPadding -= 12f
                if (endPadding < 0f) {
                    endPadding = 0f
                }
            }
            val paddingModifier = PaddingHelpers.padding(Modifier2, start = startPadding, end = endPadding)
            if (placeholder != null) {
                // The hint and label share the reduced padding with the input box, so all three
                // get the same horizontal inset beside the icons.
                placeholder(LayoutIds.layoutId(Modifier2, "Hint").then(paddingModifier))
            }
            if (label != null) {
                Box(
                    modifier = LayoutIds.layoutId(Modifier2, "Label").then(paddingModifier),
                    contentAlignment = Alignments.text
                ) { label() }
            }
            Box(
                modifier = LayoutIds.layoutId(Modifier2, "TextField").then(paddingModifier),
                contentAlignment = Alignments.text,
                propagateMinConstraints = true
            ) { content() }
        },
        modifier = modifier,
        measurePolicy = decorationState
    )
}

/**
 * Takes the wider of maxWidth and containerWidth and adds contentPadding.bottom times density
 * after it. Before it goes either contentPadding.top times density, or labelHeight plus 2 times
 * density when constrain is true. The sum is rounded by MathHelpers.round, raised to at least the
 * wider of labelWidth and placeholderWidth, and finally fitted into constraints.
 */
fun computeTextFieldWidth(
    maxWidth: Int,
    constrain: Boolean,
    labelHeight: Int,
    labelWidth: Int,
    placeholderWidth: Int,
    containerWidth: Int,
    constraints: Long,
    density: Float,
    contentPadding: PaddingValues,
): Int {
    val startPadding = contentPadding.top * density
    val endPadding = contentPadding.bottom * density
    val max3 = labelWidth.coerceAtLeast(placeholderWidth)
    val max2 = maxWidth.coerceAtLeast(containerWidth)

    return max2.let {
        // Example: density 2, top and bottom padding of 8, maxWidth 100, containerWidth 120 and
        // constrain false give 16 + 120 + 16 = 152; a placeholderWidth of 200 then raises the
        // result to 200 before ConstraintHelpers.constrain applies.
        val width = if (constrain) {
            labelHeight + 2f * density + it + endPadding
        } else {
            startPadding + it + endPadding
        }
        MathHelpers.round(width)
    }.coerceAtLeast(max3).let { ConstraintHelpers.constrain(it, constraints) }
}

/**
 * Builds a wr8 from spring and mode, with mode defaulting to kyf.Restart and the last argument
 * fixed at 0L.
 */
fun createWithDefaultMode(spring: yp5, mode: kyf = kyf.Restart) : wr8 = wr8(spring, mode, 0L)


/**
 * Returns true only when the characteristics report FLASH_INFO_AVAILABLE as true; a missing key,
 * which reads as null, or a BufferUnderflowException during the read both yield false.
 */
fun isFlashAvailable(cameraCharacteristicsHolder: CameraCharacteristicsHolder): Boolean {
    var flashAvailable: Boolean?
    try {
        flashAvailable = cameraCharacteristicsHolder.source.read(CameraCharacteristics.FLASH_INFO_AVAILABLE)
    } catch (bufferUnderflowException: BufferUnderflowException) {
        // The exception is logged at debug level when FlashAvailabilityBufferUnderflowQuirk is
        // registered for the device, and at error level with the exception otherwise, in each case
        // only if the CXCP tag allows that level.
        if (DefaultsHolder3.getInstance()
                .find(FlashAvailabilityBufferUnderflowQuirk::class.java) != null
        ) {
            if (Logger3.isLoggable(Log.DEBUG, "CXCP")) {
                Log.d(
                    "CXCP",
                    "Device is known to throw an exception while checking flash availability. " +
                            "Flash is not available. [Manufacturer: " + Build.MANUFACTURER +
                            ", Model: " + Build.MODEL +
                            ", API Level: " + Build.VERSION.SDK_INT + "]."
                )
            }
        } else if (Logger3.isLoggable(Log.ERROR, "CXCP")) {
            Log.e(
                "CXCP", "Exception thrown while checking for flash availability "
                        + "on device not known to throw exceptions during this check. "
                        + "Please file an issue at "
                        + "https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message "
                        + "[Manufacturer: " + Build.MANUFACTURER
                        + ", Model: " + Build.MODEL
                        + ", API Level: " + Build.VERSION.SDK_INT + "]. "+ "Flash is not available.", bufferUnderflowException
            )
        }
        // After an exception the value is false rather than null, so the missing-key warning below
        // is not logged as well.
        flashAvailable = false
    }
    if (flashAvailable == null && Logger3.isLoggable(Log.WARN, "CXCP")) {
        Log.w(
            "CXCP", "Characteristics did not contain key FLASH_INFO_AVAILABLE. " +
                    "Flash is not available."
        )
    }
    return flashAvailable == true
}

/**
 * Reads the current Wi-Fi connection through the application context's WifiManager and writes
 * SSID, signal strength (RSSI), link speed and IP address to Logger4.
 */
fun logWifiInfo(context: Context) {
    try {
        val appContext = context.applicationContext
        // Returns silently when no WifiManager is available.
        val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return
        if (!wifiManager.isWifiEnabled) {
            // Switching Wi-Fi on when it is off is a side effect of this call, beyond the logging.
            wifiManager.isWifiEnabled = true
        }

        val wifiInfo = wifiManager.connectionInfo
        // formatIpAddress turns the int address into a dotted-quad string.
        val ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)

        Logger4.log("WiFi Info SSID: %s", wifiInfo.ssid)
        Logger4.log("WiFi Info Signal Strength: %s", wifiInfo.rssi)
        Logger4.log("WiFi Info Link Speed: %s", wifiInfo.linkSpeed)
        Logger4.log("WiFi Info IP Address: %s", ipAddress)
        
    } catch (e: Exception) {
        // Any Exception thrown above is logged and swallowed, so callers never see a failure.
        Logger4.logError(e)
    }
}

/**
 * Builds a ShapeSpecProvider with its first argument fixed at 1f, limit defaulting to 1500f and
 * payload defaulting to null.
 */
fun createWithDefaultLimit(limit: Float = 1500f, payload: Any? = null): ShapeSpecProvider = ShapeSpecProvider(1f, limit, payload)

/**
 * Wraps duration, delay (default 0) and mapper (default FloatMapperDefaults.DEFAULT) into a
 * BufferSpec without checking them.
 */
fun createWithDefaults(duration: Int, delay: Int = 0, mapper: FloatMapper = FloatMapperDefaults.DEFAULT): BufferSpec {
    return BufferSpec(duration, delay, mapper)
}
