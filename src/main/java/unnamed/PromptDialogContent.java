/*
 * Renders a prompt dialog as a Compose function that takes a Composer and change flags, and the
 * variant picks either the full dialog body or a delegate to the host's renderPrompt. The full
 * body remembers three slots in fixed order: the input text seeded from the host's default_value
 * argument, a prompt state that starts idle, and a coroutine scope. It then emits an outer column
 * holding a box of two images and an inner column. The inner column holds a title, the input
 * field, a hint, an optional error line, and either a progress indicator or a confirm button with
 * a clickable text. The callbacks built here receive the host and these remembered states.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class PromptDialogContent implements Function2 {

    /**
     * Supplies the arguments and the renderPrompt call, and is the instance that the remembered
     * callbacks capture.
     */
    public final PromptHost host;
    /**
     * 0 selects the full dialog body and any other value selects the renderPrompt delegate; it is
     * fixed by whichever constructor was used.
     */
    public final byte variant;

    public PromptDialogContent(PromptHost promptHost) {
        this.variant = 0;
        this.host = promptHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PromptHost promptHost = this.host;
        switch (this.variant) {
            case 0: {
                Composer positionedPaymentMethodComponent = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two flag bits, together with the composer, decide whether the body runs;
                // otherwise skipToGroupEnd keeps the earlier output.
                if (positionedPaymentMethodComponent.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    BaseBundle arguments = promptHost.getArguments();
                    String defaultValue;
                    // A missing argument bundle or a missing default_value key both fall back to
                    // an empty string. The value only seeds the first composition, because the
                    // state slot below is created once.
                    if (arguments == null || (defaultValue = arguments.getString("default_value")) == null) {
                        defaultValue = "";
                    }
                    // Slots are read by position. A slot holding EmptyMarker.EMPTY means first
                    // composition, so the value is created and stored, and later recompositions
                    // get the same object back. The nextSlot calls must stay in the same order on
                    // every run, or values would land in the wrong slots.
                    Object nextSlot = positionedPaymentMethodComponent.nextSlot();
                    Object sessionHelper = EmptyMarker.EMPTY;
                    if (nextSlot == sessionHelper) {
                        nextSlot = StateFactory.create(defaultValue);
                        positionedPaymentMethodComponent.updateValue(nextSlot);
                    }
                    MutableState mutableState = (MutableState) nextSlot;
                    Object nextSlot2 = positionedPaymentMethodComponent.nextSlot();
                    if (nextSlot2 == sessionHelper) {
                        // The prompt state starts idle, and its current value later chooses
                        // between the error, progress and button branches.
                        nextSlot2 = StateFactory.create(IdlePromptState.INSTANCE);
                        positionedPaymentMethodComponent.updateValue(nextSlot2);
                    }
                    MutableState mutableState2 = (MutableState) nextSlot2;
                    Object nextSlot3 = positionedPaymentMethodComponent.nextSlot();
                    if (nextSlot3 == sessionHelper) {
                        // A scope kept across recompositions of this composition, later handed to
                        // the confirm action.
                        nextSlot3 = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, positionedPaymentMethodComponent);
                        positionedPaymentMethodComponent.updateValue(nextSlot3);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) nextSlot3;
                    Modifier modifierBuilder = Modifier.Companion;
                    Modifier clip = PaddingModifiers.background(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), ColorPacking.Transparent, ClipShapes.rounded(12.0f, 12.0f, 0.0f, 0.0f, 12));
                    androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = ArrangementTop.TOP;
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, positionedPaymentMethodComponent, 48);
                    int hashCode = Long.hashCode(positionedPaymentMethodComponent.compositeKeyHash);
                    CompositionLocalMap compositionContext = positionedPaymentMethodComponent.getCompositionContext();
                    Modifier rememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(positionedPaymentMethodComponent, clip);
                    ComposeUiNode.Companion.getClass();
                    // Each layout node follows the same sequence: start a node group, create the
                    // node on first insertion or reuse the existing one, then write measure
                    // policy, composition locals, key hash and modifier. A matching end(true)
                    // later closes the group.
                    positionedPaymentMethodComponent.startNodeGroup();
                    boolean inserting = positionedPaymentMethodComponent.inserting;
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        positionedPaymentMethodComponent.createNode(nodeFactory);
                    } else {
                        positionedPaymentMethodComponent.useNode();
                    }
                    Updater.m265setimpl(positionedPaymentMethodComponent, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
                    Updater.m265setimpl(positionedPaymentMethodComponent, compositionContext, ComposeKeys.SET_COMPOSITION_LOCALS);
                    Updater.m265setimpl(positionedPaymentMethodComponent, Integer.valueOf(hashCode), ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    Updater.finishKeyHash(positionedPaymentMethodComponent);
                    Updater.m265setimpl(positionedPaymentMethodComponent, rememberWrapped, ComposeKeys.SET_MODIFIER);
                    // Read once here, so both branch checks below see the same state value during
                    // this pass.
                    PromptState promptState = (PromptState) mutableState2.getValue();
                    // This replaceable group wraps the box and the inner column, and it is closed
                    // by the end(false) after the inner column ends.
                    positionedPaymentMethodComponent.startReplaceableGroup(1345937518);
                    Modifier fillMaxWidthFraction = LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f);
                    androidx.compose.ui.layout.MeasurePolicy styleFor = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode2 = Long.hashCode(positionedPaymentMethodComponent.compositeKeyHash);
                    CompositionLocalMap compositionContext2 = positionedPaymentMethodComponent.getCompositionContext();
                    Modifier rememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(positionedPaymentMethodComponent, fillMaxWidthFraction);
                    positionedPaymentMethodComponent.startNodeGroup();
                    if (positionedPaymentMethodComponent.inserting) {
                        positionedPaymentMethodComponent.createNode(nodeFactory);
                    } else {
                        positionedPaymentMethodComponent.useNode();
                    }
                    Updater.m265setimpl(positionedPaymentMethodComponent, styleFor, ComposeKeys.SET_MEASURE_POLICY);
                    Updater.m265setimpl(positionedPaymentMethodComponent, compositionContext2, ComposeKeys.SET_COMPOSITION_LOCALS);
                    ComposerHelper.set(positionedPaymentMethodComponent, hashCode2, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    Updater.m265setimpl(positionedPaymentMethodComponent, rememberWrapped2, ComposeKeys.SET_MODIFIER);
                    androidx.compose.foundation.ImageKt.Image(PainterResources.painterResource(2131231045, 0, positionedPaymentMethodComponent), null, LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), null, null, 0.0f, null, positionedPaymentMethodComponent, 440, 120);
                    Painter painterResource = PainterResources.painterResource(2131232278, 0, positionedPaymentMethodComponent);
                    // The box stacks a full-width image with a second image placed at the bottom
                    // center.
                    BiasAlignment bottomCenter = androidx.compose.ui.Alignment.Companion.getBottomCenter();
                    androidx.compose.foundation.ImageKt.Image(painterResource, null, ColorPacking.paddingEdges(TriggerFactory.INSTANCE.applyTrigger(modifierBuilder, bottomCenter), 0.0f, 0.0f, 0.0f, 16.0f, 7), null, null, 0.0f, null, positionedPaymentMethodComponent, 56, 120);
                    // Closes the box node, so the inner column that follows becomes its sibling
                    // inside the outer column.
                    positionedPaymentMethodComponent.end(true);
                    // The inner column pads the title, input and buttons horizontally.
                    Modifier applyModifier = ImageRequest.applyModifier(ColorPacking.paddingHV(modifierBuilder, 20.0f, 0.0f, 2), ImageRequest.HOVER_STYLE);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, positionedPaymentMethodComponent, 48);
                    int hashCode3 = Long.hashCode(positionedPaymentMethodComponent.compositeKeyHash);
                    CompositionLocalMap compositionContext3 = positionedPaymentMethodComponent.getCompositionContext();
                    Modifier rememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(positionedPaymentMethodComponent, applyModifier);
                    positionedPaymentMethodComponent.startNodeGroup();
                    if (positionedPaymentMethodComponent.inserting) {
                        positionedPaymentMethodComponent.createNode(nodeFactory);
                    } else {
                        positionedPaymentMethodComponent.useNode();
                    }
                    Updater.m265setimpl(positionedPaymentMethodComponent, measurePolicy2, ComposeKeys.SET_MEASURE_POLICY);
                    Updater.m265setimpl(positionedPaymentMethodComponent, compositionContext3, ComposeKeys.SET_COMPOSITION_LOCALS);
                    ComposerHelper.set(positionedPaymentMethodComponent, hashCode3, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    Updater.m265setimpl(positionedPaymentMethodComponent, rememberWrapped3, ComposeKeys.SET_MODIFIER);
                    String stringResource = BuilderAppender.stringResource(30.0f, 2132018569, positionedPaymentMethodComponent, positionedPaymentMethodComponent, modifierBuilder);
                    // The title is drawn at 22 sp in the theme's text colour and is followed by a
                    // 30-unit vertical spacer.
                    long packSp = SpUnits.packSp(22);
                    androidx.compose.ui.text.font.FontWeight fontStyles = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    ProvidableCompositionLocal providableCompositionLocal = ThemeDefaults.defaultTheme;
                    // Colours are read from the theme composition local each time one is needed.
                    TextComposables.text(stringResource, null, ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).textColor, packSp, fontStyles, null, 0L, null, 0L, 0, false, 0, 0, null, null, positionedPaymentMethodComponent, 199680, 0, 131026);
                    LoadingIndicator.spacer(positionedPaymentMethodComponent, LayoutModifiers.paddingVertical(modifierBuilder, 30.0f));
                    // The field shows the remembered text, and its change callback is created once
                    // and receives both the text state and the prompt state.
                    String str2 = (String) mutableState.getValue();
                    Object nextSlot4 = positionedPaymentMethodComponent.nextSlot();
                    if (nextSlot4 == sessionHelper) {
                        nextSlot4 = new ActionCallback2(mutableState, mutableState2, (byte) 1);
                        positionedPaymentMethodComponent.updateValue(nextSlot4);
                    }
                    TextInput.render(str2, (Function1) nextSlot4, StringResources.string(2132019794, positionedPaymentMethodComponent), LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), null, null, false, positionedPaymentMethodComponent, 1575984);
                    String stringResource2 = BuilderAppender.stringResource(10.0f, 2132018570, positionedPaymentMethodComponent, positionedPaymentMethodComponent, modifierBuilder);
                    long secondaryText = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).secondaryText;
                    long packSp2 = SpUnits.packSp(12);
                    // The hint is drawn at 12 sp in the theme's secondary text colour.
                    TextComposables.text(stringResource2, ColorPacking.paddingHV(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), 20.0f, 0.0f, 2), secondaryText, packSp2, null, null, 0L, Integer.valueOf(5), 0L, 0, false, 0, 0, null, null, positionedPaymentMethodComponent, 3120, 0, 130544);
                    BuilderAppender.verticalSpace(1.0f, true, positionedPaymentMethodComponent);
                    // An ErrorMessage state adds a line with its message, or with a fallback
                    // string resource when the message is null. Every other state opens and closes
                    // an empty group under a different key, so each branch has its own group.
                    if (promptState instanceof ErrorMessage) {
                        positionedPaymentMethodComponent.startReplaceableGroup(-597367155);
                        String str3 = ((ErrorMessage) promptState).message;
                        if (str3 == null) {
                            str3 = NullChecks.orDefault(positionedPaymentMethodComponent, 1366206394, 2132018311, positionedPaymentMethodComponent, false);
                        } else {
                            positionedPaymentMethodComponent.startReplaceableGroup(1366204689);
                            positionedPaymentMethodComponent.end(false);
                        }
                        long hintColor = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).hintColor;
                        TextComposables.text(str3, LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), hintColor, 0L, null, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, positionedPaymentMethodComponent, 48, 0, 130552);
                        positionedPaymentMethodComponent.end(false);
                    } else {
                        positionedPaymentMethodComponent.startReplaceableGroup(-596968371);
                        positionedPaymentMethodComponent.end(false);
                    }
                    // While the state is SharedEmptyMarker, a small progress indicator takes the
                    // place of the confirm button and the clickable text.
                    if (promptState instanceof SharedEmptyMarker) {
                        positionedPaymentMethodComponent.startReplaceableGroup(-596898528);
                        long onTransferColor = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).onTransferColor;
                        CircularProgress.show(ColorPacking.size(modifierBuilder, 13.0f), onTransferColor, 0.0f, 0L, 0, positionedPaymentMethodComponent, 6, 28);
                        Helpers.spacer(modifierBuilder, 40.0f, positionedPaymentMethodComponent, false);
                    } else {
                        positionedPaymentMethodComponent.startReplaceableGroup(-596455228);
                        String string = StringResources.string(2132018039, positionedPaymentMethodComponent);
                        // z is true only when the trimmed input has at least six characters, and
                        // it is the flag passed to ActionButton.show. For example, "  abc12 "
                        // trims to 5 characters and gives false, while "abc123" gives true.
                        boolean z = StringsKt.trim((CharSequence) (String) mutableState.getValue()).toString().length() >= 6;
                        long specialColor = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).specialColor;
                        long borderColor = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).borderColor;
                        long j = ColorPacking.White;
                        Modifier paddingHV = ColorPacking.paddingHV(LayoutModifiers.alignVertical(modifierBuilder, null, 3), 20.0f, 0.0f, 2);
                        Modifier fillMaxWidthFraction3 = LayoutModifiers.fillMaxWidthFraction(paddingHV, 1.0f);
                        // The confirm action is rebuilt when the coroutine scope or the host
                        // instance changes, so it does not keep an old one. The two states it
                        // receives are the same remembered objects on every pass.
                        boolean changedInstance = positionedPaymentMethodComponent.changedInstance(coroutineScope) | positionedPaymentMethodComponent.changedInstance(promptHost);
                        Object nextSlot5 = positionedPaymentMethodComponent.nextSlot();
                        if (changedInstance || nextSlot5 == sessionHelper) {
                            nextSlot5 = new TaggedAction(coroutineScope, promptHost, mutableState2, mutableState);
                            positionedPaymentMethodComponent.updateValue(nextSlot5);
                        }
                        ActionButton.show(string, (Function0) nextSlot5, specialColor, j, fillMaxWidthFraction3, z, borderColor, j, positionedPaymentMethodComponent, 12610560, 0);
                        String stringResource3 = BuilderAppender.stringResource(12.0f, 2132017656, positionedPaymentMethodComponent, positionedPaymentMethodComponent, modifierBuilder);
                        long specialColor2 = ((ColorScheme2) positionedPaymentMethodComponent.consume(providableCompositionLocal)).specialColor;
                        long packSp3 = SpUnits.packSp(16);
                        androidx.compose.ui.text.font.FontWeight italic = FontStyles.ITALIC;
                        Modifier size = ColorPacking.size(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), 16.0f);
                        Object nextSlot6 = positionedPaymentMethodComponent.nextSlot();
                        // The clickable text's interaction source is taken from its slot, or
                        // created through BuilderFinisher.createEventChannel on first composition.
                        InteractionSource interactionSource = (InteractionSource) (nextSlot6 == sessionHelper ? BuilderFinisher.createEventChannel(positionedPaymentMethodComponent) : nextSlot6);
                        boolean changedInstance2 = positionedPaymentMethodComponent.changedInstance(promptHost);
                        Object nextSlot7 = positionedPaymentMethodComponent.nextSlot();
                        if (changedInstance2 || nextSlot7 == sessionHelper) {
                            // The click handler is rebuilt whenever the host instance changes.
                            nextSlot7 = new SwitchFunction((byte) 23, promptHost);
                            positionedPaymentMethodComponent.updateValue(nextSlot7);
                        }
                        TextComposables.text(stringResource3, ClickableModifiers.clickable(size, interactionSource, null, false, null, (Function0) nextSlot7, 28), specialColor2, packSp3, italic, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, positionedPaymentMethodComponent, 199680, 0, 130512);
                        Helpers.spacer(modifierBuilder, 12.0f, positionedPaymentMethodComponent, false);
                    }
                    LoadingIndicator.spacer(positionedPaymentMethodComponent, LayoutModifiers.paddingVertical(modifierBuilder, 40.0f));
                    // The closing order mirrors the opening: the inner column node, then the
                    // replaceable group opened before the box, then the outer column node.
                    positionedPaymentMethodComponent.end(true);
                    positionedPaymentMethodComponent.end(false);
                    positionedPaymentMethodComponent.end(true);
                } else {
                    positionedPaymentMethodComponent.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This variant only requires a non-null Integer for the flags and hands drawing to
                // the host.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                promptHost.renderPrompt(TypeCaptureUtils.mixBits(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    public PromptDialogContent(PromptHost promptHost, int marker) {
        // The int argument only selects this variant, and its value is not stored.
        this.variant = 1;
        this.host = promptHost;
    }
}
