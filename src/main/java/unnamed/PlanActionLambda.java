/*
 * Renders a plan through one of four renderers picked by kind: 0, 1 and 2 each have their own, and
 * any other kind uses PlanUtils.PlanContent. The Composer comes in as the first argument, and the
 * second argument is only unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.Plan;

public final class PlanActionLambda implements Function2 {
    public final byte kind;
    public final Plan plan;

    public PlanActionLambda(Plan plan, int i, byte b) {
        this.kind = b;
        this.plan = plan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0: {
                // Every branch passes the same flags value, the result of mixBits(1), along with
                // the plan and the Composer.
                int flags = TypeCaptureUtils.mixBits(1);
                PlanStyles.renderPlanItem(this.plan, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = TypeCaptureUtils.mixBits(1);
                PlanRendererAlt.render(this.plan, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = TypeCaptureUtils.mixBits(1);
                PlanRendererBeta.render(this.plan, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = TypeCaptureUtils.mixBits(1);
                PlanUtils.PlanContent(this.plan, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
