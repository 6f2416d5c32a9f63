package unnamed;

/**
 * One entry of a media item's metadata (an ID3 frame and the like); the frames of this tree
 * implement it through NamedValue.
 */
public interface Descriptor {
}
