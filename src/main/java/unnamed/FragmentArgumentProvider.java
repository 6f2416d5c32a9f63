/*
 * Supplies one argument of a LandingFragment on demand, chosen by the byte given at construction
 * and read from the bundle T0() returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentProvider implements Function0 {
    public final byte argumentKind;
    public final LandingFragment fragment;

    public FragmentArgumentProvider(LandingFragment fragment, byte b) {
        argumentKind = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte argumentKind = this.argumentKind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        // 0 returns the int under args_from boxed as an Integer, 1 the args_phone_number string,
        // and any other value the args_add_phone_source string.
        switch (argumentKind) {
            case 0:
                AppHelper holder = LandingFragment.b0;
                return fragment.T0().getInt("args_from");
            case 1:
                AppHelper holder2 = LandingFragment.b0;
                return fragment.T0().getString("args_phone_number");
            default:
                AppHelper holder3 = LandingFragment.b0;
                return fragment.T0().getString("args_add_phone_source");
        }
    }
}
