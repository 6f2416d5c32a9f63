/*
 * Compose content lambda that carries one set of dialog arguments and renders them in one of two
 * ways chosen by kind. Kind 0 passes a close-hint string, onConfirm and a nested
 * FieldWithLabelContent lambda to a8n.a, or skips the group. Kind 1 forwards every stored argument
 * to MnemonicComposablesKt.showResultCard. The two constructors take the same values in different
 * orders.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.R;

/**
 * All fields are final and shared by both kinds; only their use differs.
 */
public final class DialogContentLambda implements Function2 {
    public final byte kind;
    public final IconResource content;
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onLeading;
    public final Function0 onTrailing;

    /**
     * Sets kind 0. Its parameter order differs from the kind-1 constructor's, so callers must
     * match argument positions.
     */
    public DialogContentLambda(Function0 onConfirm, String label, Function1 onValueChange, Function0 onDismiss, IconResource content, String subtitle, boolean enabled, Function0 onLeading, Function0 onTrailing) {
        kind = 0;
        this.onConfirm = onConfirm;
        this.label = label;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.content = content;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
    }

    public final Object invoke(Object composer, Object int_) {
        if (this.kind == 0) {
            Composer composer2 = (Composer)composer;
            // The int argument holds Compose change flags: bit 1 and whether (flags & 3) != 2
            // decide between running and skipToGroupEnd. For example, flags 2 give (2 & 3) == 2,
            // so the second argument is false.
            if (ComposerHelper.shouldExecute(composer2, ((Integer)int_).intValue() & 1, (((Integer)int_).intValue() & 3) != 2)) {
                String string = sfp.b(R.string.receive_hint_close, composer2);
                // The label, callbacks and display fields are wrapped into a
                // FieldWithLabelContent, made into a composable via fuo.e and passed as the a8n.a
                // content argument.
                yj3 composableLambda = fuo.e(-2009604584, new FieldWithLabelContent(this.label, this.onValueChange, this.onDismiss, this.content, this.subtitle, this.enabled, this.onLeading, this.onTrailing), composer2);
                a8n.a(string, null, true, this.onConfirm, null, null, 0, null, composableLambda, composer2, 100663680, 242);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Composer composer3 = (Composer)composer;
        ((Integer)int_).getClass();
        int i = hno.f(9);
        MnemonicComposablesKt.showResultCard(this.content, this.label, this.subtitle, this.enabled, this.onValueChange, this.onConfirm, this.onDismiss, this.onLeading, this.onTrailing, composer3, i);
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1; n is not used.
     */
    public DialogContentLambda(IconResource content, String label, String subtitle, boolean enabled, Function1 onValueChange, Function0 onConfirm, Function0 onDismiss, Function0 onLeading, Function0 onTrailing, int n) {
        this.kind = 1;
        this.content = content;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
    }
}
