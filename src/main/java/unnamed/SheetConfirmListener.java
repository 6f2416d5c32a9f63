package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.RippleConfiguration;
import androidx.compose.material.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compiled composable lambdas merged under one class, picked by variant. Variant 24 is the body
 * ThemeDefaults.ThemedContent hands to MaterialTheme: it provides the app palette (defaultTheme),
 * the text selection colours and the ripple configuration, then runs the themed content.
 * (Other variants, built by ChartUtils, UiHelpers2, ComposeUiHelpers2 and SnoozeBottomSheet, add
 * their own constructors and branches.)
 */
public final class SheetConfirmListener extends Lambda implements Function2 {
    public final int variant;
    public final ColorScheme2 colorScheme;
    public final TextSelectionColors textSelectionColors;
    public final RippleConfiguration rippleConfiguration;
    public final ComposableLambda content;

    public SheetConfirmListener(ColorScheme2 colorScheme, TextSelectionColors textSelectionColors, RippleConfiguration rippleConfiguration, ComposableLambda content, byte variant) {
        super(2);
        this.variant = variant;
        this.colorScheme = colorScheme;
        this.textSelectionColors = textSelectionColors;
        this.rippleConfiguration = rippleConfiguration;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            ProvidedValue[] values = new ProvidedValue[] {
                ThemeDefaults.defaultTheme.provides(this.colorScheme),
                TextSelectionColorsKt.getLocalTextSelectionColors().provides(this.textSelectionColors),
                RippleKt.getLocalRippleConfiguration().provides(this.rippleConfiguration),
            };
            CompositionLocalKt.CompositionLocalProvider(values, (Function2) this.content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
