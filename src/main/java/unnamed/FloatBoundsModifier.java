/*
 * Layout modifier node that raises its child's lower size limits from two float fields, where NaN
 * turns a bound off. measure converts minWidth to pixels as a floor for the width and maxWidth as
 * a floor for the height. It applies each floor only when the incoming minimum is zero, and passes
 * the maximum constraints through unchanged. The four intrinsic queries raise the child's answer
 * to a pixel bound the same way.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class FloatBoundsModifier extends ModifierNode implements IntrinsicMeasurable {
   public float minWidth;
   public float maxWidth;

   /**
    * Returns the larger of the child's value and maxWidth in pixels. With an intrinsic of 40 and a
    * bound converting to 64, the result is 64; a NaN bound counts as 0.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int size) {
      int intrinsic = measurable.minIntrinsicWidth(size);
      int bound;
      if (!Float.isNaN(this.maxWidth)) {
         bound = scope.toPx(this.maxWidth);
      } else {
         bound = 0;
      }

      if (intrinsic < bound) {
         return bound;
      }

      return intrinsic;
   }

   /**
    * Same max rule, bounded by minWidth; minIntrinsicHeight also uses minWidth and
    * maxIntrinsicHeight uses maxWidth.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int size) {
      int intrinsic = measurable.maxIntrinsicWidth(size);
      int bound;
      if (!Float.isNaN(this.minWidth)) {
         bound = scope.toPx(this.minWidth);
      } else {
         bound = 0;
      }

      if (intrinsic < bound) {
         return bound;
      }

      return intrinsic;
   }

   /**
    * Example with incoming width constraints 0..300: a minWidth converting to 120 px yields a
    * minimum of 120, one converting to 400 px is cut to 300, and a negative one becomes 0. An
    * incoming minimum of 50 is kept as is.
    */
   @Override
   public final MeasureResult measure(SeriesBuilder scope, Measurable measurable, long constraints) {
      // Only a zero minimum is raised to the bound, clamped to [0, max]
      int resolvedMinWidth;
      if (!Float.isNaN(this.minWidth) && Constraints2.getMinWidth(constraints) == 0) {
         int boundPx = scope.toPx(this.minWidth);
         int maxWidthLimit = Constraints2.getMaxWidth(constraints);
         if (boundPx >= 0) {
            resolvedMinWidth = boundPx;
         } else {
            resolvedMinWidth = 0;
         }

         if (resolvedMinWidth > maxWidthLimit) {
            resolvedMinWidth = maxWidthLimit;
         }
      } else {
         resolvedMinWidth = Constraints2.getMinWidth(constraints);
      }

      int maxWidthValue = Constraints2.getMaxWidth(constraints);
      int resolvedMinHeight;
      // The height floor comes from maxWidth, under the same zero-only and clamp rules as the
      // width above.
      if (!Float.isNaN(this.maxWidth) && Constraints2.getMinHeight(constraints) == 0) {
         int boundPx = scope.toPx(this.maxWidth);
         int maxHeightLimit = Constraints2.getMaxHeight(constraints);
         int clamped = boundPx;
         if (boundPx < 0) {
            clamped = 0;
         }

         resolvedMinHeight = clamped;
         if (clamped > maxHeightLimit) {
            resolvedMinHeight = maxHeightLimit;
         }
      } else {
         resolvedMinHeight = Constraints2.getMinHeight(constraints);
      }

      // The child is measured with the raised minimums. Its own width and height are then passed
      // to SeriesBuilder.createSeries together with a PlacementFunction wrapping the placeable.
      Placeable placeable = measurable.measure(ConstraintsFactory.create(resolvedMinWidth, maxWidthValue, resolvedMinHeight, Constraints2.getMaxHeight(constraints)));
      return SeriesBuilder.createSeries(scope, placeable.width, placeable.height, new PlacementFunction(placeable, (byte)16));
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int size) {
      int intrinsic = measurable.minIntrinsicHeight(size);
      int bound;
      if (!Float.isNaN(this.minWidth)) {
         bound = scope.toPx(this.minWidth);
      } else {
         bound = 0;
      }

      if (intrinsic < bound) {
         return bound;
      }

      return intrinsic;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int size) {
      int intrinsic = measurable.maxIntrinsicHeight(size);
      int bound;
      if (!Float.isNaN(this.maxWidth)) {
         bound = scope.toPx(this.maxWidth);
      } else {
         bound = 0;
      }

      if (intrinsic < bound) {
         return bound;
      }

      return intrinsic;
   }
}
