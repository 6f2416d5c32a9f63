package unnamed;

/** Marks a binding type; ScopedBinding narrows it. */
public interface BindingMarker {
}
