/*
 * Kotlin Function1 that takes a LayoutState, passes its horizontal anchor with
 * params.horizontalTarget and its vertical anchor with params.verticalTarget to two helper calls,
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDrawer implements Function1
{
    public ActionDrawer(ConfigKey params) {
        this.params = params;
    }

    @Override
    public final Object invoke(Object span) {
        final LayoutState constraintReference;
        constraintReference = (LayoutState)span;
        // Throws NullPointerException when span is null.
        constraintReference.getClass();
        MultiRoleHolder.sendAnchorInfo(constraintReference.horizontalAnchor, this.params.horizontalTarget, 0f, 6);
        MultiRoleHolder2.applyVerticalAnchorDefault(constraintReference.verticalAnchor, this.params.verticalTarget, 16f, 4);
        return Unit.INSTANCE;
    }
    public final ConfigKey params;
}
