package unnamed;

/**
 * The multimap a MultimapKeySet views: totalSize counts its values over all keys.
 */
public abstract class MultimapBase {
    public int totalSize;
}
