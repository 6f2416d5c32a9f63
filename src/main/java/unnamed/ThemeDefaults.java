/*
 * A composable that wraps content in a MaterialTheme after settling three inputs: whether the
 * theme is dark, whether dynamic colour is available, and the custom ColorScheme2. When darkTheme
 * is left to its default, it is taken from the configuration or context. The colour scheme is
 * remembered in the composer and rebuilt only when either flag changes. The content is then passed
 * into a lambda together with the selection colours and ripple settings, and a restart scope
 * re-runs the whole function with the resolved arguments.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.RippleConfiguration;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import kotlin.jvm.functions.Function2;

public abstract class ThemeDefaults {
    /**
     * Shared composition local whose default value comes from a DefaultProvider created with
     * variant 1.
     */
    public static final ProvidableCompositionLocal defaultTheme = CompositionLocalKeys.create(new DefaultProvider((byte) 1), (byte) 0);

    public static final void ThemedContent(boolean darkTheme, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(806075500);
        int changedBits;
        // Bit 0 of defaults means darkTheme was not supplied. Only an explicit value that the
        // composer reports as changed is marked 4; everything else is marked 2.
        if ((defaults & 1) == 0 && composer.changed(darkTheme)) {
            changedBits = 4;
        } else {
            changedBits = 2;
        }
        int dirty = changedBits | changed;
        boolean notChanged = false;
        // The expression is false only when bit 0 is clear and bits 1 and 4 are both set; for
        // example, dirty 0x12 masks to 18. That outcome is passed to ComposerHelper.shouldExecute,
        // and a false result from it skips the body.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // When the defaults were applied on an earlier pass and are still valid, that group is
            // skipped and the earlier darkTheme is kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                if ((Boolean) composer.consume(LocalInspectionMode.key)) {
                    composer.startReplaceableGroup(633146097);
                    // In inspection mode, darkTheme comes from the night bits of
                    // Configuration.uiMode: the value 32 under mask 48 means night mode.
                    if ((((Configuration) composer.consume(AlignmentHolder.configuration)).uiMode & 48) == 32) {
                        darkTheme = true;
                    } else {
                        darkTheme = false;
                    }
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(633189156);
                    darkTheme = ActivityNavigator.isNightMode((Context) composer.consume(AlignmentHolder.context));
                    composer.endReplaceableGroup();
                }
                // Clearing bits 1 to 3 drops the change state for darkTheme, because the value now
                // comes from the default rather than from the caller.
                dirty &= ~0xe;
            }
            composer.endDefaults();
            boolean dynamicColor;
            // Dynamic colour is enabled only outside inspection mode and on API level 29 or
            // higher; otherwise it is false.
            if (!((Boolean) composer.consume(LocalInspectionMode.key)) && Build.VERSION.SDK_INT >= 29) {
                composer.startReplaceableGroup(1544459908);
                dynamicColor = ActivityNavigator.isDynamicColorAvailable((Context) composer.consume(AlignmentHolder.context));
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(633618129);
                composer.endReplaceableGroup();
                dynamicColor = false;
            }
            // A rebuild is needed if darkTheme is known or found to have changed, or if
            // dynamicColor changed. Together with the empty-slot check below, this keeps one
            // cached scheme per combination of the two flags.
            boolean changed2 = ((dirty & 0xe ^ 6) > 4 && composer.changed(darkTheme) || (dirty & 6) == 4 ? true : notChanged) | composer.changed(dynamicColor);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                if (darkTheme) {
                    ColorPacking.fromHex(4294967295L);
                    ColorPacking.fromHex(4294353943L);
                    // The dark scheme is built inline, while the light one comes from buildColors.
                    // Both pass dynamicColor to errorColor and infoColor for the same two pairs of
                    // slots.
                    rememberedValue = new ColorScheme2(ColorPacking.fromHex(4281086262L), ColorPacking.fromHex(4282217955L), ColorPacking.fromHex(4294967295L), ColorPacking.fromHex(4286547855L), ColorPacking.fromHex(4292072661L), ColorPacking.fromHex(4285427827L), ColorPacking.fromHex(4293585643L), ColorPacking.fromHex(4286613137L), ColorPacking.fromHex(4280493867L), ColorPacking.fromHex(4281086262L), ColorPacking.fromHex(4279374354L), ColorPacking.fromHex(4282072900L), ColorPacking.fromHex(4282072900L), errorColor(dynamicColor), infoColor(dynamicColor), errorColor(dynamicColor), infoColor(dynamicColor), ColorPacking.fromHex(4293717228L), ColorPacking.fromHex(4282267451L), ColorPacking.fromHex(4293421927L), ColorPacking.fromInt(872415231), ColorPacking.copyWithAlpha(ColorPacking.White, 0.12f), ColorPacking.fromHex(4281086262L), ColorPacking.fromHex(4280033321L), ColorPacking.fromHex(4285427827L), ColorPacking.fromHex(4284790262L), ColorPacking.fromHex(4294962776L), ColorPacking.fromHex(4290406600L), ColorPacking.fromHex(4294340720L), ColorPacking.fromHex(4282072900L), ColorPacking.fromHex(4292269782L));
                } else {
                    rememberedValue = buildColors(dynamicColor);
                }
                composer.updateRememberedValue(rememberedValue);
            }
            ColorScheme2 colorScheme2 = (ColorScheme2) rememberedValue;
            // Selection colours are fixed and do not change between light and dark themes.
            TextSelectionColors colorPair = ColorPacking.selectionColors(ColorPacking.fromHex(4282217955L), ColorPacking.fromInt(1715303907));
            long baseColor = darkTheme ? ColorPacking.White : ColorPacking.LightGray;
            // Dark themes pair a White base with LOW contrast. Light themes use a LightGray base
            // with HIGH contrast if its luminance is above 0.5, and MEDIUM otherwise.
            RippleConfiguration colorWithContrast = ColorPacking.rippleConfiguration(baseColor, !darkTheme ? ColorPacking.luminance(baseColor) > 0.5d ? ContrastLevels.HIGH : ContrastLevels.MEDIUM : ContrastLevels.LOW);
            Colors themeColors;
            if (darkTheme) {
                ProvidableCompositionLocal colorsKey = ColorTokens.colorsKey;
                // In dark mode the Material Colors are built from explicit values; light mode uses
                // the ColorTokens defaults.
                themeColors = ColorPacking.colors(ColorPacking.fromHex(4290479868L), ColorPacking.fromHex(4281794739L), ColorPacking.fromHex(4278442694L), ColorPacking.fromHex(4278442694L), ColorPacking.fromHex(4279374354L), ColorPacking.fromHex(4279374354L), ColorPacking.fromHex(4291782265L), ColorPacking.Black, ColorPacking.Black, ColorPacking.White, ColorPacking.White, ColorPacking.Black, false);
            } else {
                themeColors = ColorTokens.lightColors();
            }
            // The remembered scheme, selection colours, ripple configuration and caller content
            // are all captured in the lambda that MaterialTheme renders.
            MaterialThemeKt.MaterialTheme(themeColors, null, null, (Function2) ComposableLambdas.composableLambda(-1666266344, new SheetConfirmListener(colorScheme2, colorPair, colorWithContrast, content, (byte) 24), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives darkTheme after default resolution, so a recomposition
            // reuses that resolved value together with the original flags.
            endRestartGroup.updateScope(new ThemedContentBlock(darkTheme, content, changed, defaults));
        }
    }

    /**
     * Builds the light ColorScheme2; z is passed to errorColor and infoColor so that those slots
     * follow the dynamic-colour setting.
     */
    public static final ColorScheme2 buildColors(boolean z) {
        ColorPacking.fromHex(4288387995L);
        ColorPacking.fromHex(4294353943L);
        return new ColorScheme2(ColorPacking.fromHex(4294967295L), ColorPacking.fromHex(4282217955L), ColorPacking.fromHex(4278190080L), ColorPacking.fromHex(4287137928L), ColorPacking.fromHex(4281545523L), ColorPacking.fromHex(4289967027L), ColorPacking.fromHex(4278190080L), ColorPacking.fromHex(4292007130L), ColorPacking.fromHex(4294375418L), ColorPacking.fromHex(4294967295L), ColorPacking.fromHex(4288256409L), ColorPacking.fromHex(4294309882L), ColorPacking.fromHex(4293256677L), errorColor(z), infoColor(z), errorColor(z), infoColor(z), ColorPacking.fromHex(4293717228L), ColorPacking.fromHex(4294701552L), ColorPacking.fromHex(4293421927L), ColorPacking.fromHex(4293257454L), ColorPacking.fromHex(4294375418L), ColorPacking.fromHex(4294967295L), ColorPacking.fromHex(4293390335L), ColorPacking.fromHex(4293257454L), ColorPacking.fromHex(4279923688L), ColorPacking.fromHex(4294951175L), ColorPacking.fromHex(4288423856L), ColorPacking.fromHex(4292560207L), ColorPacking.fromHex(4294309882L), ColorPacking.fromHex(4292269782L));
    }

    /**
     * With dynamic colour enabled, it returns an opaque sRGB colour built from float components
     * (0, 0.722, 0.42); otherwise it returns a fixed packed value.
     */
    public static final long infoColor(boolean z) {
        if (z) {
            float[] fArr = ColorSpaces.table;
            return ColorPacking.fromComponents(0.0f, 0.722f, 0.42f, 1.0f, ColorSpaces.SRGB);
        }
        return ColorPacking.fromHex(4278237291L);
    }

    /**
     * Works the same way as infoColor, with the components (0.961, 0.337, 0.4) and a different
     * fixed fallback.
     */
    public static final long errorColor(boolean z) {
        if (z) {
            float[] fArr = ColorSpaces.table;
            return ColorPacking.fromComponents(0.961f, 0.337f, 0.4f, 1.0f, ColorSpaces.SRGB);
        }
        return ColorPacking.fromHex(4294268518L);
    }
}
