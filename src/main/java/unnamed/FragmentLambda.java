/*
 * A no-argument callback bound to a RecoveryContactFragment, with kind choosing what it does. Kind
 * 0 removes any fragment found under the tag EmergencyContactFragment through a BackStackRecord
 * built on the fragment's N(), then calls S0().n().d(). Any other kind navigates to a new
 * AddRecoveryContactBeforeFragment under its class name as tag. Both branches return Unit.
 */
package unnamed;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final byte kind;
    public final RecoveryContactFragment fragment;

    public FragmentLambda(RecoveryContactFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        RecoveryContactFragment fragment = this.fragment;
        switch (b) {
            case 0: {
                RecoveryContactCompanion companion = RecoveryContactFragment.Companion;
                // The removal transaction is built only when a fragment with that tag exists;
                // S0().n().d() runs in either case.
                Fragment existingFragment = fragment.N().H("EmergencyContactFragment");
                if (existingFragment != null) {
                    BackStackRecord transaction = new BackStackRecord(fragment.N());
                    transaction.l(existingFragment);
                    transaction.f();
                }
                fragment.S0().n().d();
                return Unit.INSTANCE;
            }
            default: {
                RecoveryContactCompanion companion = RecoveryContactFragment.Companion;
                AddRecoveryContactBeforeFragment.Companion.getClass();
                ContextUtil.navigateTo(fragment, new AddRecoveryContactBeforeFragment(), "AddRecoveryContactBeforeFragment");
                return Unit.INSTANCE;
            }
        }
    }
}
