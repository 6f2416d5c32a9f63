/*
 * Declares an abstract typeface-creation contract alongside unrelated static Compose and file
 * helpers. Subclasses implement three factories, working from font info, a font family or a
 * resource, and the fallback variant throws unless overridden. renderTokenBalance emits one column
 * node whose content depends on z. With z false it shows a label with the amount, a price row, a
 * fee action with str3 and a currency amount control; with z true it shows an optional token row,
 * an action label and str4. packFloatAndFlags and deleteRecursively stand alone.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.vo.safe.TokenItem;

public abstract class TypefaceCompatBase {

    public abstract Typeface createFromFontInfo(
            Context context, FontInfo[] fonts, int currentSystemLocaleRank);

    // Only supported on API 29 and later.
    public Typeface createFromFontInfoWithFallback(
            Context context, List fonts, int currentSystemLocaleRank) {
        // Throws for every input here; a typeface comes back only from a subclass that overrides
        // this method.
        throw new IllegalStateException(
                "createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFontFamily(
            Context context,
            FontFamilyInfo familyInfo,
            Resources resources,
            int style);

    public abstract Typeface createFromResources(
            Context context, Resources resources, int id, String path);

    /**
     * Both lambdas are built once at class load with fixed keys and reused; their bodies are
     * StyleBuilder variants 14 and 15.
     */
    public static final ComposableLambda loadingContent = new ComposableLambdaImpl(1251406024, false, new StyleBuilder((byte) 14));
    public static final ComposableLambda emptyContent = new ComposableLambdaImpl(13506956, false, new StyleBuilder((byte) 15));

    /** Packs the float's raw bits into the high half and the two flags into the low bits. */
    public static final long packFloatAndFlags(float f, boolean z, boolean z2) {
        // floatToRawIntBits keeps NaN payloads as they are instead of folding them to one
        // canonical NaN. The int widens to a long with sign extension, but the shift by 32 pushes
        // the extended bits out. For example, -2.0f has raw bits 0xC0000000, widens to
        // 0xFFFFFFFFC0000000 and becomes 0xC000000000000000.
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        // z sets bit 0 and z2 sets bit 1. For example, 1.0f with z true and z2 false gives
        // 0x3F80000000000001.
        return (((z2 ? 2L : 0L) | (z ? 1L : 0L)) & 4294967295L) | (floatToRawIntBits << 32);
    }

    /**
     * str, str2, i and z2 go to the quote item, and bigDecimal is the amount shown in either mode.
     * bigDecimal2 and bigDecimal3 feed the price row. tokenItem supplies the icon, symbol and
     * chain name in z mode. function0 drives the action label, function03 the fee label and
     * function02 the currency amount control.
     */
    public static final void renderTokenBalance(boolean z, String str, String str2, int i, boolean z2, BigDecimal bigDecimal, TokenItem tokenItem, BigDecimal bigDecimal2, BigDecimal bigDecimal3, String str3, BigDecimal bigDecimal4, String str4, Function0 function0, Function0 function02, Function0 function03, ComposerImpl composer, int i2) {
        String str6 = str4;
        composer.startRestartGroup(-1896592969);
        // i3 holds the first ten argument fields and i4 the last five; for function0, !changed ?
        // 128 : 256 yields the same codes as the usual form.
        int i3 = i2 | (composer.changed(z) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(str2) ? 256 : 128);
        i3 |= composer.changed(i) ? 2048 : 1024;
        i3 |= (composer.changed(z2) ? 16384 : 8192) | (composer.changed(bigDecimal) ? 131072 : 65536)
                | (composer.changedInstance(tokenItem) ? 1048576 : 524288) | (composer.changed(bigDecimal2) ? 8388608 : 4194304)
                | (composer.changed(bigDecimal3) ? 67108864 : 33554432) | (composer.changed(str3) ? 536870912 : 268435456);
        int i4 = (composer.changed(bigDecimal4) ? 4 : 2) | (composer.changed(str4) ? 32 : 16)
                | (!composer.changedInstance(function0) ? 128 : 256) | (composer.changedInstance(function02) ? 2048 : 1024)
                | (composer.changedInstance(function03) ? 16384 : 8192);
        // 306783379 checks all ten fields of i3 and 9363 all five of i4, so any changed argument
        // makes the flag true.
        if (ComposerHelper.shouldExecute(composer, i3 & 1, (i3 & 306783379) != 306783378 || (i4 & 9363) != 9362)) {
            Modifier modifier = Modifier.Companion;
            Modifier columnModifier = PaddingHelper.padding$default(DimensionHelper.fillMaxWidthFraction(modifier, 1.0f), 20.0f, 0.0f, 2);
            MeasurePolicy columnMeasure = ColumnMeasureHelper.columnMeasure(Arrangement.vertical, UiDefaults.horizontalAlignment, composer, 0);
            int i5 = composer.getCompoundKeyHash();
            PersistentCompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            // Node setup order is to start a reusable node, create it on first insertion or reuse
            // it otherwise, and then set the measure policy, locals, key hash and modifier. The
            // node stays open until the final endNode, so every child emitted below belongs to
            // this column.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory factory = ComposeNode.Factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SetMeasurePolicy;
            Updater.set(composer, columnMeasure, setMeasurePolicy);
            NodeSetter setResolvedCompositionLocals = ComposeKeys.SetResolvedCompositionLocals;
            Updater.set(composer, currentCompositionLocalScope, setResolvedCompositionLocals);
            Integer keyHash = i5;
            NodeSetter setCompositeKeyHash = ComposeKeys.SetCompositeKeyHash;
            Updater.set(composer, keyHash, setCompositeKeyHash);
            Updater.update(composer);
            NodeSetter setModifier = ComposeKeys.SetModifier;
            Updater.set(composer, materializedColumn, setModifier);
            // Uppercasing with Locale.ROOT gives the same text on every device locale; under a
            // Turkish locale, a lowercase i would otherwise become a dotted capital.
            String title = StringResources_androidKt.stringResource(z ? 2132019649 : R.string.More, composer);
            Locale locale = Locale.ROOT;
            String upperTitle = title.toUpperCase(locale);
            Text2.Text(upperTitle, null, UiDefaults.colors(composer).textPrimary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 4.0f));
            // (i3 >> 3) & 8190 drops z's field and shifts the fields of str, str2, i and z2 down
            // one place each, lining them up with the callee's first four parameters.
            AmountRow.MessageQuoteItem(str, str2, i, z2, false, composer, (i3 >> 3) & 8190, 16);
            androidx.compose.foundation.layout.SpacerKt.Spacer(DimensionHelper.paddingVertical(modifier, 20.0f), composer, 6);
            // In non-z mode this shows a label and the amount, falling back to "--" when
            // bigDecimal is null.
            if (!z) {
                composer.startReplaceGroup(-1746819097);
                String label = StringResources_androidKt.stringResource(2132017528, composer).toUpperCase(locale);
                Text2.Text(label, null, UiDefaults.colors(composer).textPrimary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 4.0f));
                Text2.Text(bigDecimal != null ? AmountFormatter.format(bigDecimal) : "--", null, UiDefaults.colors(composer).textSecondary, TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1746304869);
                // Without a token the row is left out, but the action label and the str4 text
                // below still render.
                if (tokenItem == null) {
                    composer.startReplaceGroup(-1746290207);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1746290206);
                    String label = StringResources_androidKt.stringResource(2132017528, composer).toUpperCase(locale);
                    Text2.Text(label, null, UiDefaults.colors(composer).textPrimary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 4.0f));
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = UiDefaults.verticalAlignment;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasure = AccountRow.rowMeasure(Arrangement.start, verticalAlignment, composer, 48);
                    int i7 = composer.getCompoundKeyHash();
                    PersistentCompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                    Modifier materializedRow = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowMeasure, setMeasurePolicy);
                    Updater.set(composer, currentCompositionLocalScope2, setResolvedCompositionLocals);
                    KeyHashHelper.setKeyHash(i7, composer, setCompositeKeyHash, composer);
                    Updater.set(composer, materializedRow, setModifier);
                    AssetIcon.IconTextRow(tokenItem.getIconUrl(), R.drawable.ic_avatar_place_holder, BackgroundModifiers.clip(DimensionHelper.paddingAllRounded(modifier, 18.0f), ClipShapes.CIRCLE), IconShape.DEFAULT, composer, 3072, 0);
                    LoadingIndicator.spacer(composer, DimensionHelper.paddingHorizontalAll(modifier, 6.0f));
                    // With no amount the text is "-- " plus the symbol; otherwise it is "+", the
                    // formatted amount, a space and the symbol, so symbol XYZ gives "+<formatted>
                    // XYZ".
                    Text2.Text(bigDecimal == null ? TextHelper.concat("-- ", tokenItem.getSymbol()) : TextHelper.concat("+", AmountFormatter.formatSigned(bigDecimal), " ", tokenItem.getSymbol()), null, UiDefaults.colors(composer).textSecondary, TextUnitKt.getSp(16), FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    LoadingIndicator.spacer(composer, new LayoutWeight(1.0f, true));
                    String i8 = tokenItem.getChainName();
                    // A null chain name shows as an empty string.
                    Text2.Text(i8 == null ? "" : i8, null, UiDefaults.colors(composer).textTertiary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    composer.endNode();
                    Unit unit = Unit.INSTANCE;
                    composer.endReplaceGroup();
                }
                String actionLabel = UIUtils.spacedStringResource(20.0f, 2132017695, composer, composer, modifier).toUpperCase(locale);
                // (i4 >> 3) & 112 moves function0's field from bits 7-9 to bits 4-6, the callee's
                // second field, where function0 is passed.
                ActionLabel.render(actionLabel, function0, 0L, UiDefaults.colors(composer).textPrimary, null, 0, false, composer, (i4 >> 3) & 112, 116);
                LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 4.0f));
                // str6 equals str4, so "--" appears only when str4 is null.
                Text2.Text(str4 != null ? str6 : "--", null, UiDefaults.colors(composer).textSecondary, TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            }
            if (!z) {
                UIUtils.spacedReplaceGroup(20.0f, -1744252855, composer, composer, modifier);
                // (i3 >> 21) & 126 brings bigDecimal2's field down from bits 22-24 and
                // bigDecimal3's from bits 25-27 to bits 1-6, the callee's first two fields.
                AmountPair.PriceAndChangeRow(bigDecimal2, bigDecimal3, composer, (i3 >> 21) & 126);
                String feeLabel = UIUtils.spacedStringResource(20.0f, 2132019753, composer, composer, modifier).toUpperCase(locale);
                // (i4 >> 9) & 112 moves function03's field from bits 13-15 to bits 4-6, matching
                // its place as the second argument.
                ActionLabel.render(feeLabel, function03, 0L, UiDefaults.colors(composer).textPrimary, null, 0, false, composer, (i4 >> 9) & 112, 116);
                LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 4.0f));
                // (i3 >> 27) & 14 moves str3's field from bits 28-30 to bits 1-3, since str3 is
                // the first argument.
                Text2.Text(str3, null, UiDefaults.colors(composer).textSecondary, TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, (i3 >> 27) & 14 | 3072, 0, 131058);
                // bigDecimal4's field already sits in bits 1-3 of i4, and (i4 >> 6) & 112 moves
                // function02's field from bits 10-12 to bits 4-6.
                AmountSubtitle.CurrencyAmount(bigDecimal4, function02, UIUtils.spacedStringResource(20.0f, R.string.Continue, composer, composer, modifier), TextUnitKt.getSp(16), 4.0f, composer, (i4 & 14) | 27648 | ((i4 >> 6) & 112));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1743380267);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Passes str6 and the caller's i2 so that a restart recomposes with the same inputs.
            endRestartGroup.updateScope(new TokenBalanceLambda(z, str, str2, i, z2, bigDecimal, tokenItem, bigDecimal2, bigDecimal3, str3, bigDecimal4, str6, function0, function02, function03, i2));
        }
    }

    /**
     * Deletes a file or a directory tree. Returns false when a directory can't be listed or
     * when any entry below it fails.
     */
    public static boolean deleteRecursively(File file) {
        // For anything that is not a directory, the result of delete is not checked and true is
        // returned.
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error, for example when the directory can't be read; in
        // that case false is reported and nothing is deleted.
        if (listFiles == null) {
            return false;
        }
        boolean z = true;
        for (File file2 : listFiles) {
            // The recursive call comes first in the condition, so it runs for every entry even
            // after an earlier failure; once z is false it stays false.
            if (!deleteRecursively(file2) || !z) {
                z = false;
            }
        }
        return z;
    }
}
