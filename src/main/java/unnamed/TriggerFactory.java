package unnamed;

public final class TriggerFactory implements ComposeScope {

    public static final TriggerFactory INSTANCE = new TriggerFactory();

    public final Modifier2 applyTrigger(Modifier2 modifier, Alignment2 alignment) {
        // Appends an AlignmentElement after the given modifier's elements; its flag is always
        // false.
        return modifier.then(new AlignmentElement(alignment, false));
    }

}
