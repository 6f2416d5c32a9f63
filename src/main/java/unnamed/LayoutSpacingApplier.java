/*
 * A Function1 that takes a LayoutState and attaches its start and end anchors to spacing.current
 * and spacing.next, and its top anchor to the parent's top. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSpacingApplier implements Function1 {
  public final ConfigKey spacing;

  public LayoutSpacingApplier(ConfigKey spacing) {
    this.spacing = spacing;
  }

  @Override
  public final Object invoke(Object obj) {
    LayoutState state = (LayoutState) obj;
    // A null state throws NullPointerException before any anchor is changed.
    state.getClass();
    float f = 0;
    MultiRoleHolder startAnchor = state.startAnchor;
    ConfigKey configKey = spacing;
    // The same f and i values go to all three anchor calls.
    int i = 6;
    MultiRoleHolder.sendAnchorInfo(
        startAnchor, configKey.current, f, i);
    MultiRoleHolder.sendAnchorInfo(state.endAnchor, configKey.next, f, i);
    MultiRoleHolder2.applyVerticalAnchorDefault(state.topAnchor, state.parent.top, f, i);
    return Unit.INSTANCE;
  }
}
