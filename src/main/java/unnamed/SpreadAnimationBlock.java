/*
 * Layout callback that applies the spread style to a LayoutState. It first sends anchor info for
 * the primary key's next entry, then applies styles built from both keys' prevPrev entries, and
 * finally stores a StyleValue named spread in the style delegate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpreadAnimationBlock implements Function1 {

    public final ConfigKey primaryStyle;

    public final ConfigKey secondaryStyle;

    public SpreadAnimationBlock(ConfigKey primary, ConfigKey secondary) {
        this.primaryStyle = primary;
        this.secondaryStyle = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutState layoutState = (LayoutState) obj;
        // A null argument throws NullPointerException before any state is touched.
        layoutState.getClass();

        MultiRoleHolder itemStyleDecor = layoutState.styleDecor;
        ConfigKey topStyle = this.primaryStyle;
        MultiRoleHolder.sendAnchorInfo(itemStyleDecor, topStyle.next, 6.0f, 4);

        ConfigKey fadeStyleTop = topStyle.prevPrev;
        ConfigKey fadeStyleSecond = this.secondaryStyle.prevPrev;
        LayoutState.applyStyles(layoutState, fadeStyleTop, fadeStyleSecond, 0.0f, 12.0f, 52);

        StyleValue styleValue = new StyleValue("spread");
        layoutState.styleDelegate.setValue(LayoutState.delegatedProperties[0], styleValue);

        return Unit.INSTANCE;
    }
}
