package unnamed;

/** An element that an ElementArrayProvider hands out. */
public interface ProvidedElement {
}
