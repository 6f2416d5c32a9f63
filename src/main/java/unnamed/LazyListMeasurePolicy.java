/*
 * Layout modifier node for a lazy list. It decides whether beyond-bounds layout can continue in a
 * given direction code, checked against the list orientation and the number of items. Its measure
 * step measures the single child with the incoming constraints and reports the child's own width
 * and height.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

public final class LazyListMeasurePolicy extends ModifierNode implements MeasuringNode {
   public static final LazyListConfig DEFAULT_CONFIG = new LazyListConfig();
   public Orientation orientation;
   public GridLayoutInfo itemProvider;
   public ForwardingHandler state;

   /**
    * Codes 5 and 6 are rejected for horizontal lists and codes 3 and 4 for vertical ones. Codes 1
    * and 2 pass for either orientation, and any other code warns and returns false.
    */
   public final boolean canScrollBeyondBounds(Interval interval, int direction) {
      if (direction != 5 && direction != 6) {
         if (direction != 3 && direction != 4) {
            if (direction != 1 && direction != 2) {
               LayoutErrors.warn("Lazy list does not support beyond bounds layout for the specified direction");
               return false;
            }
         } else if (this.orientation == Orientation.Vertical) {
            return false;
         }
      } else if (this.orientation == Orientation.Horizontal) {
         return false;
      }

      // Forward needs items after the interval's end and backward needs items before its start.
      // With 10 items, an end of 8 passes and an end of 9 fails.
      if (this.isForwardDirection(direction) ? interval.end < this.itemProvider.getCount() - 1 : interval.start > 0) {
         return true;
      }

      return false;
   }

   /**
    * Codes 2 and 6 are forward and codes 1 and 5 are backward. Codes 3 and 4 depend on the layout
    * node's orientation ordinal and point in opposite directions for each value.
    */
   public final boolean isForwardDirection(int direction) {
      if (direction == 1) {
         return false;
      }
      if (direction == 2) {
         return true;
      }
      if (direction == 5) {
         return false;
      }
      if (direction == 6) {
         return true;
      }
      if (direction == 3) {
         int ordinal = NodeLookup.requireLayoutNode(this).orientation.ordinal();
         if (ordinal == 0) {
            return false;
         }
         if (ordinal == 1) {
            return true;
         }
         // An ordinal other than 0 or 1 calls the failure helper, then falls through to return
         // false if that helper returns.
         ConfigTypeAdapter.fail();
      } else if (direction == 4) {
         int ordinal = NodeLookup.requireLayoutNode(this).orientation.ordinal();
         if (ordinal == 0) {
            return true;
         }
         if (ordinal == 1) {
            return false;
         }
         ConfigTypeAdapter.fail();
      } else {
         LayoutErrors.warn("Lazy list does not support beyond bounds layout for the specified direction");
      }

      return false;
   }

   /**
    * Places the measured child with a placement lambda created with tag 7.
    */
   @Override
   public MeasureResult measure(SeriesBuilder scope, Measurable measurable, long constraints) {
      Placeable placeable = measurable.measure(constraints);
      return SeriesBuilder.createSeries(scope, placeable.width, placeable.height, new PlacementLambda(placeable, (byte)7));
   }
}
