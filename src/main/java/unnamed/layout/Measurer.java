package unnamed.layout;

/** Base of IntrinsicMeasurer (the tree's Measurer is an unrelated class). */
public interface Measurer {
}
