package unnamed;

import androidx.compose.ui.Modifier;

public final class TriggerFactory implements ComposeScope {

    public static final TriggerFactory INSTANCE = new TriggerFactory();

    public final Modifier applyTrigger(Modifier modifier, Alignment2 alignment) {
        // Appends an AlignmentElement after the given modifier's elements; its flag is always
        // false.
        return modifier.then(new AlignmentElement(alignment, false));
    }

}
