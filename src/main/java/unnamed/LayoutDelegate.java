package unnamed;

/**
 * Interface adding nothing to ScaleSource; implementers supply its scale methods.
 */
public interface LayoutDelegate extends ScaleSource {
}
