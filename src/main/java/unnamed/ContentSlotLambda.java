/*
 * Captures the arguments of a text-field decoration call so it can be re-run as a Function2 of
 * composer and changed flags. invoke uses the incoming changed value only for a null check. It
 * sets the low bit of the stored flags, passes them through TypeCaptureUtils.mixBits, and forwards
 * every captured value to UiHelpers3.decorateTextField.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final Modifier modifier;

    public final Function2 content;

    public final ComposableLambda elevation;

    public final ComposableLambda secondaryColors;

    public final ComposableLambda tertiaryColors;

    public final ComposableLambda disabledColors;

    public final boolean visible;

    public final float border;

    public final PaddingValues shape;

    public final int changedFlags;

    public ContentSlotLambda(Modifier modifier, Function2 content, ComposableLambda textColor, ComposableLambda backgroundColor, ComposableLambda borderColor, ComposableLambda leadingIconColor, boolean enabled, float borderWidth, PaddingValues trailingIconColor, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.elevation = textColor;
        this.secondaryColors = backgroundColor;
        this.tertiaryColors = borderColor;
        this.disabledColors = leadingIconColor;
        this.visible = enabled;
        this.border = borderWidth;
        this.shape = trailingIconColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is always set before mixing; e.g. stored flags 0x4 become 0x5.
        int updatedFlags = this.changedFlags | 0x1;
        updatedFlags = TypeCaptureUtils.mixBits(updatedFlags);
        UiHelpers3.decorateTextField(this.modifier, this.content, this.elevation, this.secondaryColors, this.tertiaryColors, this.disabledColors, this.visible, this.border, this.shape, it, updatedFlags);
        return Unit.INSTANCE;
    }

}
