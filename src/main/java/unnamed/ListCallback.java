/*
 * Function1 callback that takes a List and, when it is non-null, hands it to the captured
 * LandingFragmentHolder's updateList, always returning Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
    public final byte kind;
    public final LandingFragmentHolder holder;

    public ListCallback(LandingFragmentHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast throws ClassCastException if the argument is not a List; a null argument passes
        // the cast and is then ignored.
        List list = (List) object;
        // Every kind value, including any outside 0 to 2 through the default branch, runs the same
        // forwarding, so kind changes no behaviour here.
        switch (this.kind) {
            case 0: {
                HolderCompanion companion = LandingFragmentHolder.COMPANION;
                if (list != null) {
                    this.holder.updateList(list);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HolderCompanion companion = LandingFragmentHolder.COMPANION;
                if (list != null) {
                    this.holder.updateList(list);
                }
                return Unit.INSTANCE;
            }
            case 2:
                if (list != null) {
                    HolderCompanion companion = LandingFragmentHolder.COMPANION;
                    this.holder.updateList(list);
                }
                return Unit.INSTANCE;
            default:
                if (list != null) {
                    HolderCompanion companion = LandingFragmentHolder.COMPANION;
                    this.holder.updateList(list);
                }
                return Unit.INSTANCE;
        }
    }
}
