/*
 * Groups several unrelated static helpers. toLinear and toSrgb apply the sRGB transfer curve in
 * each direction, and blendColor uses them to mix two ARGB colors in linear light. The composable
 * functions build a screen as a tree of layout nodes: AuthenticationContent lays out a root column
 * holding a header row and a body column, whose cards come from ContentSlot, and it adds
 * EmptyStateContent only when mode is null; LabeledItem draws a clickable label row. Each
 * composable opens a restart group, skips when its change flags show nothing new, and registers a
 * block to rerun itself. The remaining methods pack ints and longs into byte arrays in either byte
 * order, and toResult maps an ApiResponse to its body or to a failure.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.res.Configuration;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ColorUtils {
    public static final ComposableLambdaImpl FooterComposable;
    public static final ComposableLambdaImpl HeaderComposable;

    static {
        ContentLambda footerContent = new ContentLambda((byte) 21);
        FooterComposable = new ComposableLambdaImpl(113452525, false, footerContent);
        ContentLambda headerContent = new ContentLambda((byte) 22);
        HeaderComposable = new ComposableLambdaImpl(-1692050770, false, headerContent);
    }

    /**
     * Decodes one sRGB channel in 0..1 to linear light. At or below 0.04045 the curve is the
     * straight segment value / 12.92; above it the result is ((value + 0.055) / 1.055) raised to
     * 2.4. For example, 0.5 gives (0.555 / 1.055)^2.4, about 0.214.
     */
    public static float toLinear(float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        }
        return (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of toLinear. Up to 0.0031308 it multiplies by 12.92; above that it computes 1.055 ×
     * value^(1/2.4) − 0.055, where 0.41666… is 1/2.4. Feeding back 0.214 yields about 0.5, so the
     * two functions round-trip within float error.
     */
    public static float toSrgb(float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        }
        return (float) (Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Emits the whole screen in one restart group. It folds each argument's change state into
     * dirty, then either rebuilds the node tree or skips to the end of the group, and finally
     * registers a block that reruns it with the same arguments. Nodes nest as a root column, a
     * header row holding a title column and an icon button, and then a body column with stacked
     * cards. Every startReusableNode is closed by one endNode in reverse order, so adding or
     * removing a child means keeping those pairs balanced.
     */
    public static final void AuthenticationContent(
            String mode,
            String deviceLabel,
            int pinLength,
            int maxPinLength,
            Function1 onPinDigit,
            Function0 onBackspace,
            Function0 onForgot,
            Function0 onHint,
            Function0 onLock,
            Function0 onMore,
            Composer composer,
            int changed) {
        // getClass on each callback throws NullPointerException at once if any was passed null,
        // before any group is opened.
        onPinDigit.getClass();
        onBackspace.getClass();
        onForgot.getClass();
        onHint.getClass();
        onLock.getClass();
        onMore.getClass();
        composer.startRestartGroup(283076797);
        // Each parameter owns a three-bit slot starting at bit 3i+1. composer.changed sets 4 << 3i
        // when the value differs from the last composition and 2 << 3i when it is the same. For
        // example, mode uses 4 or 2, deviceLabel uses 32 or 16, and onMore, the tenth, uses
        // 536870912 or 268435456. Bits already present in the caller's changed are kept by the OR.
        int dirty = changed | (composer.changed(mode) ? 4 : 2) | (composer.changed(deviceLabel) ? 32 : 16)
                | (composer.changed(pinLength) ? 256 : 128) | (composer.changed(maxPinLength) ? 2048 : 1024)
                | (composer.changedInstance(onPinDigit) ? 16384 : 8192) | (composer.changedInstance(onBackspace) ? 131072 : 65536)
                | (composer.changedInstance(onForgot) ? 1048576 : 524288) | (composer.changedInstance(onHint) ? 8388608 : 4194304)
                | (composer.changedInstance(onLock) ? 67108864 : 33554432) | (composer.changedInstance(onMore) ? 536870912 : 268435456);
        // 0x12492493 keeps bit 0 and the two low bits of every slot. 306783378 is the sum of all
        // ten "same" values, so the comparison is false only when nothing changed and bit 0 is
        // clear. With changed = 0 and equal arguments, dirty equals 306783378 exactly and the
        // second argument is false.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // Reads the density and the top system-bar inset inside their own replace group. It
            // then converts the inset from pixels to dp so it can be subtracted from
            // screenHeightDp below.
            composer.startReplaceGroup(1453873000);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.LOCAL_DENSITY);
            WeakHashMap viewMap = InsetsHolder.viewMap;
            float topInset = density.toDp(NameConstants.current(composer).systemBars.getTop(density));
            composer.endReplaceGroup();
            Modifier base = Modifier.Companion;
            // Fills the screen height below the top inset and a 56dp bar
            Modifier rootModifier = PaddingModifiers.background(
                    LayoutModifiers.height(LayoutModifiers.fillMaxWidth(base, 1.0F),
                            ((Configuration) composer.consume(AlignmentHolder.configuration)).screenHeightDp - topInset - 56.0F),
                    ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.TOP;
            androidx.compose.ui.layout.MeasurePolicy rootPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int rootKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // This node pattern repeats for every layout below. It opens a reusable node, creates
            // it when the composer is inserting or reuses the existing one otherwise, then sets
            // the measure policy, composition locals, key hash and modifier in the same order each
            // time.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, rootPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposerHelper.set(composer, rootLocals, setLocalMap);
            Integer rootKeyHashValue = rootKeyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, rootKeyHashValue, setKeyHash);
            ComposerHelper.applyKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, rootWrapped, setModifier);
            // Header row: full width, 70dp tall, padded with the values 20, 0, 8 and 0, with
            // children centered vertically and packed from the start.
            Modifier headerModifier = ColorPacking.paddingWithMask(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(base, 1.0F), 70.0F),
                    20.0F, 0.0F, 8.0F, 0.0F, 10);
            SizeValue centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The header node's modifier is not set here. setModifierWithWeight below receives
            // setModifier for it and returns the weight-1 element that becomes the title column's
            // modifier, so the title takes the width the icon button leaves free.
            ComposerHelper.set(composer, headerPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, headerLocals, setLocalMap);
            ComposerHelper.set(composer, headerKeyHash, setKeyHash);
            LayoutWeightElement titleWeight = NullChecks.setModifierWithWeight(composer, headerWrapped, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy titlePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int titleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, titleWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, titlePolicy, setMeasurePolicy);
            ComposerHelper.set(composer, titleLocals, setLocalMap);
            ComposerHelper.set(composer, titleKeyHash, setKeyHash);
            ComposerHelper.set(composer, titleWrapped, setModifier);
            // Logo and title text form the title column's content. dirty & 0x7e hands titleBlock
            // the slots of mode and deviceLabel (bits 1 through 6), so it can skip on its own.
            SectionHelper.logo(0, composer);
            SectionHelper.titleBlock(mode, deviceLabel, composer, dirty & 0x7e);
            composer.endNode();
            // dirty >> 27 & 0xe moves onMore's slot from bits 28 to 30 down to bits 1 to 3, which
            // is the slot of iconButton's first parameter.
            PerpsUi.iconButton(onMore, null, false, Utf8Codec.decoderFactory, composer, dirty >> 27 & 0xe | 0x6000, 14);
            // Closes the header row; the title column was closed just above.
            composer.endNode();
            // The body column takes the remaining height through a weight of 1 without forcing
            // fill. It stretches to full width and is padded 16, 10, 16 and 30.
            Modifier bodyModifier = ColorPacking.padding(
                    UiHelpers4.applyOrientedModifiers(LayoutModifiers.fillMaxWidth(new LayoutWeightElement(1.0F, false), 1.0F),
                            UiHelpers4.rememberCallback(composer), true),
                    16.0F, 10.0F, 16.0F, 30.0F);
            androidx.compose.ui.layout.MeasurePolicy bodyPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int bodyKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, bodyPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, bodyLocals, setLocalMap);
            ComposerHelper.set(composer, bodyKeyHash, setKeyHash);
            ComposerHelper.set(composer, bodyWrapped, setModifier);
            // Each card is drawn by ContentSlot, and rememberLambda keeps each lambda under its
            // own key. The select card sees pinLength, maxPinLength and onPinDigit; the next card
            // sees onHint and onLock.
            ContentSlot(ComposableLambdas.rememberLambda(-76487396, new SelectLambda(pinLength, maxPinLength, onPinDigit, (byte) 1), composer), composer, 6);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 10.0F));
            ContentSlot(ComposableLambdas.rememberLambda(40225171, new ActionLambda(onHint, onLock, (byte) 11), composer), composer, 6);
            // When mode is null, the body gains a backspace card and the empty-state card for
            // onForgot; dirty >> 18 & 0xe shifts onForgot's slot, bits 19 to 21, into the callee's
            // first slot. The else branch still opens an empty group under its own key, so each
            // case has a distinct group.
            if (mode == null) {
                composer.startReplaceGroup(-2043349019);
                LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 10.0F));
                ContentSlot(ComposableLambdas.rememberLambda(1552542391, new CallbackLambda(onBackspace, (byte) 14), composer), composer, 6);
                LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 36.0F));
                EmptyStateContent(onForgot, composer, dirty >> 18 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2043053031);
                composer.endReplaceGroup();
            }
            // The two endNode calls close the body column and then the root column.
            composer.endNode();
            composer.endNode();
        } else {
            // Nothing relevant changed, so the previous output for this group is kept as it is.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when this call can be recomposed. The block
        // captured there holds the original arguments and the caller's changed value, not dirty,
        // so a rerun computes the flags again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeBlock(mode, deviceLabel, pinLength, maxPinLength, onPinDigit, onBackspace, onForgot, onHint, onLock, onMore, changed));
        }
    }

    /**
     * Wraps any content in a full-width card clipped to a 13dp rounded shape, with the card
     * background and theme border color, laid out as a column aligned to the start. Only bits 0
     * and 1 of changed feed the skip check. The callers here pass 6, which makes (changed & 3) !=
     * 2 false, so whether the body runs is left to ComposerHelper.shouldExecute.
     */
    public static final void ContentSlot(ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-1935299966);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            Modifier cardModifier = Arithmetic.outlined(
                    BackgroundModifiers.clip(LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0F), ClipShapes.rounded(13.0F)),
                    Color2.CARD_BACKGROUND, ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).cardBorder, 13.0F, 4);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
            Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            ComposerHelper.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, compositionContext1, ComposeKeys.SET_LOCAL_MAP);
            ComposerHelper.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposerHelper.applyKeyHash(composer);
            ComposerHelper.set(composer, wrapped, ComposeKeys.SET_MODIFIER);
            // The content receives 6 as its own change flags, the same value the callers of this
            // method pass.
            content.invoke(composer, Integer.valueOf(6));
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block keeps the content lambda and the original changed value.
            scope.updateScope(new SlotLambda(content, changed, (byte) 21));
        }
    }

    /**
     * Draws one clickable row: a label that takes the free width, an optional value in the
     * secondary color, and a 30dp trailing icon tinted ICON_TINT. Bit 1 of defaultMask (value 2)
     * marks value as omitted. Its dirty slot is then fixed at 0x30 instead of being compared, and
     * inside the body it is treated as null, so no value text is drawn.
     */
    public static final void LabeledItem(
            String nextLabel,
            String value,
            Function0 onClick,
            Composer composer,
            int changed,
            int defaultMask) {
        composer.startRestartGroup(1379777786);
        int dirty = changed | (composer.changed(nextLabel) ? 4 : 2);
        int valueDefaulted = defaultMask & 2;
        int dirtyWithValue;
        String currentValue;
        if (valueDefaulted != 0) {
            dirtyWithValue = dirty | 0x30;
            currentValue = value;
        } else {
            currentValue = value;
            dirtyWithValue = dirty | (composer.changed(value) ? 32 : 16);
        }
        int dirtyAll = dirtyWithValue | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 selects bit 0 and the low two bits of the three slots. 146 is 2 + 16 + 128, the
        // "same" pattern for label, value and onClick, so an unchanged call with bit 0 clear
        // yields false. An omitted value's 0x30 counts as unchanged, because only its 16 bit
        // survives the mask.
        if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (valueDefaulted != 0) {
                currentValue = null;
            }
            Modifier base = Modifier.Companion;
            // The click handling is applied to the full-width modifier before the height bound and
            // padding are added, so the padded area of the row responds to clicks too.
            Modifier rowModifier = ColorPacking.paddingWithMask(
                    LayoutModifiers.heightIn(ClickableModifiers.clickable(LayoutModifiers.fillMaxWidth(base, 1.0F), false, null, null, onClick, 15),
                            64.0F, 0.0F, 2),
                    20.0F, 0.0F, 10.0F, 0.0F, 10);
            SizeValue centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            ComposerHelper.set(composer, rowPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP);
            ComposerHelper.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposerHelper.applyKeyHash(composer);
            // Sets the row's modifier and returns a weight-1 element for the label text, so the
            // label expands and pushes the value and icon to the end.
            LayoutWeightElement labelWeight = NullChecks.setModifierWithWeight(composer, wrapped, ComposeKeys.SET_MODIFIER, 1.0F, true);
            ProvidableCompositionLocal theme = ThemeDefaults.defaultTheme;
            // dirtyAll & 0xe passes the label's own slot to the text call.
            TextComposables.text(nextLabel, labelWeight, ((AppColors) composer.consume(theme)).textPrimary, SpUnits.sp(16), null, null, 0L, null,
                    SpUnits.sp(20), 0, false, 0, 0, null, null, composer, dirtyAll & 0xe | 0xc00, 6, 130032);
            LoadingIndicator.spacer(composer, LayoutModifiers.width(base, 8.0F));
            if (currentValue != null) {
                composer.startReplaceGroup(1581559995);
                // dirtyAll >> 3 & 0xe shifts value's slot (bits 4 to 6) into the text call's first
                // slot.
                TextComposables.text(currentValue, null, ((AppColors) composer.consume(theme)).textSecondary, SpUnits.sp(14), null, null, 0L, null,
                        SpUnits.sp(18), 0, false, 0, 0, null, null, composer, dirtyAll >> 3 & 0xe | 0xc00, 6, 130034);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1581753156);
                composer.endReplaceGroup();
            }

            ImagePainter painter = PainterResources.painterResource(2131232203, 0, composer);
            long tint = Color2.ICON_TINT;
            IconComposable.icon(painter, null, LayoutModifiers.size(base, 30.0F), tint, composer, 3512, 0);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block receives currentValue together with the original changed and
            // defaultMask. currentValue is null when the body ran with value omitted, and the
            // passed value otherwise.
            scope.updateScope(new ConfiguredFunction2(nextLabel, currentValue, onClick, changed, defaultMask, (byte) 1));
        }
    }

    /**
     * Builds a single card column centered horizontally. It holds an image, a centered row with a
     * title in FontWeights.TITLE and a badge, a description text, and a rounded button that calls
     * onAction. Only onAction is tracked in dirty, in bits 1 to 3, and dirty & 0xe forwards that
     * slot to the button.
     */
    public static final void EmptyStateContent(Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-1100090703);
        int dirty = changed | (composer.changedInstance(onAction) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            Modifier base = Modifier.Companion;
            Modifier clipped = BackgroundModifiers.clip(LayoutModifiers.fillMaxWidth(base, 1.0F), ClipShapes.rounded(13.0F));
            long cardColor = Color2.CARD_BACKGROUND;
            ProvidableCompositionLocal theme = ThemeDefaults.defaultTheme;
            Modifier cardModifier = ColorPacking.paddingWithMask(
                    Arithmetic.outlined(clipped, cardColor, ((AppColors) composer.consume(theme)).cardBorder, 13.0F, 4),
                    0.0F, 30.0F, 0.0F, 21.0F, 5);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            }
            else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposerHelper.set(composer, columnLocals, setLocalMap);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, columnKeyHashValue, setKeyHash);
            ComposerHelper.applyKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, columnWrapped, setModifier);
            ImageComposable.image(PainterResources.painterResource(2131232161, 0, composer), null,
                    GeneralUtils.applyFloatFilter(ColorPacking.paddingSymmetric(LayoutModifiers.fillMaxWidth(base, 1.0F), 38.0F, 0.0F, 2), 1.7337662F),
                    null, null, 0.0F, null, composer, 440, 120);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 20.0F));
            Modifier rowModifier = ColorPacking.paddingSymmetric(base, 28.0F, 0.0F, 2);
            SizeValue centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            }
            else {
                composer.useNode();
            }

            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, rowLocals, setLocalMap);
            ComposerHelper.set(composer, rowKeyHash, setKeyHash);
            ComposerHelper.set(composer, rowWrapped, setModifier);
            String title = StringResources.stringResource(2132018267, composer);
            long titleColor = ((AppColors) composer.consume(theme)).textPrimary;
            long titleSize = SpUnits.sp(16);
            long titleLineHeight = SpUnits.sp(20);
            TextComposables.text(title, null, titleColor, titleSize, FontWeights.TITLE, null, 0L, null, titleLineHeight, 0, false, 0, 0, null, null,
                    composer, 199680, 6, 130002);
            SectionHelper.badge(StringHelpers.spacedString(4.0F, 2132018265, composer, composer, base), ((AppColors) composer.consume(theme)).accent,
                    PaddingModifiers.background(base, ColorPacking.color(4293457151L), ClipShapes.rounded(4.0F)), composer, 0);
            BuilderAppender.closeAndSpace(composer, true, base, 12.0F, composer);
            String description = StringResources.stringResource(2132018266, composer);
            Modifier descriptionModifier = ColorPacking.paddingSymmetric(base, 28.0F, 0.0F, 2);
            long descriptionColor = ((AppColors) composer.consume(theme)).textBody;
            long descriptionSize = SpUnits.sp(14);
            long descriptionLineHeight = SpUnits.sp(18);
            TextComposables.text(description, descriptionModifier, descriptionColor, descriptionSize, null, null, 0L, Integer.valueOf(3),
                    descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129520);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 11.0F));
            SurfaceDefaults.ThemedSurface(onAction, null, false, ClipShapes.rounded(40.0F), ColorPacking.paddingValues(16.0F, 6.0F, 16.0F, 6.0F),
                    ColorPacking.color(4283137245L), 0L, 0L, 0L, Utf8Codec.encoderFactory, composer, dirty & 0xe | 0x186000, 934);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackLambda(onAction, changed, (byte) 13));
        }
    }

    /**
     * Reads four bytes from offset as a big-endian int, with offset holding the most significant
     * byte. That first byte needs no & 255, because shifting left by 24 pushes its sign-extension
     * bits out of the int. Bytes 0x12 0x34 0x56 0x78 give 0x12345678, and a first byte of 0x80
     * gives a negative result.
     */
    public static int readIntBigEndian(int offset, byte[] bytes) {
        return bytes[offset + 3] & 255 | (bytes[offset] << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8);
    }

    /**
     * Mixes two ARGB colors in linear light. Equal colors or ratio <= 0 return fromColor, and
     * ratio >= 1 returns toColor, so the math runs only strictly between 0 and 1. Alpha is
     * interpolated as stored. The RGB channels are decoded with toLinear, interpolated by
     * FloatLerp.lerp, re-encoded with toSrgb and scaled to 0..255.
     */
    public static int blendColor(int fromColor, float ratio, int toColor) {
        if (fromColor != toColor && !(ratio <= 0.0f)) {
            if (ratio >= 1.0f) return toColor;
            float fromA = ((fromColor >> 24) & 0xFF) / 255.0f;
            float fromR = toLinear(((fromColor >> 16) & 0xFF) / 255.0f);
            float fromG = toLinear(((fromColor >> 8) & 0xFF) / 255.0f);
            float fromB = toLinear((fromColor & 0xFF) / 255.0f);
            float toA = ((toColor >> 24) & 0xFF) / 255.0f;
            float toR = toLinear(((toColor >> 16) & 0xFF) / 255.0f);
            float toG = toLinear(((toColor >> 8) & 0xFF) / 255.0f);
            float toB = toLinear((toColor & 0xFF) / 255.0f);

            float a = FloatLerp.lerp(toA, fromA, ratio, fromA);
            float r = FloatLerp.lerp(toR, fromR, ratio, fromR);
            float g = FloatLerp.lerp(toG, fromG, ratio, fromG);
            float b = FloatLerp.lerp(toB, fromB, ratio, fromB);

            // Example, assuming lerp yields the midpoint: black to white at 0.5 gives linear 0.5
            // per channel. toSrgb(0.5) is about 0.735, and 0.735 × 255 rounds to 188, lighter than
            // the 128 a plain sRGB average would give.
            r = toSrgb(r) * 255f;
            g = toSrgb(g) * 255f;
            b = toSrgb(b) * 255f;

            // Each channel is rounded to 0..255 before shifting. An alpha of 255 shifted by 24
            // sets the sign bit, which is how opaque colors are encoded as an int.
            return (Math.round(a * 255f) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
        } else {
            return fromColor;
        }
    }

    /**
     * Stores i at offset, most significant byte first. The argument order is bytes, value, offset,
     * unlike the read methods, which take offset first.
     */
    public static void writeIntBigEndian(byte[] bytes, int i, int offset) {
        bytes[offset] = ((byte)(i >>> 0x18));
        bytes[offset + 1] = ((byte)(i >>> 16));
        bytes[offset + 2] = ((byte)(i >>> 8));
        bytes[offset + 3] = ((byte)i);
    }

    /**
     * Little-endian counterpart: the lowest byte goes to offset and the highest to offset + 3.
     */
    public static void writeIntLittleEndian(byte[] bytes, int i, int offset) {
        bytes[offset] = ((byte)i);
        bytes[offset + 1] = ((byte)(i >>> 8));
        bytes[offset + 2] = ((byte)(i >>> 16));
        bytes[offset + 3] = ((byte)(i >>> 0x18));
    }

    /**
     * Inverse of writeIntLittleEndian. The byte at offset + 3 is the most significant, so it is
     * the one left unmasked. Bytes 0x78 0x56 0x34 0x12 give 0x12345678.
     */
    public static int readIntLittleEndian(int offset, byte[] bytes) {
        return bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16 | bytes[offset + 3] << 24;
    }

    /**
     * Decodes count consecutive little-endian ints starting at byte 0 of bytes, whatever size is,
     * and stores them in out starting at index size. bytes needs at least 4 × count bytes and out
     * at least size + count slots; otherwise an ArrayIndexOutOfBoundsException is thrown. With
     * size 2 and count 3, bytes 0..11 fill out[2], out[3] and out[4].
     */
    public static void readIntArrayLittleEndian(int size, int count, byte[] bytes, int[] out) {
        int i = 0;
        for (int offset = 0; offset < count; offset++) {
            out[size + offset] = readIntLittleEndian(i, bytes);
            i += 4;
        }
    }

    /**
     * The int at offset + 4 is the high half. The low half is masked with 4294967295L (0xFFFFFFFF)
     * so its sign does not fill the upper 32 bits. Low bytes FF FF FF FF with high bytes 00 00 00
     * 00 give 4294967295 rather than -1.
     */
    public static long readLongLittleEndian(int offset, byte[] bytes) {
        return ((long)ColorUtils.readIntLittleEndian(offset + 4, bytes)) << 0x20 | ((long)ColorUtils.readIntLittleEndian(offset, bytes)) & 4294967295L;
    }

    /**
     * Writes the high 32 bits at offset and the low 32 bits at offset + 4, each big-endian, so the
     * eight bytes run from most significant to least.
     */
    public static void writeLongBigEndian(int offset, byte[] bytes, long l) {
        ColorUtils.writeIntBigEndian(bytes, ((int)(l >>> 32)), offset);
        ColorUtils.writeIntBigEndian(bytes, ((int)(4294967295L & l)), offset + 4);
    }

    /**
     * Writes the low half first at offset, then the high half at offset + 4, which is the layout
     * readLongLittleEndian reads.
     */
    public static void writeLongLittleEndian(int offset, byte[] bytes, long l) {
        ColorUtils.writeIntLittleEndian(bytes, ((int)(4294967295L & l)), offset);
        ColorUtils.writeIntLittleEndian(bytes, ((int)(l >>> 32)), offset + 4);
    }

    /**
     * On success, returns the body itself; body.getClass() throws NullPointerException when a
     * successful response has no body. Otherwise, returns a ResultFailure around a new Exception
     * built without a message.
     */
    public static final Object toResult(ApiResponse apiResponse) {
        if(apiResponse.isSuccessful()) {
            ResultCompanion companion = Results.COMPANION;
            Object body = apiResponse.body();
            body.getClass();
            return body;
        }

        ResultCompanion companion = Results.COMPANION;
        Exception failure = new Exception();
        return new ResultFailure(failure);
    }
}
