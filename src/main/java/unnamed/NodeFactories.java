package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The factory of Compose UI's layout nodes (ComposeUiNode.Constructor) that Composer.createNode takes. */
public final class NodeFactories {
    public static final Function0<ComposeUiNode> layoutNode = ComposeUiNode.Companion.getConstructor();

    private NodeFactories() {
    }
}
