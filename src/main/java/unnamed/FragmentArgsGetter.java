/*
 * Zero-argument function whose selector, fixed at construction, picks one of eight actions on the
 * handler. It can read one of five argument entries, close the handler, move it to the input step,
 * or read its current step. The handler is captured once, so every call acts on the same one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.auth.compose.AuthStep;

public final class FragmentArgsGetter implements Function0 {
    public final byte selector;
    public final Handler2 fragment;

    public FragmentArgsGetter(Handler2 handler2, byte b) {
        this.selector = b;
        this.fragment = handler2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte selector = this.selector;
        Handler2 fragment = this.fragment;
        // Selectors 0, 1, 3 and 4 throw NullPointerException when their entry is absent, while
        // selector 2 may return null. Any value from 7 upward, or below 0, falls to the default
        // branch.
        switch (selector) {
            case 0:
                ArrayList scopes = BundleUtils.getArrayList(fragment.requireArgs(), "args_scopes", ScopeItem.class);
                Objects.requireNonNull(scopes);
                return scopes;
            case 1:
                String string = fragment.requireArgs().getString("args_authorization_id");
                Objects.requireNonNull(string);
                return string;
            case 2:
                return fragment.requireArgs().getString("args_icon_url");
            case 3:
                String string2 = fragment.requireArgs().getString("args_name");
                Objects.requireNonNull(string2);
                return string2;
            case 4:
                String string3 = fragment.requireArgs().getString("args_number");
                Objects.requireNonNull(string3);
                return string3;
            case 5:
                fragment.close();
                // Selectors that only cause a side effect return Unit, so every branch hands back
                // an object.
                return Unit.INSTANCE;
            case 6:
                fragment.setStep(AuthStep.INPUT);
                return Unit.INSTANCE;
            default:
                return (AuthStep) fragment.step.getValue();
        }
    }
}
