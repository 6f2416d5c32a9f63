package unnamed.actions;

/** Target ActionRunner2 runs by calling c() (ActionTarget names a measured text layout elsewhere). */
public interface ActionTarget {
    void c();
}
