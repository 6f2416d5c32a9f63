package unnamed;

/** A boolean value; subclasses hear of each change through onChanged. */
public class BooleanState {
    public boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public final boolean get() {
        return this.value;
    }

    /** Stores the value, calling onChanged only when it differs from the current one. */
    public final void set(boolean value) {
        if (this.value != value) {
            this.value = value;
            onChanged();
        }
    }

    public void onChanged() {
    }
}
