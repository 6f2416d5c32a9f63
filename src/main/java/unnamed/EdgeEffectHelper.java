/*
 * Wraps EdgeEffect calls that older Android versions lack, and falls back to older equivalents
 * when the newer call throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {

   public static EdgeEffect create(Context context, AttributeSet attrs) {
      // The attribute-set constructor is tried first; any Throwable, such as one from a missing
      // constructor, falls back to the context-only constructor.
      try {
         EdgeEffect effect = new EdgeEffect(context, attrs);
         return effect;
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public static float getDistanceCompat(EdgeEffect effect) {
      byte fallback = 0;

      float distance;
      try {
         distance = effect.getDistance();
      } catch (Throwable e) {
         // Zero distance is reported when getDistance is unavailable.
         distance = (float)fallback;
      }

      return distance;
   }

   public static float onPullCompat(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
         deltaDistance = effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // The older call applies the pull without reporting how much was consumed, so zero is
         // returned as the consumed distance.
         effect.onPull(deltaDistance, displacement);
         deltaDistance = 0.0F;
      }

      return deltaDistance;
   }
}
