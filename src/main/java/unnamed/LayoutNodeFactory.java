package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The factory of Compose UI's layout nodes under the field names these callers use (see NodeFactories). */
public final class LayoutNodeFactory {
    public static final Function0<ComposeUiNode> LAYOUT_NODE = NodeFactories.layoutNode;
    public static final Function0<ComposeUiNode> NODE_FACTORY = LAYOUT_NODE;
    public static final Function0<ComposeUiNode> nodeFactory = LAYOUT_NODE;
    public static final Function0<ComposeUiNode> CREATE = LAYOUT_NODE;
    public static final Function0<ComposeUiNode> create = LAYOUT_NODE;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = LAYOUT_NODE;

    private LayoutNodeFactory() {
    }
}
