package unnamed;

/**
 * A holder of a flow; ArrayFactory (variant 1) makes arrays of them. Its users here read no member of it.
 */
public class FlowHolder {
}
