/*
 * Composable content lambda that draws one line of text, with variant choosing the layout. Variant
 * 0 draws 16sp text in the theme's text color. Variants 1 and 2 build a 12sp label from
 * FiatRateCache's symbol and the text, padded by 2 on different sides. Every other variant draws
 * the same 14sp medium-weight text.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    /**
     * Values outside 0 to 5 fall to the default branch, which draws the same as variants 3 to 5.
     */
    public final byte variant;
    public final String text;
    /**
     * Variant 0 passes this as the ninth Text argument; all other variants pass it as the third
     * argument, the slot that variant 0 fills with the theme text color.
     */
    public final long textSize;

    public PreviewContentLambda(String text, long textSize, byte variant) {
        this.variant = variant;
        this.text = text;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        byte variant = this.variant;
        String text = this.text;
        // Every branch casts $changed to Integer and $composer to Composer, which throws
        // ClassCastException for other types, and returns Unit.
        switch (variant) {
            case 0:
                int it = (Integer) $changed;
                Composer $composer2 = (Composer) $composer;
                // ComposerHelper.shouldExecute receives bit 0 of the changed mask and whether the
                // mask's low two bits differ from 2. When it returns false, skipToGroupEnd keeps
                // the content emitted earlier instead of drawing it again.
                if (ComposerHelper.shouldExecute($composer2, it & 1, (it & 3) != 2)) {
                    // The colors come from the LOCAL_COLORS composition local, so the text follows
                    // the surrounding theme.
                    ColorScheme2 colors = (ColorScheme2) $composer2.consume(ThemeDefaults.LOCAL_COLORS);

                    long fontSize = SpUnits.sp(16);

                    TextComposables.Text(text, null, colors.textColor, fontSize, null, null, 0L, null, textSize, 0, false, 0, 0, null, null, $composer2, 3072, 0, 130034);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int it2 = (Integer) $changed;
                Composer $composer3 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer3, it2 & 1, (it2 & 3) != 2)) {
                    // 13 is a default-argument mask with bits 0, 2 and 3 set, so only the second
                    // float, 2.0, is supplied and the other three take their defaults.
                    Modifier modifier = ColorPacking.padding(Modifier.Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                    JsonAdapter2 session = FiatRateCache.ADAPTER;
                    // The label is rebuilt on each run from the symbol FiatRateCache returns at
                    // that time and the stored text.
                    String label = ErrorFactory.format(FiatRateCache.getSymbol(), text);
                    // 12sp is given twice, as the second and the eighth TextStyle argument.
                    TextStyle textStyle = TextStyleSpecs.of(0L, SpUnits.sp(12), null, 0L, 0L, null, 0, SpUnits.sp(12), null, 16646141);
                    TextComposables.Text(label, modifier, textSize, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, $composer3, 48, 1572864, 65528);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                int it3 = (Integer) $changed;
                Composer $composer4 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer4, it3 & 1, (it3 & 3) != 2)) {
                    // Mask 7 leaves only bit 3 clear, so here the fourth float, 2.0, is the one
                    // supplied; otherwise this branch matches variant 1.
                    Modifier modifier2 = ColorPacking.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 2.0f, 7);
                    JsonAdapter2 session3 = FiatRateCache.ADAPTER;
                    String label2 = ErrorFactory.format(FiatRateCache.getSymbol(), text);
                    TextStyle textStyle2 = TextStyleSpecs.of(0L, SpUnits.sp(12), null, 0L, 0L, null, 0, SpUnits.sp(12), null, 16646141);
                    TextComposables.Text(label2, modifier2, textSize, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, $composer4, 48, 1572864, 65528);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                int it4 = (Integer) $changed;
                Composer $composer5 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer5, it4 & 1, (it4 & 3) != 2)) {
                    // Variants 3, 4 and 5 and the default branch make identical Text calls.
                    long fontSize2 = SpUnits.sp(14);
                    TextComposables.Text(text, null, textSize, fontSize2, FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer5, 199680, 0, 131026);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                int it5 = (Integer) $changed;
                Composer $composer6 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer6, it5 & 1, (it5 & 3) != 2)) {
                    long fontSize3 = SpUnits.sp(14);
                    TextComposables.Text(text, null, textSize, fontSize3, FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer6, 199680, 0, 131026);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                int it6 = (Integer) $changed;
                Composer $composer7 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer7, it6 & 1, (it6 & 3) != 2)) {
                    long fontSize4 = SpUnits.sp(14);
                    TextComposables.Text(text, null, textSize, fontSize4, FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer7, 199680, 0, 131026);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int it7 = (Integer) $changed;
                Composer $composer8 = (Composer) $composer;
                if (ComposerHelper.shouldExecute($composer8, it7 & 1, (it7 & 3) != 2)) {
                    long fontSize5 = SpUnits.sp(14);
                    TextComposables.Text(text, null, textSize, fontSize5, FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer8, 199680, 0, 131026);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
