/*
 * Runs one of two actions on a MemberOrderSheet, picked by the action byte: 0 dismisses the sheet,
 * and any other value fetches the membership order stored in the sheet's arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderLookupAction implements Function0 {
    public final byte action;
    public final MemberOrderSheet sheet;

    public OrderLookupAction(MemberOrderSheet sheet, byte action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        MemberOrderSheet owner = this.sheet;
        switch (b) {
            case 0:
                owner.dismissSheet();
                return Unit.INSTANCE;
            default:
                // Reads the parcelable under key "order". When it is absent, the problem goes to
                // ErrorReporter.report and null is returned, so callers must accept null.
                MembershipOrder membershipOrder2 = (MembershipOrder) CompatUtils.getParcelableSafe(owner.requireArgs(), "order", MembershipOrder.class);
                if (membershipOrder2 != null) {
                    return membershipOrder2;
                }
                ErrorReporter.report("Member order is required");
                return null;
        }
    }
}
