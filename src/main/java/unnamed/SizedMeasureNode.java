/*
 * Layout modifier that measures its child with the incoming constraints. When the node is attached
 * and the looked-up flag is true, it grows the reported size to at least the minimum size in each
 * dimension. The child is placed through a placement block.
 */
package unnamed;

public final class SizedMeasureNode extends ModifierNode implements LayoutAwareNode, MeasuringNode {
   @Override
   public final kbb measure(SeriesBuilder scope, MeasurableChild measurable, long constraints) {
      boolean enforced = this.attached && ((Boolean) ModifierLocalLookup.read(this, SizeConstants.SHAPE_DEFAULT)).booleanValue();
      long minimumSize = SizeConstants.SIZE_48DP;
      ioe placeable = measurable.measureWith(constraints);
      int width = placeable.width;
      int height;
      if (enforced) {
         // Only the reported size grows; for example, with a 96 px minimum a 30x120 px child
         // reports 96x120 while keeping its own measured size.
         width = Math.max(width, scope.toPixels(DpSizes.width(minimumSize)));
         height = Math.max(placeable.height, scope.toPixels(DpSizes.height(minimumSize)));
      } else {
         height = placeable.height;
      }

      return SeriesBuilder.createSeries(scope, width, height, new PlacementBlock2(width, placeable, height));
   }
}
