/*
 * Deferred call into the InscriptionActivity given at construction. invoke returns initialValue()
 * for mode 0, currentValue() for mode 1 and defaultValue() for any other byte, such as 2 or -1. It
 * asks the activity again on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.inscription.InscriptionActivity;

public final class InscriptionActivityAction implements Function0 {
    public final InscriptionActivity activity;
    public final byte mode;

    public InscriptionActivityAction(InscriptionActivity inscriptionActivity, byte b) {
        this.mode = b;
        this.activity = inscriptionActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        InscriptionActivity inscriptionActivity = this.activity;
        switch (b) {
            case 0:
                return inscriptionActivity.initialValue();
            case 1:
                return inscriptionActivity.currentValue();
            default:
                return inscriptionActivity.defaultValue();
        }
    }
}
