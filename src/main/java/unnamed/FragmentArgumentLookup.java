/*
 * Bundles several small no-argument callbacks into one Function0, with the branch picked by the
 * selector byte fixed at construction. Selectors 0 to 4 read a value from the host fragment's
 * arguments bundle: a User parcelable, three strings and an int. Selectors 5 and 6 close the
 * fragment, and any other value stores a login-source flag in shared preferences. These
 * side-effect branches return Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.User;

public final class FragmentArgumentLookup implements Function0 {
    public final FragmentHost fragment;
    public final byte selector;

    public FragmentArgumentLookup(FragmentHost fragmentHost, byte selector) {
        this.selector = selector;
        this.fragment = fragmentHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // requireArguments and requireContext run at invoke time, not at construction, so the
        // fragment must be attached, with arguments set, when the callback fires.
        switch (this.selector) {
            case 0:
                MultiRoleHelper multiRoleHelper = FragmentHost.Companion;
                return (User) CompatUtils.getParcelableSafe(this.fragment.requireArguments(), "args_user", User.class);
            case 1:
                MultiRoleHelper multiRoleHelper2 = FragmentHost.Companion;
                return this.fragment.requireArguments().getString("args_pin");
            case 2:
                MultiRoleHelper multiRoleHelper3 = FragmentHost.Companion;
                String string = this.fragment.requireArguments().getString("args_verification_id");
                return string;
            case 3:
                MultiRoleHelper multiRoleHelper4 = FragmentHost.Companion;
                // getInt yields 0 when args_from is absent, and the int is boxed to Integer for
                // the Object return.
                return this.fragment.requireArguments().getInt("args_from");
            case 4:
                MultiRoleHelper multiRoleHelper5 = FragmentHost.Companion;
                return this.fragment.requireArguments().getString("args_identity_number");
            case 5:
                MultiRoleHelper multiRoleHelper6 = FragmentHost.Companion;
                this.fragment.close();
                return unit;
            case 6:
                MultiRoleHelper multiRoleHelper7 = FragmentHost.Companion;
                this.fragment.close();
                return unit;
            default:
                SharedPreferences preferences = PreferenceStore.getPreferences(this.fragment.requireContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("pref_login_from", 1);
                // apply makes the value 1 visible in memory at once and writes it to disk in the
                // background.
                edit.apply();
                return unit;
        }
    }
}
