/*
 * Captures every argument of one text field call so the composable can be rerun on recomposition.
 * invoke takes the Composer and an Integer, recomputes the changed and default flags from the
 * stored values, and calls TextFieldComposables.textField with all captured fields in their
 * original order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.text.input.KeyboardType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls the text field composable again
 * with the captured arguments.
 */
public final class SearchContentLambda implements Function2 {

    public final String title;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Stored as a byte, so only the low 8 bits of the constructor's int are kept.
     */
    public final byte alignment;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final androidx.compose.ui.text.TextStyle colors;
    public final KeyboardType shape;
    public final KeyboardActions tonalElevation;
    public final boolean isLoading;
    public final int maxLines;
    public final UnitValue textStyle;
    public final Function1 onDismiss;
    public final MutableInteractionSource dividerStyle;
    public final SolidColor typography;
    public final DecorationContent spacing;

    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Stored as a char, so only the low 16 bits of the int passed in are kept.
     */
    public final char extraFlags;

    public SearchContentLambda(String title, Function1 onClick, Modifier modifier, boolean isEnabled, boolean isSelected, androidx.compose.ui.text.TextStyle colors, KeyboardType shape, KeyboardActions tonalElevation, boolean isLoading, int maxLines,
            int alignment, UnitValue textStyle, Function1 onDismiss, MutableInteractionSource dividerStyle, SolidColor typography, DecorationContent spacing, int changedFlags, int defaultFlags, int extraFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.colors = colors;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.isLoading = isLoading;
        this.maxLines = maxLines;
        this.alignment = (byte) alignment;
        this.textStyle = textStyle;
        this.onDismiss = onDismiss;
        this.dividerStyle = dividerStyle;
        this.typography = typography;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = (char) extraFlags;
    }

    @Override
    public final Object invoke(Object compObj, Object obj) {
        Composer composer = (Composer) compObj;
        ((Integer) obj).getClass();

        // Bit 0 is set on the stored changed flags before they pass through mixBits.
        int $changed = TypeCaptureUtils.mixBits(this.changedFlags | 1);
        int $default = TypeCaptureUtils.mixBits(this.defaultFlags);

        // Call the actual composable function
        TextFieldComposables.textField(title, onClick, modifier, isEnabled, isSelected, colors, shape,
                tonalElevation, isLoading, maxLines, alignment, textStyle, onDismiss, dividerStyle, typography,
                spacing, composer, $changed, $default, extraFlags);

        // Returns Unit to satisfy the Function2 contract.
        return Unit.INSTANCE;
    }
}
