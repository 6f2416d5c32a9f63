/*
 * Compose lambda that yields a key-handling value for a composable: it remembers an e1j and an ew4
 * across recompositions, wraps them with its captured fields in a new ayi, and hands a reference
 * to ayi.process to kmo.g together with sac.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerLambda implements wf7 {
    public final e5a viewModel;
    public final vyi keyEventHandler;
    public final fzi state;
    public final boolean enabled;
    public final boolean visible;
    public final f8d scope;
    public final rek callbacks;
    public final td4 onDismiss;
    public final int flags;

    public KeyEventHandlerLambda(e5a viewModel, vyi keyEventHandler, fzi state, boolean enabled, boolean visible, f8d scope, rek callbacks, td4 onDismiss, int flags) {
        this.viewModel = viewModel;
        this.keyEventHandler = keyEventHandler;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.scope = scope;
        this.callbacks = callbacks;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Remembered slots are read by position inside this replace group, so the three
        // rememberedValue calls must keep their order, and the group must be closed by
        // endReplaceGroup before returning.
        composer.startReplaceGroup(851809892);
        Object stored = composer.rememberedValue();
        rhp empty = on3.a;
        // on3.a marks an unset slot; the e1j and ew4 are created only then, so the same instances
        // survive later recompositions.
        if (stored == empty) {
            stored = new e1j();
            composer.updateRememberedValue(stored);
        }

        e1j rememberedState = (e1j) stored;
        Object storedHelper = composer.rememberedValue();
        if (storedHelper == empty) {
            storedHelper = new ew4();
            composer.updateRememberedValue(storedHelper);
        }

        ew4 rememberedHelper = (ew4) storedHelper;
        ayi keyInput = new ayi(this.viewModel, this.keyEventHandler, this.state, this.enabled, this.visible, rememberedState, this.scope, this.callbacks, rememberedHelper, this.onDismiss, this.flags);
        // The ayi is rebuilt on every call, but the process reference is replaced only when
        // changedInstance reports a different ayi or the slot is still empty.
        boolean inputChanged = composer.changedInstance(keyInput);
        Object processFunction = composer.rememberedValue();
        if (inputChanged || processFunction == empty) {
            PerpsActionHandler reference = new PerpsActionHandler(1, keyInput, ayi.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 10);
            composer.updateRememberedValue(reference);
            processFunction = reference;
        }

        Function1 function = (Function1) (en9) processFunction;
        vac result = kmo.g(sac.b, function);
        composer.endReplaceGroup();
        return result;
    }
}
