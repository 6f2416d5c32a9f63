/*
 * Delegating Compose modifier node that reads composition locals and stores one public
 * two-argument function.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import kotlin.jvm.functions.Function2;

public final class ActionHolder extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public Function2 action;
}
