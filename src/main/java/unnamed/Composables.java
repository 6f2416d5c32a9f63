/*
 * Static UI and utility helpers whose only shared state is sharedCache. The two composables follow
 * one pattern: open a restart group, pack per-parameter change bits into flags, then either emit
 * nested row and column nodes or skip to the group end, and finally register an update lambda that
 * reruns the call with the same arguments. DrawDialogContent draws its header and then calls
 * DrawLabeledItem twice, shifting its own change bits into the item's slot layout. Of the other
 * helpers, mergeByKey rebuilds a list with keyed replacements, and the three type getters choose
 * between an inline protobuf type and one looked up by id.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class Composables {
    /**
     * Read by isHardwareConfigBlocked, which casts the result of get() to Boolean, so the value it
     * yields must be a non-null Boolean.
     */
    public static final ValueType sharedCache = new ValueType(new PlatformHelper2((byte) 21));

    // Clickable row with an icon, a title, an optional badge and a subtitle.
    public static final void DrawLabeledItem(int iconRes, int changed, int defaults, Composer composer, String title,
            String subtitle, String badge, Function0 onClick, boolean highlighted) {
        // title, subtitle and onClick must be non-null, because getClass throws
        // NullPointerException on null; badge may be null.
        title.getClass();
        subtitle.getClass();
        onClick.getClass();
        composer.startRestartGroup(-835073373);
        // Each tracked parameter gets a 3-bit slot in dirty, set to 4 when the composer reports a
        // change and 2 when not. iconRes sits at bits 1-3, title at bits 4-6 (32 or 16) and
        // subtitle at bits 7-9 (256 or 128), all ORed over the caller's changed bits.
        int dirty = changed | (composer.changed(iconRes) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(subtitle) ? 256 : 128);
        int badgeDefaulted = defaults & 8;
        int dirtyWithBadge;
        String badgeText;
        // When bit 3 of defaults is set, the badge counts as defaulted. Its slot gets 0xc00 (both
        // the 1024 and 2048 bits) without asking the composer, and inside the body the value is
        // replaced by null.
        if (badgeDefaulted != 0) {
            dirtyWithBadge = dirty | 0xc00;
            badgeText = badge;
        } else {
            badgeText = badge;
            dirtyWithBadge = dirty | (composer.changed(badge) ? 2048 : 1024);
        }
        // onClick is compared by instance and lands in the bits 16-18 slot (131072 or 65536).
        // highlighted has no check, so its bits 13-15 slot comes only from the caller's changed.
        int flags = dirtyWithBadge | (composer.changedInstance(onClick) ? 131072 : 65536);
        // The body is skipped only when the masked bits equal 74898: bit 0 clear and the 2, 16,
        // 128, 1024, 8192 and 65536 bits all set. With nothing changed and changed = 0x6000, these
        // sum to exactly 74898, so shouldExecute gets false as its last argument.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (0x12493 & flags) != 74898)) {
            if (badgeDefaulted != 0) {
                badgeText = null;
            }
            Modifier modifierBuilder = Modifier.Companion;
            // The row is full width, padded through the defaults helper, and clipped to an 8-unit
            // rounded shape before the border, clickable and outer padding wrap it.
            Modifier clip = BackgroundModifiers.clip(LayoutModifiers.paddingVerticalHorizontalDefaults$default(
                    LayoutModifiers.fillMaxWidthFraction$default(modifierBuilder, 1.0F), 82.0F, 0.0F, 2),
                    ClipShapes.rounded(8.0F));
            long backgroundColor;
            long borderColor;
            // A highlighted item gets a transparent fill and the theme's highlight color as its
            // border; otherwise both colors come from surface values. Each branch uses its own
            // replace-group keys, so their slots stay apart, and the one endReplaceGroup after the
            // branch closes whichever group is still open.
            if (highlighted) {
                composer.startReplaceGroup(653385582);
                composer.endReplaceGroup();
                backgroundColor = ColorPacking.Transparent;
                composer.startReplaceGroup(653388814);
                borderColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).highlight;
            } else {
                composer.startReplaceGroup(653386797);
                backgroundColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).surface;
                borderColor = StringHelpers.currentTheme(composer, false, 653390029, composer).surface;
            }
            composer.endReplaceGroup();
            // Padding comes after clickable, so the 18 and 13 insets lie inside the clickable area
            // rather than around it.
            Modifier paddingSymmetric = ColorPacking.paddingSymmetric(ClickableModifiers.clickable$default(
                    Arithmetic.border(clip, backgroundColor, borderColor, 0.0F, 12), false, null, null, onClick, 15),
                    18.0F, 13.0F);
            androidx.compose.ui.Alignment.Vertical horizontalCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.START;
            // The outer row, the text column and the title row are each emitted with the same
            // sequence. The sequence starts a reusable node, creates it on first composition or
            // reuses it otherwise, and then sets the measure policy, composition locals, compound
            // key hash and materialized modifier.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasureHelper(start, horizontalCenter, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingSymmetric);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.setValue(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setCompositionContext = ComposeKeys.SET_COMPOSITION_CONTEXT;
            ComposerHelper.setValue(composer, compositionLocalMap, setCompositionContext);
            Integer hashValue = hashCode;
            NodeSetter setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerHelper.setValue(composer, hashValue, setCompositeKeyHash);
            ComposerHelper.applyCompositeKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.setValue(composer, rememberWrapped, setModifier);
            // A leading spacer, then the icon painted from iconRes; flags & 0xe passes only
            // iconRes's change slot to painterResource.
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingHorizontalAll(modifierBuilder, 8.0F));
            ResourcePainter icon = PainterResources.painterResource(iconRes, flags & 0xe, composer);
            long tint = ColorPacking.Unspecified;
            ImageComposable.Image(icon, null, LayoutModifiers.paddingAllRounded(modifierBuilder, 16.0F), tint, composer,
                    3512, 0);
            // Weight 1.0 with fill lets the text column take all the width left after the icon.
            LayoutWeightElement weighted = BundleFactory.weighted(modifierBuilder, 20.0F, composer, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.END, androidx.compose.ui.Alignment.Companion.getStart(),
                    composer, 6);
            int hashCode2 = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.setValue(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.setValue(composer, compositionLocalMap2, setCompositionContext);
            ComposerHelper.set(composer, hashCode2, setCompositeKeyHash);
            ComposerHelper.setValue(composer, rememberWrapped2, setModifier);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = RowLayoutProvider.rowMeasureHelper(start, horizontalCenter, composer, 48);
            int hashCode3 = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.setValue(composer, rowPolicy2, setMeasurePolicy);
            ComposerHelper.setValue(composer, compositionLocalMap3, setCompositionContext);
            ComposerHelper.set(composer, hashCode3, setCompositeKeyHash);
            ComposerHelper.setValue(composer, rememberWrapped3, setModifier);
            long titleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
            long titleSize = SpUnits.sp(16);
            long titleLineHeight = SpUnits.sp(19);
            // flags >> 3 & 0xe moves title's slot from bits 4-6 to bits 1-3, the slot Text reads
            // for its first argument.
            TextComposables.Text(title, null, titleColor, titleSize, androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, 0L, null, titleLineHeight,
                    2, false, 1, 0, null, null, composer, flags >> 3 & 0xe | 0x30c00, 3126, 119762);
            // A null badge, whether passed in or forced by defaults, draws nothing. The key passed
            // to Helpers.divider is the group this endReplaceGroup closes, while the empty branch
            // opens and closes its own key, so both paths keep the groups balanced.
            if (badgeText != null) {
                Helpers.divider(6.0F, 494469526, composer, composer, modifierBuilder);
                long badgeColor = ColorPacking.White;
                long badgeSize = SpUnits.sp(12);
                long badgeLineHeight = SpUnits.sp(16);
                // The badge is white 12sp text on a rounded surfaceVariant background; flags >> 9
                // & 0xe shifts badge's slot from bits 10-12 to bits 1-3.
                TextComposables.Text(badgeText, ColorPacking.paddingSymmetric(PaddingModifiers.background(modifierBuilder,
                        ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).surfaceVariant, ClipShapes.rounded(4.0F)), 6.0F, 2.0F),
                        badgeColor, badgeSize, null, null, 0L, null, badgeLineHeight, 0, false, 0, 0, null, null, composer,
                        flags >> 9 & 0xe | 0xd80, 6, 130032);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(495064385);
                composer.endReplaceGroup();
            }
            // Only two endNode calls follow the three nodes opened above, so the title row has to
            // end in this helper, before the 4-unit gap and the subtitle.
            BuilderAppender.closeNodeWithSpacer(composer, true, modifierBuilder, 4.0F, composer);
            TextComposables.Text(subtitle, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary, SpUnits.sp(13), null,
                    null, 0L, null, SpUnits.sp(18), 0, false, 0, 0, null, null, composer, flags >> 6 & 0xe | 0xc00, 6,
                    130034);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed. The lambda carries the same
        // arguments, with the badge already null if it was defaulted, plus the original changed
        // and defaults values.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LabeledItemUpdate(iconRes, changed, defaults, title, subtitle, badgeText,
                    onClick, highlighted));
        }
    }

    // Dialog body: a header with a close button, followed by two selectable items.
    public static final void DrawDialogContent(String subtitle, int iconRes, String badge, Function0 onClose,
            Function0 onFirstOption, Function0 onSecondOption, Composer composer, int changed) {
        composer.startRestartGroup(-421007723);
        // Six 3-bit slots: subtitle at bits 1-3, iconRes 4-6, badge 7-9, onClose 10-12,
        // onFirstOption 13-15 and onSecondOption 16-18. Every slot tested by the 0x12493 mask is
        // filled here, so the body is skipped when none of the six changed and bit 0 is clear.
        int flags = changed | (composer.changed(subtitle) ? 4 : 2) | (composer.changed(iconRes) ? 32 : 16)
                | (composer.changed(badge) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024)
                | (composer.changedInstance(onFirstOption) ? 16384 : 8192)
                | (composer.changedInstance(onSecondOption) ? 131072 : 65536);
        if (ComposerHelper.shouldExecute(composer, flags & 1, (0x12493 & flags) != 74898)) {
            Modifier modifierBuilder = Modifier.Companion;
            Modifier fillMaxWidth = LayoutModifiers.fillMaxWidthFraction$default(modifierBuilder, 1.0F);
            ProvidableCompositionLocal compositionLocalKey = ThemeDefaults.defaultTheme;
            // The background comes before both paddings, so the surface color also fills the
            // padded area.
            Modifier paddingEdges = ColorPacking.paddingEdges(ColorPacking.paddingSymmetricDefaults$default(
                    PaddingModifiers.background(fillMaxWidth,
                            ((ThemePalette2) composer.consume(compositionLocalKey)).surface, BackgroundShapes.DEFAULT),
                    20.0F, 0.0F, 2), 0.0F, 24.0F, 0.0F, 20.0F, 5);
            androidx.compose.ui.Alignment.Horizontal verticalTop = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical center = ArrangementTop.CENTER;
            // Nodes nest as an outer column for the whole body, a header row, a weighted column
            // for title and subtitle, and inside that a row holding the subtitle and the optional
            // icon.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(center, verticalTop, composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingEdges);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.setValue(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setCompositionContext = ComposeKeys.SET_COMPOSITION_CONTEXT;
            ComposerHelper.setValue(composer, compositionLocalMap, setCompositionContext);
            Integer hashValue = hashCode;
            NodeSetter setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerHelper.setValue(composer, hashValue, setCompositeKeyHash);
            ComposerHelper.applyCompositeKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.setValue(composer, rememberWrapped, setModifier);
            Modifier rowModifier = LayoutModifiers.fillMaxWidthFraction$default(modifierBuilder, 1.0F);
            androidx.compose.ui.Alignment.Vertical horizontalStart = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.START;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasureHelper(start, horizontalStart, composer, 48);
            int hashCode2 = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.setValue(composer, rowPolicy, setMeasurePolicy);
            ComposerHelper.setValue(composer, compositionLocalMap2, setCompositionContext);
            ComposerHelper.set(composer, hashCode2, setCompositeKeyHash);
            // Sets the header row's modifier and returns a weight-1.0 modifier, so the text column
            // takes the width the close button does not use.
            LayoutWeightElement weighted = NodeHelpers.setModifierAndWeight(composer, rememberWrapped2, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(center, verticalTop, composer, 0);
            int hashCode3 = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.setValue(composer, columnPolicy2, setMeasurePolicy);
            ComposerHelper.setValue(composer, compositionLocalMap3, setCompositionContext);
            ComposerHelper.set(composer, hashCode3, setCompositeKeyHash);
            ComposerHelper.setValue(composer, rememberWrapped3, setModifier);
            String title = StringResources.string(2132017284, composer);
            long titleColor = ((ThemePalette2) composer.consume(compositionLocalKey)).textPrimary;
            long titleSize = SpUnits.sp(18);
            long titleLineHeight = SpUnits.sp(21);
            TextComposables.Text(title, null, titleColor, titleSize, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, titleLineHeight,
                    0, false, 0, 0, null, null, composer, 199680, 6, 130002);
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(modifierBuilder, 3.0F));
            androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = RowLayoutProvider.rowMeasureHelper(start, androidx.compose.ui.Alignment.Companion.getCenterVertically(),
                    composer, 48);
            int hashCode4 = composer.getCompoundKeyHash();
            PlatformHelperDateFormat3 compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.setValue(composer, rowPolicy2, setMeasurePolicy);
            ComposerHelper.setValue(composer, compositionLocalMap4, setCompositionContext);
            ComposerHelper.set(composer, hashCode4, setCompositeKeyHash);
            ComposerHelper.setValue(composer, rememberWrapped4, setModifier);
            TextComposables.Text(subtitle, null, ((ThemePalette2) composer.consume(compositionLocalKey)).textSecondary,
                    SpUnits.sp(12), null, null, 0L, null, SpUnits.sp(16), 0, false, 0, 0, null, null, composer,
                    flags & 0xe | 0xc00, 6, 130034);
            // An iconRes of 0 skips the icon and its painterResource lookup. The group closed here
            // is the one keyed through Helpers.divider, as with the badge.
            if (iconRes != 0) {
                Helpers.divider(4.0F, -1558802462, composer, composer, modifierBuilder);
                ResourcePainter icon = PainterResources.painterResource(iconRes, flags >> 3 & 0xe, composer);
                long tint = ColorPacking.Unspecified;
                ImageComposable.Image(icon, null, LayoutModifiers.paddingAllRounded(modifierBuilder, 18.0F), tint,
                        composer, 3512, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1558434399);
                composer.endReplaceGroup();
            }
            // These close the subtitle row and the text column, so the close icon below sits in
            // the header row after the weighted column.
            composer.endNode();
            composer.endNode();
            ResourcePainter closeIcon = PainterResources.painterResource(2131231716, 0, composer);
            long closeTint = ColorPacking.Unspecified;
            // The clip comes before clickable, so the click indication is drawn inside the circle.
            ImageComposable.Image(closeIcon, null, ClickableModifiers.clickable$default(BackgroundModifiers.clip(
                    LayoutModifiers.paddingAllRounded(modifierBuilder, 26.0F), ClipShapes.CIRCLE), false, null, null,
                    onClose, 15), closeTint, composer, 3128, 0);
            BuilderAppender.closeNodeWithSpacer(composer, true, modifierBuilder, 10.0F, composer);
            String firstTitle = StringResources.string(2132020121, composer);
            String firstSubtitle = StringResources.string(2132020122, composer);
            // Shifting by 3 moves each slot up one position, onto DrawLabeledItem's layout. For
            // example, a changed onFirstOption sets 16384 (bit 14); after << 3 it becomes 131072,
            // the changed value of the onClick slot, which the 0x70000 mask keeps. 0x6000 fills
            // the highlighted slot, and defaults 8 makes this item's badge null.
            int shiftedFlags = flags << 3;
            DrawLabeledItem(2131232206, shiftedFlags & 0x70000 | 0x6000, 8, composer, firstTitle, firstSubtitle, null,
                    onFirstOption, true);
            // shiftedFlags & 0x1c00 moves badge from bits 7-9 to bits 10-12, the item's badge
            // slot. onSecondOption is already at bits 16-18, so flags & 0x70000 passes it
            // unshifted, and defaults 0 keeps the badge argument.
            DrawLabeledItem(2131232205, shiftedFlags & 0x1c00 | 0x6000 | flags & 0x70000, 0, composer,
                    BuilderAppender.label(10.0F, 2132020119, composer, composer, modifierBuilder),
                    StringResources.string(2132020120, composer), badge, onSecondOption, true);
            Helpers.spacer(modifierBuilder, 40.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DialogUpdate(subtitle, iconRes, badge, onClose, onFirstOption, onSecondOption,
                    changed));
        }
    }

    /**
     * Empty input yields a no-op listener, and a single listener is returned as is without
     * wrapping. Two or more are wrapped in a composite over the Arrays.asList view, which is
     * fixed-size and backed by the varargs array.
     */
    public static SessionListener combineAll(SessionListener... sessionListeners) {
        List asList = Arrays.asList(sessionListeners);
        return asList.isEmpty() ? new NoOpSessionListener() : asList.size() == 1 ? (SessionListener) asList.get(0) : new CompositeListener(asList);
    }

    // Keeps the order of the first list, replacing items whose key also occurs in the second list,
    // then appends the items of the second list whose keys were not seen.
    public static final ArrayList mergeByKey(List list, List list2, Function1 function1) {
        // Both lists must be non-null. For example, with letter keys, list [a1, b1] and list2 [b2,
        // c2] give [a1, b2, c2].
        list.getClass();
        list2.getClass();
        // The lookup map is sized from list2 but never below 16.
        int capacityFor = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(list2, 10));
        int i = capacityFor < 16 ? 16 : capacityFor;
        LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        // A later item of list2 overwrites an earlier one with the same key, so the last one wins
        // as the replacement; the append loop below still adds every unseen item, duplicates
        // included.
        for (Object obj2 : list2) {
            linkedHashMap.put(function1.invoke(obj2), obj2);
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int size = list.size();
        int size2 = list2.size() + size;
        ArrayList arrayList = new ArrayList(size2);
        for (Object obj3 : list) {
            Object invoke = function1.invoke(obj3);
            linkedHashSet.add(invoke);
            Object obj4 = linkedHashMap.get(invoke);
            // If the list2 item is null or its key is absent from the map, the original stays,
            // since get returns null in both cases.
            if (obj4 != null) {
                obj3 = obj4;
            }
            arrayList.add(obj3);
        }
        // The key function runs again on each item of list2, so it must return equal keys on
        // repeated calls for the seen check to match.
        for (Object obj5 : list2) {
            if (!linkedHashSet.contains(function1.invoke(obj5))) {
                arrayList.add(obj5);
            }
        }
        return arrayList;
    }

    // On API 34, hardware bitmap decoding is gated by the cached flag.
    public static boolean isHardwareConfigBlocked(BitmapFactory.Options options) {
        // The conditions short-circuit, so sharedCache is read only on API 34 with a HARDWARE
        // config; a null cached value would fail on unboxing.
        return Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE && ((Boolean) sharedCache.get()).booleanValue();
    }

    public static final TypeProto getFunctionReturnType(FunctionProto functionProto, FlowPipeline flowPipeline) {
        functionProto.getClass();
        flowPipeline.getClass();
        // Bit 8 of flags means the type is stored inline, and bit 16 means only its id is,
        // resolved through flowPipeline.typeAt. The inline type wins when both are set; for
        // example, flags 24 returns returnType without touching the table.
        int i = functionProto.flags;
        if ((i & 8) == 8) {
            TypeProto typeProto = functionProto.returnType;
            typeProto.getClass();
            return typeProto;
        }
        if ((i & 16) == 16) {
            return flowPipeline.typeAt(functionProto.returnTypeId);
        }
        // With neither bit set, the absence is logged and null is returned, so callers must accept
        // null.
        Logger3.info("No returnType in ProtoBuf.Function");
        return null;
    }

    public static final TypeProto getPropertyReturnType(PropertyProto propertyProto, FlowPipeline flowPipeline) {
        propertyProto.getClass();
        // Same bit layout as for functions; here flowPipeline has no upfront check and is used
        // only on the id branch.
        int i = propertyProto.flags;
        if ((i & 8) == 8) {
            TypeProto typeProto = propertyProto.returnType;
            typeProto.getClass();
            return typeProto;
        }
        if ((i & 16) == 16) {
            return flowPipeline.typeAt(propertyProto.returnTypeId);
        }
        Logger3.info("No returnType in ProtoBuf.Property");
        return null;
    }

    public static final TypeProto getValueParameterType(ValueParameterProto valueParameterProto, FlowPipeline flowPipeline) {
        valueParameterProto.getClass();
        flowPipeline.getClass();
        // Value parameters use bits 4 and 8 instead of 8 and 16: bit 4 for the inline type, bit 8
        // for an id resolved through flowPipeline.
        int i = valueParameterProto.flags;
        if ((i & 4) == 4) {
            TypeProto typeProto = valueParameterProto.type;
            typeProto.getClass();
            return typeProto;
        }
        if ((i & 8) == 8) {
            return flowPipeline.typeAt(valueParameterProto.typeId);
        }
        Logger3.info("No type in ProtoBuf.ValueParameter");
        return null;
    }
}
