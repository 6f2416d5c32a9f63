package unnamed;

/** A view that can be bound to data. */
public interface Bindable {
}
