/*
 * Composable lambda whose behaviour is chosen by the constructor. In mode 0 it builds a screen
 * body by hand: a full-width padded row holding a column of two images, a title, a description
 * filled from the fragment's lazyState, three numbered security options, a clickable text with one
 * link, and a rounded button. Each click handler is a remembered object bound to the captured
 * fragment. In mode 1 it only forwards to the fragment's Content function.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {

    // 0 renders the screen body, 1 delegates to the fragment's content.
    public final byte mode;
    /**
     * The dialog fragment whose lazyState supplies the description text and around which every
     * click handler is built.
     */
    public final EdgeToEdgeDialogFragment state;

    public ScreenContentLambda2(EdgeToEdgeDialogFragment edgeToEdgeDialogFragment) {
        this.mode = 0;
        this.state = edgeToEdgeDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        EdgeToEdgeDialogFragment state = this.state;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The third argument is false only when the low two bits of the flags equal 2; for
                // example, 2 gives false and 3 gives true. When shouldExecute returns false, the
                // whole body is skipped through skipToGroupEnd.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = Modifier.INSTANCE;
                    // Row modifier: full width (fraction 1.0) with symmetric padding of 28 and 20.
                    Modifier rowModifier = PaddingModifiers.symmetricPadding(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0f), 28.0f, 20.0f);
                    AlignmentValue rowAlignment = AlignmentValues.rowVerticalAlignment;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, rowAlignment, composer, 48);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because they are written onto the node just after it.
                    int i = composer.getCompoundKeyHash();
                    LocalValueMap node = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // On first composition a new layout node is created from the factory; on later
                    // compositions the existing node is reused.
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are set in a fixed order: measure policy, composition
                    // locals, key hash, then modifier. The column below repeats the same order.
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    ComposerHelper.setNodeValue(composer, rowPolicy, setMeasurePolicy);
                    NodeSetter setDensity = ComposeKeys.setDensity;
                    ComposerHelper.setNodeValue(composer, node, setDensity);
                    Integer keyHash = i;
                    NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
                    ComposerHelper.setNodeValue(composer, keyHash, setKeyHash);
                    ComposerHelper.finishKeyHash(composer);
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    ComposerHelper.setNodeValue(composer, materialized, setModifier);
                    // The column node is built inside the row with the same create-or-reuse steps,
                    // using its own measure policy, locals, key hash and modifier.
                    Modifier columnModifier = ComposeShortcuts.spacedModifier(modifier, 2.0f, composer, modifier, 1.0f);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, AlignmentValues.columnHorizontalAlignment, composer, 6);
                    int i2 = composer.getCompoundKeyHash();
                    LocalValueMap compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier updater = ModifierMaterializer.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.setNodeValue(composer, columnPolicy, setMeasurePolicy);
                    ComposerHelper.setNodeValue(composer, compositionContext, setDensity);
                    ComposerHelper.set(composer, i2, setKeyHash);
                    ComposerHelper.setNodeValue(composer, updater, setModifier);
                    boolean changedInstance = composer.changedInstance(state);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // The handler is rebuilt only when the fragment instance changed or nothing is
                    // stored yet (the EMPTY marker). Otherwise the remembered CopyAddressAction is
                    // reused across recompositions.
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new CopyAddressAction(state, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The first image is clickable and runs the remembered handler. The second
                    // image, drawn after a 22 spacer, has no click modifier.
                    Modifier clickableModifier = ClickableModifiers.clickable(modifier, false, null, null, (Function0) rememberedValue, 15);
                    ImagePainter painter = PainterResources.painterResource(2131231716, 0, composer);
                    // One-element array of link texts; its slot is filled later with a string
                    // resource and then passed to ClickableText.
                    String[] strings = new String[1];
                    androidx.compose.foundation.ImageKt.Image(painter, null, clickableModifier, null, null, 0.0f, null, composer, 56, 120);
                    ComposeShortcuts.endNodeWithSpacer(composer, true, modifier, 22.0f, composer);
                    androidx.compose.foundation.ImageKt.Image(PainterResources.painterResource(2131231864, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124);
                    String string = ComposeShortcuts.spacerThenString(24.0f, 2132017646, composer, composer, modifier);
                    LocalKey themeKey = ThemeDefaults.defaultTheme;
                    // Title text at 18 sp and medium weight, in the primary colour of the scheme
                    // read through the themeKey local.
                    TextComposables.text(string, null, ((ColorScheme2) composer.consume(themeKey)).primary, SpUnits.sp(18), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(modifier, 16.0f));
                    // The description is formatted with the value of the fragment's lazyState read
                    // at composition time.
                    String formatString = StringResources.formatString(2132019246, new Object[]{(String) state.lazyState.getValue()}, composer);
                    TextComposables.text(formatString, null, ((ColorScheme2) composer.consume(themeKey)).secondary, SpUnits.sp(14), null, null, 0L, null, SpUnits.spDecimal(19.6), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    // Three options labelled 1 to 3. The first is spaced 16 from the text above
                    // it, and the next two are spaced 12.
                    SecurityOptionRow.securityOption(ComposeShortcuts.spacedModifier(modifier, 16.0f, composer, modifier, 1.0f), "1", StringResources.string(2132019248, composer), 0L, composer, 54, 8);
                    SecurityOptionRow.securityOption(ComposeShortcuts.spacedModifier(modifier, 12.0f, composer, modifier, 1.0f), "2", StringResources.string(2132019249, composer), 0L, composer, 54, 8);
                    SecurityOptionRow.securityOption(ComposeShortcuts.spacedModifier(modifier, 12.0f, composer, modifier, 1.0f), "3", StringResources.string(2132019250, composer), 0L, composer, 54, 8);
                    String string2 = ComposeShortcuts.spacerThenString(16.0f, 2132019247, composer, composer, modifier);
                    AlignmentValue linkAlignment = AlignmentValues.clickableTextAlignment;
                    AlignmentSpec alignmentSpec = new AlignmentSpec(linkAlignment);
                    strings[0] = StringResources.string(2132017657, composer);
                    long primary = ((ColorScheme2) composer.consume(themeKey)).secondary;
                    long sp = SpUnits.sp(14);
                    long sp2 = SpUnits.spDecimal(19.6);
                    // Same remember pattern as the image handler, here for the link-click
                    // callback, which is a CollectorWrapper built with argument 6.
                    boolean changedInstance1 = composer.changedInstance(state);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance1 || rememberedValue2 == empty) {
                        rememberedValue2 = new CollectorWrapper((byte) 6, state);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    TextUiHelper.ClickableText(string2, alignmentSpec, strings, primary, 5, sp, sp2, (Function1) rememberedValue2, composer, 1769472, 0);
                    // A spacer with 120 vertical padding separates the link text from the button.
                    LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(modifier, 120.0f));
                    boolean changedInstance2 = composer.changedInstance(state);
                    Object rememberedValue3 = composer.rememberedValue();
                    // Third remembered handler, a CopyAddressAction with argument 2, used as the
                    // button's click action.
                    if (changedInstance2 || rememberedValue3 == empty) {
                        rememberedValue3 = new CopyAddressAction(state, (byte) 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Button with 30 corner rounding and padding values 35, 10, 35, 10; its
                    // content lambda is EmptyContent.
                    SurfaceButtons.ThemedSurface((Function0) rememberedValue3, null, false, ClipShapes.roundedCorner(30.0f), ColorPacking.paddingValues(35.0f, 10.0f, 35.0f, 10.0f), 0L, 0L, 0L, 0L, EmptyContent.INSTANCE, composer, 24576, 998);
                    Helpers.verticalSpacer(modifier, 30.0f, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Mode 1 reads only the Composer from obj and ignores obj2. It passes the result
                // of mixBits(1) as Content's flags.
                state.Content(TypeCaptureUtils.mixBits(1), composer2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects mode 1, the forwarding behaviour.
     */
    public ScreenContentLambda2(EdgeToEdgeDialogFragment edgeToEdgeDialogFragment, int i) {
        this.mode = 1;
        this.state = edgeToEdgeDialogFragment;
    }
}
