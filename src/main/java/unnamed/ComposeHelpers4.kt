/*
 * Provides a Compose button drawn as a clickable Surface and a text-button variant. It also has
 * argument and state check helpers, a coroutine request retry loop, a child view lookup and an
 * Instant parser that wraps format errors. Button picks its colors from the enabled flag and
 * animates its elevation toward a value chosen by the latest interaction from its source. The
 * check helpers return silently when their condition holds; otherwise they hand off to shared
 * failure helpers or throw IllegalArgumentException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

import kotlinx.coroutines.delay

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Without a caller-supplied source, one is remembered so the same instance survives
    // recomposition and feeds both the Surface and the elevation tracking.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val contentColor = rememberUpdatedState(if (enabled) colors.contentColor else colors.disabledContentColor)
    val semanticsModifier = modifier.semantics(mergeDescendants = false) { role = Role.Button }
    val backgroundColor = rememberUpdatedState(if (enabled) colors.backgroundColor else colors.disabledBackgroundColor)
    val elevationState = if (elevation == null) {
        null
    } else {
        // Every interaction emitted by the source is appended here and only the last one is read,
        // so a release, exit or unfocus event falls through to the default elevation.
        val interactions = remember { SnapshotStateList<Interaction>() }
        LaunchedEffect(source) {
            source.interactions.collect { interactions.add(it) }
        }
        val interaction = interactions.lastOrNull()
        // A disabled button has no elevation
        val target = if (!enabled) {
            Dp(0f)
        } else when (interaction) {
            is PressInteraction.Press -> elevation.pressedElevation
            is HoverInteraction.Enter -> elevation.hoveredElevation
            is FocusInteraction.Focus -> elevation.focusedElevation
            else -> elevation.defaultElevation
        }
        // Created once with the first target; later targets are reached by animateTo in the effect
        // keyed on target, which restarts whenever the target changes.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }
        LaunchedEffect(target) {
            animatable.animateTo(target)
        }
        animatable.asState()
    }
    // Content color is passed fully opaque, and a null elevation gives a flat surface at zero.
    Surface(
        onClick,
        semanticsModifier,
        enabled,
        shape,
        backgroundColor.value,
        contentColor.value.copy(alpha = 1f),
        border,
        elevationState?.value ?: Dp(0f),
        source,
    ) {
        Row(Modifier.padding(contentPadding), content = content)
    }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Text buttons are always enabled, track no custom interactions, have no elevation or border,
    // and use the theme's small shape.
    Button(
        onClick,
        modifier,
        true,
        null,
        null,
        LocalShapes.current.small,
        null,
        colors,
        ButtonDefaults.TextButtonContentPadding,
        content,
    )
}

fun checkArgument(message: String, condition: Boolean) {
    if (condition) {
        return
    }
    ExceptionHelpers.throwIllegalArgument(message)
}

fun checkArgument(condition: Boolean) {
    if (condition) {
        return
    }
    Preconditions.fail()
}

fun checkInRange(value: Int, name: String, lower: Int, upper: Int) {
    if (value < lower) {
        // Both bounds are inclusive. For example, value 5 with range [0, 3] passes this check and
        // fails the next one with the too high message. Locale.US keeps the number formatting
        // fixed.
        throw IllegalArgumentException(
            String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, lower, upper)
        )
    }
    if (value > upper) {
        throw IllegalArgumentException(
            String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, lower, upper)
        )
    }
}

fun checkNonNegative(value: Int) {
    if (value >= 0) {
        return
    }
    Preconditions.fail()
}

fun checkNonNegative(value: Int, message: String) {
    if (value >= 0) {
        return
    }
    ExceptionHelpers.throwIllegalArgument(message)
}

fun ensureNotNull(value: Any?, message: String) {
    if (value != null) {
        return
    }
    NullChecks.fail(message)
}

fun checkState(message: String, condition: Boolean) {
    if (condition) {
        return
    }
    ExceptionHelpers.throwIllegalState(message)
}

/**
 * Runs [request], retrying after a 500 response or an I/O error while [times] is positive.
 * On a socket timeout [onTimeout] is tried first and its response returned if successful.
 */
suspend fun retryRequest(
    times: Int,
    request: suspend () -> ApiResponse,
    onTimeout: suspend () -> ApiResponse,
): ApiResponse {
    try {
        val response = request()
        // A 500 is retried after 200 ms only while times is positive. For example, times 2 with
        // three 500s makes three calls and returns the last 500.
        if (times > 0 && response.code() == 500) {
            delay(200L)
            return retryRequest(times - 1, request, onTimeout)
        }
        return response
    } catch (e: SocketTimeoutException) {
        val response = onTimeout()
        if (response.isSuccessful()) {
            return response
        }
        return retryRequest(times - 1, request, onTimeout)
    } catch (e: IOException) {
        if (times <= 0) {
            throw e
        }
        return retryRequest(times - 1, request, onTimeout)
    }
}

fun findViewInChildren(view: View, id: Int): View? {
    // Only the children are searched, not the view itself. Each child's findViewById covers that
    // child and its descendants, and the first match in index order wins.
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        val found = view.getChildAt(index).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

fun Instant.Companion.parse(input: CharSequence, format: DateTimeFormat<DateTimeComponents>): Instant =
    try {
        format.parse(input).toInstantUsingOffset()
    } catch (e: IllegalArgumentException) {
        // Parse failures are rethrown with the input text in the message and the original
        // exception as the cause.
        throw DateTimeFormatException("Failed to parse an instant from '$input'", e)
    }
