package unnamed;

/** Options of a selection; enabled says whether it is on. */
public final class SelectionOptions {
    public final boolean enabled;

    public SelectionOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
