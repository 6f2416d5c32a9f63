package unnamed;

/** A binary image loaded in a crashed process; BinaryImageInfo holds the values. */
public abstract class BinaryImageBase {
}
