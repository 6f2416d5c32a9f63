package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps one of the real ComposeUiNode.Companion setters so that callers can hold it as either
 * NodeSetter or NodeUpdater.
 */
public final class UiNodeSetter implements NodeSetter, NodeUpdater {
    private final Function2 setter;

    UiNodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(ComposeUiNode node, Object value) {
        setter.invoke(node, value);
        return Unit.INSTANCE;
    }
}
