/*
 * Wraps a MeasureResult together with the state of one measured lazy line: its visible
 * GridItemInfo items, the current index and offset, and the beforeContent and afterContent bounds.
 * The five lettered methods, width and height pass straight through to the wrapped placeable.
 * copyWithOffset tries to absorb a scroll by shifting item offsets in place. It then returns a new
 * instance sharing the same item list and placeable, or null whenever one of its checks refuses
 * the shift.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MeasuredLazyLine implements MeasureResult {
   public final GridItemInfo item;
   public final int index;
   public final boolean reverseLayout;
   public final float offset;
   public final MeasureResult placeable;
   public final float spacing;
   public final boolean isVertical;
   public final CoroutineScope scope;
   public final Density motion;
   public final long constraints;
   public final int itemCount;
   public final List items;
   public final int beforeContent;
   public final int afterContent;
   public final int viewportSize;
   public final Orientation layoutInfo;
   public final int lineIndex;
   public final int spanCount;

   public MeasuredLazyLine(GridItemInfo item, int index, boolean reverseLayout, float offset, MeasureResult placeable, float spacing, boolean isVertical, CoroutineScope scope, Density motion, long constraints, int itemCount, List items, int beforeContent, int afterContent, int viewportSize, Orientation layoutInfo, int lineIndex, int spanCount) {
      this.item = item;
      this.index = index;
      this.reverseLayout = reverseLayout;
      this.offset = offset;
      this.placeable = placeable;
      this.spacing = spacing;
      this.isVertical = isVertical;
      this.scope = scope;
      this.motion = motion;
      this.constraints = constraints;
      this.itemCount = itemCount;
      this.items = items;
      this.beforeContent = beforeContent;
      this.afterContent = afterContent;
      this.viewportSize = viewportSize;
      this.layoutInfo = layoutInfo;
      this.lineIndex = lineIndex;
      this.spanCount = spanCount;
   }

   public final Map a() {
      return this.placeable.a();
   }

   public final void b() {
      this.placeable.b();
   }

   public final Function1 c() {
      return this.placeable.c();
   }

   public final Function2 d() {
      return this.placeable.d();
   }

   public final Function1 e() {
      return this.placeable.e();
   }

   // Shifts the visible items by delta without remeasuring; null when that is not possible.
   public final MeasuredLazyLine copyWithOffset(int delta, boolean updateAnimations) {
      if (this.isVertical) {
         return null;
      } else if (this.items.isEmpty()) {
         return null;
      } else {
         GridItemInfo firstItem = this.item;
         if (firstItem == null) {
            return null;
         } else {
            // newIndex must stay inside the first item's main-axis size. With index 10 and delta 4
            // it becomes 6, allowed only when that size exceeds 6; a negative result, or one at or
            // past the size, returns null.
            int itemSize = firstItem.mainAxisSize();
            int newIndex = this.index - delta;
            if (newIndex >= 0 && newIndex < itemSize) {
               List visibleItems = this.items;
               GridItemInfo first = (GridItemInfo) CollectionsKt.first(visibleItems);
               GridItemInfo last = (GridItemInfo)CollectionsKt.last(visibleItems);
               // A non-scrollable item at either end of the visible list refuses the shift.
               if (!first.nonScrollable && !last.nonScrollable) {
                  int firstOffset = first.offset;
                  int end = this.afterContent;
                  int start = this.beforeContent;
                  // For a negative delta, the smaller of two margins is used: how far the first
                  // item reaches past beforeContent and how far the last reaches past
                  // afterContent. First at -20 with size 100 and beforeContent 0 gives 80; last at
                  // 300 with size 100 and afterContent 350 gives 50. Delta -30 then passes, while
                  // -50 returns null.
                  if (delta < 0) {
                     int size = first.mainAxisSize();
                     size = firstOffset + size - start;
                     int lastOffset = last.offset;
                     if (Math.min(size, last.mainAxisSize() + lastOffset - end) <= -delta) {
                        return null;
                     }
                  } else if (Math.min(start - firstOffset, end - last.offset) <= delta) {
                     return null;
                  }

                  // Offsets are changed in place on the shared GridItemInfo objects, so this line
                  // and the returned copy both see the shifted values.
                  for (int i = 0; i < visibleItems.size(); ++i) {
                     GridItemInfo visibleItem = (GridItemInfo)visibleItems.get(i);
                     boolean vertical = visibleItem.isVertical;
                     int[] offsets = visibleItem.placeableOffsets;
                     if (!visibleItem.nonScrollable) {
                        visibleItem.offset += delta;
                        int count = offsets.length;

                        // placeableOffsets holds interleaved coordinate pairs. The parity test
                        // picks odd indices for a vertical item and even indices for a horizontal
                        // one, and only those entries are shifted.
                        for(int j = 0; j < count; ++j) {
                           boolean odd = false;
                           if ((j & 1) != 0) {
                              odd = true;
                           }

                           if (vertical == odd) {
                              offsets[j] += delta;
                           }
                        }

                        // Runs once per placeable, so an item with three placeables makes three
                        // getAnimation calls under the same key.
                        if (updateAnimations) {
                           int placeableCount = visibleItem.placeables.size();

                           for(int j = 0; j < placeableCount; ++j) {
                              visibleItem.animator.getAnimation(j, visibleItem.key);
                           }
                        }
                     }
                  }

                  // The copy's reverseLayout stays false only when the original is false and delta
                  // is 0 or less; a positive delta, or an original true, gives true. The copy
                  // stores delta itself as its offset, not delta added to the old offset.
                  boolean canScrollForward = this.reverseLayout;
                  if (!canScrollForward) {
                     if (delta <= 0) {
                        return new MeasuredLazyLine(this.item, newIndex, canScrollForward, (float)delta, this.placeable, this.spacing, this.isVertical, this.scope, this.motion, this.constraints, this.itemCount, visibleItems, this.beforeContent, this.afterContent, this.viewportSize, this.layoutInfo, this.lineIndex, this.spanCount);
                     }
                  }

                  canScrollForward = true;
                  return new MeasuredLazyLine(this.item, newIndex, canScrollForward, (float)delta, this.placeable, this.spacing, this.isVertical, this.scope, this.motion, this.constraints, this.itemCount, visibleItems, this.beforeContent, this.afterContent, this.viewportSize, this.layoutInfo, this.lineIndex, this.spanCount);
               } else {
                  return null;
               }
            } else {
               return null;
            }
         }
      }
   }

   public final long packedSize() {
      MeasureResult result = this.placeable;
      // Width goes in the high 32 bits and height in the low 32; the mask keeps a negative height
      // from sign-extending over the width. Width 3 and height 5 pack to 12884901893.
      return (long)result.getWidth() << 32 | (long)result.getHeight() & 4294967295L;
   }

   public final int getHeight() {
      return this.placeable.getHeight();
   }

   public final int getWidth() {
      return this.placeable.getWidth();
   }
}
