package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class TriggerFactory implements BoxScope {

    public static final TriggerFactory INSTANCE = new TriggerFactory();

    public final Modifier applyTrigger(Modifier modifier, Alignment alignment) {
        // Appends a BoxChildDataElement after the given modifier's elements; its matchParentSize
        // flag is always false (the library's element, through its own BoxScopeInstance).
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public final Modifier align(Modifier modifier, Alignment alignment) {
        return applyTrigger(modifier, alignment);
    }

    @Override
    public final Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

}
