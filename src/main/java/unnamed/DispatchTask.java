/*
 * A Function0 whose invoke performs one action on a qqb owner, chosen by the kind byte fixed at
 * construction. Kind 0 returns an ajb obtained through gxk.c from the owner's application context.
 * Kind 1 calls nwa.s.t().z() unless owner.z().s is set, and kind 2 shows a dialog. Kinds 3 and 4
 * both call owner.l(), and any other kind, negatives included, calls owner.r(0). Every kind except
 * 0 returns Unit.
 */
package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Function0 {
    public final byte kind;
    public final qqb owner;

    public DispatchTask(qqb owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return (ajb)gxk.c(this.owner.d.getApplicationContext(), ajb.class);
            }
            case 1: {
                if(!this.owner.z().s) {
                    nwa.s.t().z();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Dialog dialog = this.owner.U1;
                // A dialog that is still showing is left in place, so repeated calls never open a
                // second one.
                if(dialog != null && dialog.isShowing()) {
                    return Unit.INSTANCE;
                }

                qo builder = new qo(this.owner.d);
                builder.h(2132018567);
                builder.b(2132018652);
                // The built dialog is stored in owner.U1 so the check above sees it on the next
                // call. The j8 handler on the positive button receives the owner.
                this.owner.U1 = builder.setPositiveButton(2132018125, new j8((byte)14, this.owner)).i();
                return Unit.INSTANCE;
            }
            case 3: {
                this.owner.l();
                return Unit.INSTANCE;
            }
            case 4: {
                this.owner.l();
                return Unit.INSTANCE;
            }
            default: {
                this.owner.r(0.0f);
                return Unit.INSTANCE;
            }
        }
    }
}
