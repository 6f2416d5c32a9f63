/*
 * Static Jetpack Compose helpers plus a few collection and matrix utilities. dashedBorder draws a
 * dashed outline through a canvas modifier and keeps its drawer in the composer's remembered slot.
 * collectibleCard emits a nested column, box and row node tree for a card: an image header, a
 * title and hex banner row, and a footer that reuses dashedBorder. Both composables open a restart
 * group first and, after closing it, register a restart object with the returned scope. The
 * remaining methods are plain utilities, and the two static fields are shared by every caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract and made only of static members, so it is used through the class name and never
 * instantiated directly.
 */
public abstract class ComposeUtils {

    /**
     * Composable that draws a dashed border over the modifier's area. Whenever bit 1 of changed is
     * clear, the color, corner radius and dash pattern passed in are replaced by the defaults in
     * the body.
     */
    public static final void dashedBorder(long color, float cornerRadius, float[] dashPattern, Modifier modifier, Composer composer, int changed) {
        // Throws NullPointerException at once for a null modifier, before any composer group is
        // opened.
        modifier.getClass();

        composer.startRestartGroup(1543558314);
        // OR-ing in 1200 sets the bits 1024, 128, 32 and 16 on top of the caller's flags before
        // the skip test.
        int dirty = changed | 1200;
        // With changed = 8194 (bits 8192 and 2, bit 1 clear), dirty & 9363 is 1024+128+16+8192+2 =
        // 9362, so the helper receives false and the else branch skips the whole body.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 9363) != 9362)) {
            composer.startDefaults();
            // Defaults are kept only when bit 1 of changed is set and the composer reports them
            // valid; any other call falls through and overwrites all three parameters.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                color = DpValue.color(4290494147L);
                dashPattern = new float[]{15.0f, 15.0f};
                cornerRadius = 6.0f;
            }
            composer.endDefaults();
            // The bitwise | makes both changed calls run every time, because each one reads and
            // records its own slot and skipping one would misalign later slots. Color is not
            // compared, so a new color alone reuses the cached drawer.
            boolean invalid = composer.changedInstance(dashPattern) | composer.changed(cornerRadius);
            Object cached = composer.rememberedValue();
            // Comparing with androidx.compose.runtime.Composer.Companion.getEmpty() catches the first composition, when no value has
            // been remembered yet.
            if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The drawer captures color, dashes and radius at creation time; it is stored in
                // the remembered slot so later compositions reuse it until the dashes or radius
                // change.
                Object created = new DashedBorderDrawer(color, dashPattern, cornerRadius);
                composer.updateRememberedValue(created);
                cached = created;
            }
            // The cached drawer is handed to the canvas helper as its one-argument draw function.
            RandomFactory.canvas(modifier, (Function1) cached, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // The dash array is captured after the defaults step, so the restart object receives
        // whatever array the body last assigned.
        float[] dashesCopy = dashPattern;
        // endRestartGroup returns null when the runtime keeps no recompose scope for this group,
        // so a restart object is registered only when a scope exists.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DashedBorderRestart(color, cornerRadius, dashesCopy, modifier, changed));
        }
    }

    /**
     * Composable that builds a card for one collectible from its bitmap, hex code and info record.
     * isSelected fades the top-right button, and onOpenUrl is invoked when that button is clicked.
     */
    public static final void collectibleCard(Modifier modifier, Bitmap iconBitmap, String hexCode, TransferInfo collectibleInfo, boolean isSelected, Function0 onOpenUrl, Composer composer, int changed) {
        Modifier modifier2;
        // Each getClass call throws NullPointerException for a null argument before composition
        // starts; iconUrl is read once here and reused for the text icon and the badge request.
        modifier.getClass();
        iconBitmap.getClass();
        hexCode.getClass();
        collectibleInfo.getClass();
        String iconUrl = collectibleInfo.iconUrl;
        onOpenUrl.getClass();
        composer.startRestartGroup(853895384);
        // Each parameter gets its own bit pair in dirty: the higher bit when the composer reports
        // it changed, the lower bit when not. For example, an unchanged modifier adds 2 and a
        // changed one adds 4.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(iconBitmap) ? 32 : 16) | (composer.changed(hexCode) ? 256 : 128) | (composer.changedInstance(collectibleInfo) ? 2048 : 1024) | (composer.changed(isSelected) ? 16384 : 8192) | (composer.changedInstance(onOpenUrl) ? 131072 : 65536);
        // With changed = 0 and no parameter changed, dirty is 2+16+128+1024+8192+65536 = 74898 and
        // the masked value equals 74898, so the body is skipped. Any changed parameter breaks that
        // equality.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 74899) != 74898)) {
            // Each layout node below follows one pattern: take the measure policy, key hash and
            // local map, materialize the modifier, then create or reuse the node and push those
            // values into it through the setters.
            androidx.compose.ui.layout.MeasurePolicy columnMeasure = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash = composer.getCompoundKeyHash();
            ComposeProperty cr = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = modifier;
            Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier3);
            // A single node constructor is fetched once and passed to every createNode call in
            // this method.
            kotlin.jvm.functions.Function0 cr2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // While inserting, the composer builds a fresh node; during recomposition it reuses
            // the node already at this position.
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnMeasure, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr, ComposeKeys.localMapSetter);
            ComposerHelper.set(composer, Integer.valueOf(hash), ComposeKeys.keyHashSetter);
            ComposeNodeOps.applyKeyHash(composer);
            ComposerHelper.set(composer, modifier4, ComposeKeys.modifierSetter);

            // The inner box stacks its children in call order, so the second image or text icon
            // below is drawn over the first remote image.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hash2 = composer.getCompoundKeyHash();
            ComposeProperty cr3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, BrandColors.none);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy2, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr3, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash2, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier5, ComposeKeys.modifierSetter);

            String symbolText = collectibleInfo.symbol;
            Modifier imageModifier = GeneralUtils.applyFloatFilter(DimensionHelper.fillMaxWidthFraction(BrandColors.none, 1.0f), 1.0f);
            // The resource id passed here depends on isTextType, and the same test then picks
            // which overlay follows in its own replace group.
            AssetIcon.RemoteImage(symbolText, collectibleInfo.isTextType() ? 2131231118 : 2131231842, imageModifier, null, composer, 384, 8);
            // Each branch sits in its own replace group with a distinct key, so switching between
            // the text icon and the remote image replaces that content rather than reusing the
            // other branch's slots.
            if (collectibleInfo.isTextType()) {
                composer.startReplaceGroup(1513230229);
                String symbol = collectibleInfo.symbol;
                TextAssetIcon.draw(384, composer, GeneralUtils.applyFloatFilter(DimensionHelper.fillMaxWidthFraction(BrandColors.none, 1.0f), 1.0f), iconUrl, symbol);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1513494039);
                AssetIcon.RemoteImage(collectibleInfo.symbol, 2131231842, GeneralUtils.applyFloatFilter(DimensionHelper.fillMaxWidthFraction(BrandColors.none, 1.0f), 1.0f), null, composer, 384, 8);
                composer.endReplaceGroup();
            }

            androidx.compose.ui.Alignment align = androidx.compose.ui.Alignment.Companion.getTopEnd();
            // Alpha is 0 when selected and 1 otherwise; the button box is still composed in both
            // cases and only its opacity changes.
            Modifier alphaModifier = BigIntegers.alpha(BrandColors.none, isSelected ? 0.0f : 1.0f);
            Modifier alignedModifier = TriggerFactory.INSTANCE.applyTrigger(alphaModifier, align);
            modifier2 = DpValue.padding(alignedModifier, 0.0f, 11.0f, 9.0f, 0.0f, 9);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy4 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hash3 = composer.getCompoundKeyHash();
            ComposeProperty cr4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy4, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr4, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash3, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier6, ComposeKeys.modifierSetter);

            // The clickable icon lives inside the top-end aligned box, which is laid over the
            // header image.
            Modifier buttonPadding = DpValue.paddingAll(BrandColors.none, 2.0f);
            // the click action is only rebuilt when the callback parameter changed
            boolean invalid = (dirty & 458752) == 131072;
            // The mask 458752 covers the three onOpenUrl bits (65536, 131072, 262144); invalid is
            // true only when exactly 131072, the changed bit, is set, or on first composition.
            Object cachedAction = composer.rememberedValue();
            if (invalid || cachedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object action = new WrappedAction(onOpenUrl, (byte) 5);
                composer.updateRememberedValue(action);
                cachedAction = action;
            }
            // The remembered wrapper, not onOpenUrl itself, is the click action, so the clickable
            // modifier receives the same object across recompositions until the callback changes.
            Modifier clickableModifier = ClickableModifiers.clickable(buttonPadding, false, null, null, (Function0) cachedAction, 15);
            ColorScheme2.drawStyledBlock(VectorPainter.fromResource(2131231812, 0, composer), null, clickableModifier, null, null, 0.0f, null, composer, 56, 120);
            // These two endNode calls close the button box and then the header box opened before
            // it.
            composer.endNode();
            composer.endNode();

            // The row with 20 of padding holds the text column on the left and the image box on
            // the right.
            Modifier rowPadding = DpValue.paddingAll(BrandColors.none, 20.0f);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy6 = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int hash4 = composer.getCompoundKeyHash();
            ComposeProperty cr5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier7 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy6, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr5, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash4, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier7, ComposeKeys.modifierSetter);

            // The text column takes the row's remaining width through weight 1 and has a fixed
            // height of 110, so the weighted spacer inside it pushes the hex banner to the bottom.
            Modifier weightedModifier = PreferenceReader.weight(1.0f, true, DimensionHelper.height(BrandColors.none, 110.0f));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy8 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash5 = composer.getCompoundKeyHash();
            ComposeProperty cr6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier8 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightedModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy8, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr6, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash5, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier8, ComposeKeys.modifierSetter);

            // A null name is shown as an empty title rather than passed to the text composable.
            String title = collectibleInfo.name;
            if (title == null) {
                title = "";
            }
            TextComposables.text(title, null, TextColors.primary, SpUnits.sp(18), null, null, 0, null, 0, 0, false, 2, 0, null, null, composer, 3456, 3072, 122866);
            LoadingIndicator.spacer(composer, DimensionHelper.height(BrandColors.none, 8.0f));
            Long tokenId = collectibleInfo.timestamp;

            // A null tokenId shows an empty string; otherwise it is prefixed with "#", so 42
            // becomes "#42".
            TextComposables.text((tokenId == null) ? "" : "#" + tokenId, null, DpValue.color(4290494147L), SpUnits.sp(12), null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            LoadingIndicator.spacer(composer, new LayoutWeightElement(1.0f, true));
            Modifier bannerWidth = DimensionHelper.width(BrandColors.none, 132.0f);
            Modifier modifier9 = DimensionHelper.height(bannerWidth, 30.0f);
            // The hexCode bits (128 or 256) are shifted down into the first parameter's slot: a
            // changed hexCode gives 256 >> 6 = 4, & 14 keeps 4, and | 48 makes 52.
            ComposeHelpersKt.drawHexBanner(hexCode, modifier9, composer, ((dirty >> 6) & 14) | 48);
            composer.endNode();
            LoadingIndicator.spacer(composer, DimensionHelper.width(BrandColors.none, 8.0f));

            // The right-hand box draws the 110-sized bitmap first and then the 24x24 badge
            // centered over it.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy10 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int hash6 = composer.getCompoundKeyHash();
            ComposeProperty cr7 = composer.getCurrentCompositionLocalMap();
            Modifier modifier10 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, BrandColors.none);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy10, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr7, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash6, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier10, ComposeKeys.modifierSetter);
            ColorScheme2.bindStyledContent(new ContentBlock(iconBitmap), null, DimensionHelper.size(BrandColors.none, 110.0f), composer);
            // Reading the Android context from LocalContext makes this composable depend on that
            // local; the request built with it loads iconUrl with the transformation applied.
            Object context = composer.consume(LocalContext.provider);
            RequestBuilder3 request = new RequestBuilder3((Context) context);
            request.model = iconUrl;
            RequestSetup.apply(request, new ImageTransformation());
            Modifier badgeSize = DimensionHelper.height(DimensionHelper.width(BrandColors.none, 24.0f), 24.0f);
            Modifier centeredBadge = TriggerFactory.INSTANCE.applyTrigger(badgeSize, androidx.compose.ui.Alignment.Companion.getCenter());
            // The badge is clipped with a corner size of 4 and gets a fallback resource id passed
            // alongside the built request.
            AssetIcon.ThemedImage(request.build(), 2131231843, PaddingModifier.clip(centeredBadge, DpSpacing.of(4.0f)), null, composer, 0, 8);
            composer.endNode();
            composer.endNode();

            // The footer column has 20 of horizontal padding and contains the dashed divider and
            // the source row.
            Modifier footerPadding = DpValue.paddingSymmetric(BrandColors.none, 20.0f, 0.0f, 2);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy12 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash7 = composer.getCompoundKeyHash();
            ComposeProperty cr8 = composer.getCurrentCompositionLocalMap();
            Modifier modifier11 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, footerPadding);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy12, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr8, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash7, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier11, ComposeKeys.modifierSetter);
            // changed = 24582 has bit 1 clear, so dashedBorder replaces the zero color, zero
            // radius and null dashes with its own defaults before drawing.
            dashedBorder(0L, 0.0f, null, DimensionHelper.fillMaxWidthFraction(BrandColors.none, 1.0f), composer, 24582);
            LoadingIndicator.spacer(composer, DimensionHelper.height(BrandColors.none, 20.0f));

            // The footer row holds the two-line label column, a weighted spacer and a trailing
            // icon.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy14 = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int hash8 = composer.getCompoundKeyHash();
            ComposeProperty cr9 = composer.getCurrentCompositionLocalMap();
            Modifier modifier12 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, BrandColors.none);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy14, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr9, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash8, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier12, ComposeKeys.modifierSetter);
            // The label column is fixed at a height of 36, and a weighted spacer between its two
            // texts pushes the second text to the bottom.
            Modifier modifier13 = DimensionHelper.height(BrandColors.none, 36.0f);

            androidx.compose.ui.layout.MeasurePolicy measurePolicy16 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash9 = composer.getCompoundKeyHash();
            ComposeProperty cr10 = composer.getCurrentCompositionLocalMap();
            Modifier modifier14 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier13);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(cr2);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy16, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, cr10, ComposeKeys.localMapSetter);
            PreferenceReader.setCompositeKeyHash(hash9, composer, ComposeKeys.keyHashSetter, composer);
            ComposerHelper.set(composer, modifier14, ComposeKeys.modifierSetter);
            TextComposables.text("Sample Gallery", null, TextColors.primary, SpUnits.sp(15), null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            LoadingIndicator.spacer(composer, new LayoutWeightElement(1.0f, true));

            TextComposables.text("gallery.example", null, DpValue.color(4290494147L), SpUnits.sp(12), null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            composer.endNode();
            LoadingIndicator.spacer(composer, new LayoutWeightElement(1.0f, true));

            // No modifier is passed, so this icon is laid out with the defaults chosen by the
            // flags argument.
            ColorScheme2.drawStyledBlock(VectorPainter.fromResource(2131231727, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124);
            BuilderAppender.endWithSpacer(composer, true, BrandColors.none, 20.0f, composer);
            composer.endNode();
            composer.endNode();

        } else {
            composer.skipToGroupEnd();
        }
        // Registering the restart object lets the runtime rerun the card with the same arguments
        // and original changed flags when the scope is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CollectibleCardRestart(modifier, iconBitmap, hexCode, collectibleInfo, isSelected, onOpenUrl, changed));
        }
    }

    // Removes every element of the collection from the set; iterates the set instead when the collection is a larger set.
    public static boolean removeAll(BackedSet set, Collection collection) {
        collection.getClass();
        // A counted collection is reduced to its distinct elements first, so an element present
        // several times is tested only once.
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).distinctElements();
        }
        // Example: a set of size 3 and a Set argument of size 100 gives 3 contains checks instead
        // of 100 removals. A non-Set argument is never taken this way, because its contains may be
        // slow.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            boolean removed = false;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (collection.contains(next)) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        // True when at least one element was removed; an empty collection returns false without
        // touching the set.
        boolean z = false;
        for (Object element : collection) {
            z |= set.remove(element);
        }
        return z;
    }

    /**
     * True only for a 4x4 identity matrix in the first 16 floats, with 1 at indices 0, 5, 10 and
     * 15 and exact 0 elsewhere.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        // Arrays shorter than 16 return false instead of indexing out of bounds; in longer arrays,
        // values after index 15 are ignored.
        if (matrix.length < 16) {
            return false;
        }
        // Exact float comparison: -0.0f counts as 0, while any NaN or rounding residue such as
        // 0.9999999f makes the result false.
        return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    /**
     * Returns the Android View that owns the layout node holding this modifier node.
     */
    public static final View requireView(ContentBase contentBase) {
        // Only attached nodes are accepted; a detached node is reported as an illegal state. The
        // cast to Node throws ClassCastException for other content types.
        if (!((Node) contentBase).node.isAttached) {
            Errors.illegalState("Cannot get View because the Modifier node is not currently attached.");
        }
        // The owner of the required layout node is cast to View, so an owner that is not a View
        // throws ClassCastException.
        return (View) ViewLookup.owner(ComposeLayoutUtils.requireLayoutNode(contentBase));
    }

    // Sum of element hash codes, null elements counting as 0.
    public static int hashSum(Set set) {
        // The int sum wraps on overflow, which matches the usual Set hashCode rule. For example,
        // {"a", null} gives 97 + 0 = 97, and an empty set gives 0.
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    /**
     * One shared instance created when the class loads, so every caller receives the same object.
     */
    public static final Placeholder placeholder = new Placeholder();

    /**
     * Starts as null and is publicly writable; this class neither reads nor assigns it after
     * initialization.
     */
    public static CacheEntry cache = null;

}
