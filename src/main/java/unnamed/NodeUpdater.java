package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The same layout-node setter as NodeSetter, under the name some callers give it; set is
 * Updater.set of the runtime (see ComposerHelper.set).
 */
public interface NodeUpdater extends Function2<ComposeUiNode, Object, Unit> {
    static void set(Composer composer, Object value, Function2 setter) {
        ComposerHelper.set(composer, value, setter);
    }
}
