package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A layout-node property setter as the compiled Layout code passes it to Composer.apply: one of
 * the ComposeUiNode.Companion setters (modifier, measure policy, composition locals, key hash).
 */
public interface NodeSetter extends Function2<ComposeUiNode, Object, Unit> {
}
