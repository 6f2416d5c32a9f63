/*
 * Layout modifier node that measures its child with the incoming constraints through measurable.O.
 * It builds its result from the placeable's d and e, with a CollectCallback of kind 1 that holds
 * this node and the placeable. It reports that it does not use intrinsics.
 */
package unnamed;

public final class ResizableLayoutNode extends ModifierNode implements wx9 {
    public boolean enabled;
    public float width;
    public float height;

    @Override
    public final boolean usesIntrinsics() {
        return false;
    }

    @Override
    public final kbb c(SeriesBuilder scope, fbb measurable, long constraints) {
        ioe placeable = measurable.O(constraints);
        return SeriesBuilder.buildResult(scope, placeable.d, placeable.e, new CollectCallback(
                this, placeable, (byte) 1));
    }
}
