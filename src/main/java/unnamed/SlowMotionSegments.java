/*
 * Holds a list of slow-motion segments and rejects, at construction, any list in which a segment
 * starts before its predecessor ends. Equality, hash and text all follow the list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements Notice {
   public final ArrayList segments;

   public SlowMotionSegments(ArrayList segments) {
      this.segments = segments;
      boolean empty = segments.isEmpty();
      boolean overlapping = false;
      if (!empty) {
         // Each start is compared with the end of the segment just before it. A start equal to
         // that end is allowed, so [0,100] then [100,200] passes, while [0,100] then [50,150]
         // fails.
         long previousEnd = ((SegmentRange)segments.get(0)).endTimeMs;

         for(int index = 1; index < segments.size(); ++index) {
            if (((SegmentRange)segments.get(index)).startTimeMs < previousEnd) {
               overlapping = true;
               break;
            }

            previousEnd = ((SegmentRange)segments.get(index)).endTimeMs;
         }
      }

      // Out-of-order lists are rejected as well, because a later segment that starts before an
      // earlier one ends counts as overlap. Empty and single-segment lists always pass.
      Checks.checkArgument(!overlapping);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SlowMotionSegments.class == other.getClass()) {
         SlowMotionSegments that = (SlowMotionSegments)other;
         // List equality is used, so two holders are equal only with the same segments in the same
         // order.
         return this.segments.equals(that.segments);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.segments.hashCode();
   }

   @Override
   public final String toString() {
      return "SlowMotion: segments=" + this.segments;
   }
}
