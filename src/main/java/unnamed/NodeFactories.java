package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The factory of Compose UI's layout nodes (ComposeUiNode.Constructor) that Composer.createNode takes. */
public final class NodeFactories {
    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> layoutNodeConstructor = layoutNode;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = layoutNode;
    public static final Function0<ComposeUiNode> UI_NODE = layoutNode;
    public static final Function0<ComposeUiNode> NEW_NODE = layoutNode;

    private NodeFactories() {
    }
}
