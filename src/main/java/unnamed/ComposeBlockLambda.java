/*
 * Renders one of two composable blocks chosen by kind, using four captured objects whose types
 * depend on that kind. Kind 0 receives an animated scope, a boolean, the Composer and a
 * changed-flags int, and shows either a scrollable rounded list of the captured items or a
 * settings section. Any other kind draws a PIN field wired to an alert view model and two mutable
 * states. Both blocks keep their handler lambdas in the Composer's remembered slots and rebuild
 * them only when their inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.landing.SetupPinFragment;

public final class ComposeBlockLambda implements Function4 {
    /**
     * 0 selects the block that shows a list or a section; every other value selects the PIN field
     * block.
     */
    public final byte kind;
    /**
     * These fields are declared as Object because kind 0 reads them as list, set, settings state
     * and callback, while the other kind reads them as view model, content slot and two value
     * holders.
     */
    public final Object capturedList;
    public final Object capturedSet;
    public final Object capturedState;
    public final Object capturedCallback;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Sentinel empty = ComposerSentinels.empty;
        switch (this.kind) {
            case 0:
                List list = (List) this.capturedList;
                Set set = (Set) this.capturedSet;
                SettingsState settingsState = (SettingsState) this.capturedState;
                Function1<String, Unit> function1 = (Function1) this.capturedCallback;
                AnimatedScope animatedScope = (AnimatedScope) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                // When the caller left the boolean's changed bits (48) unset, they are filled in:
                // 32 if the Composer sees a new value, 16 if not. For example, flags 0 with a
                // changed boolean become 32.
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(booleanValue) ? 32 : 16;
                }
                // shouldExecute decides whether to run, given bit 1 and whether the bits under
                // mask 145 differ from 144. When it declines, skipToGroupEnd keeps the previous
                // output.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 145) != 144)) {
                    if (booleanValue) {
                        // The two branches use different group keys, so their remembered slots
                        // stay apart when the boolean flips.
                        composer.startReplaceGroup(-315788528);
                        AnimatedView animatedView = RememberScrollState.remember(0, 3, composer);
                        Modifier clippedModifier = BackgroundModifiers.clip(LayoutModifiers.wrapContent(LayoutModifiers.fillMaxWidth(ColorPacking.padding(Modifier.Companion, 32.0f, 16.0f), 1.0f), ComposeEnumHelper.wrapAlignment, 2), ClipShapes.roundedCorners(8.0f));
                        Modifier backgroundModifier = PaddingModifiers.background(clippedModifier, ((ColorScheme2) composer.consume(ThemeDefaults.localColors)).backgroundColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        final long handleColor = ColorPacking.color(2581981163L);
                        boolean stateChanged = composer.changed(animatedView) | composer.changed(4.0f);
                        Object dragHandler = composer.rememberedValue();
                        // The drag handler is rebuilt only when the scroll state changes or
                        // nothing is stored yet, so recompositions reuse the same pointer-input
                        // lambda.
                        if (stateChanged || dragHandler == empty) {
                            dragHandler = new ScrollToggleLambda(animatedView, handleColor, (byte) 0);
                            composer.updateRememberedValue(dragHandler);
                        }
                        Modifier listModifier = ClickableModifier.pointerInput(backgroundModifier, (Function1) dragHandler);
                        boolean itemsChanged = composer.changedInstance(list) | composer.changedInstance(set);
                        Object listContent = composer.rememberedValue();
                        // changedInstance compares by identity, so a new list or set instance
                        // rebuilds the content even when its elements are equal.
                        if (itemsChanged || listContent == empty) {
                            listContent = new ListContentBuilder(list, set, (byte) 0);
                            composer.updateRememberedValue(listContent);
                        }
                        ListComposable.render(listModifier, animatedView, null, null, null, null, false, null, (Function1) listContent, composer, 0, 508);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-314504074);
                        SectionComposable.render(settingsState, set, function1, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AlertViewModel alertViewModel = (AlertViewModel) this.capturedList;
                ContentSlot contentSlot = (ContentSlot) this.capturedSet;
                ValueHolder mutableState = (ValueHolder) this.capturedState;
                ValueHolder mutableState2 = (ValueHolder) this.capturedCallback;
                AnimatedScope animatedScope2 = (AnimatedScope) obj;
                Key2 key2 = (Key2) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                boolean viewModelChanged = composer2.changedInstance(alertViewModel);
                Object onInput = composer2.rememberedValue();
                // The input handler is rebuilt whenever a different view model instance arrives.
                if (viewModelChanged || onInput == empty) {
                    onInput = new ViewModelStateLambda(alertViewModel, mutableState, (byte) 10);
                    composer2.updateRememberedValue(onInput);
                }
                Function1 inputHandler = (Function1) onInput;
                String str = (String) mutableState2.getValue();
                Object onClear = composer2.rememberedValue();
                // The clear handler is created only on the first composition, and every later pass
                // reuses it.
                if (onClear == empty) {
                    onClear = new StateLambda(mutableState2, (byte) 20);
                    composer2.updateRememberedValue(onClear);
                }
                PinFieldComposable.render(inputHandler, str, (Function0) onClear, contentSlot, composer2, 384);
                return Unit.INSTANCE;
        }
    }

    public ComposeBlockLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.capturedList = obj;
        this.capturedSet = obj2;
        this.capturedState = obj3;
        this.capturedCallback = obj4;
    }
}
