/*
 * Deferred fragment action chosen by type. Type 0 reads the "arg_invoice" Parcelable from the
 * bundle returned by T0() and returns it as a MembershipOrder. Every other type calls d() on
 * S0().o() and returns Unit.
 */
package unnamed;

import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgInvoiceAction implements Function0 {
    public final byte type;
    public final FragmentHost host;

    public ArgInvoiceAction(FragmentHost host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.Fragment fragment = host;
        switch (type) {
            case 0:
                Parcelable result = fragment.T0().getParcelable("arg_invoice");
                // getClass() throws NullPointerException when the key is absent, so a missing
                // invoice fails here before the cast.
                result.getClass();
                return (MembershipOrder) result;
            default:
                fragment.S0().o().d();
                return Unit.INSTANCE;
        }
    }
}
