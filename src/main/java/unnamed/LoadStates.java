/*
 * Immutable value holding three xu2 states, for refresh, prepend and append, with equality,
 * hashing and text formatting over all three.
 */
package unnamed;

public final class LoadStates {
    /**
     * Shared instance with all three states set to hha.c.
     */
    public static final LoadStates d = new LoadStates(hha.c, hha.c, hha.c);

    public final xu2 append;
    public final xu2 prepend;
    public final xu2 refresh;

    public LoadStates(xu2 refresh, xu2 prepend, xu2 append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    // Each bit of mask keeps the matching state of loadStates; the others become hha.c
    public static LoadStates a(LoadStates loadStates, int mask) {
        xu2 notLoading = hha.c;
        xu2 refresh = (mask & 1) != 0 ? loadStates.refresh : notLoading;
        xu2 prepend = (mask & 2) != 0 ? loadStates.prepend : notLoading;
        xu2 append = (mask & 4) != 0 ? loadStates.append : notLoading;
        return new LoadStates(refresh, prepend, append);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadStates)) return false;
        LoadStates loadStates = (LoadStates)obj;
        if (this.refresh.equals(loadStates.refresh) && this.prepend.equals(loadStates.prepend) && this.append.equals(loadStates.append)) return true;
        return false;
    }

    public final int hashCode() {
        // Computes (refresh * 31 + prepend) * 31 + append over the states' hash codes, consistent
        // with equals comparing all three.
        return this.append.hashCode() + (this.prepend.hashCode() + this.refresh.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ")";
    }
}
