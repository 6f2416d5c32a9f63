/*
 * Adapts Compose's clickable for Java callers. Every method decodes its defaults mask and forwards
 * to Modifier.clickable, so the seven differ only in name and in whether they pass an interaction
 * source and an indication. A set enabled bit forces enabled to true, and a set label or role bit
 * forces null. A role that is not a Role also becomes null.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Modifier.clickable in the compiled $default form the Java composables call, under the names
 * they use. The real calls take a Role value class, so their JVM names are mangled; these take
 * it as an object. A set bit of the defaults mask leaves that argument to clickable's default
 * (enabled = true, no click label, no role): bits 0-2 for (enabled, onClickLabel, role) without
 * an interaction source, bits 2-4 for them after (interactionSource, indication).
 */
object ClickableModifiers {

    /**
     * Example: defaults = 5 (bits 0 and 2) gives enabled = true and role = null, while
     * onClickLabel passes through; defaults = 0 passes all three as given.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role as? Role,
            onClick = onClick,
        )

    /**
     * Same decoding as the clickable above; with no interaction source or indication given,
     * clickable supplies its own.
     */
    @JvmStatic
    fun b(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role as? Role,
            onClick = onClick,
        )

    /**
     * Decodes the mask exactly as the first clickable does.
     */
    @JvmStatic
    fun clickableNoRipple(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role as? Role,
            onClick = onClick,
        )

    /**
     * Bits 0 and 1 would belong to interactionSource and indication, but both are forwarded as
     * given, whatever those bits hold. Example: defaults = 24 passes enabled as given and drops
     * label and role; defaults = 4 forces enabled to true.
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = defaults and 4 != 0 || enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        role = if (defaults and 16 != 0) null else role as? Role,
        onClick = onClick,
    )

    /**
     * Same decoding as the interaction-source clickable: bit 2 is enabled, bit 3 the label and bit
     * 4 the role.
     */
    @JvmStatic
    fun clickableWith(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = defaults and 4 != 0 || enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        role = if (defaults and 16 != 0) null else role as? Role,
        onClick = onClick,
    )

    /**
     * Identical to clickableWith; a null interactionSource reaches clickable unchanged.
     */
    @JvmStatic
    fun clickableWithSource(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = defaults and 4 != 0 || enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        role = if (defaults and 16 != 0) null else role as? Role,
        onClick = onClick,
    )

    /**
     * Same mapping once more; with defaults = 28 all three trailing arguments take clickable's
     * defaults.
     */
    @JvmStatic
    fun clickableFrom(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = defaults and 4 != 0 || enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        role = if (defaults and 16 != 0) null else role as? Role,
        onClick = onClick,
    )
}
