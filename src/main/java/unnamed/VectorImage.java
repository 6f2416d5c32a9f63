package unnamed;

/** A vector image, kept with its configuration flags by ImageVectorEntry. */
public interface VectorImage {
}
