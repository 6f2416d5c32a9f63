package unnamed;

import kotlin.jvm.functions.Function2;

public final class ActionHolder extends ModifierNodeBase implements LayoutAwareNode {
    /**
     * Two-argument callback held by this node; public and reassignable.
     */
    public Function2 action;
}
