/*
 * Wraps one component name as a matcher for activities and intents. The package and class names
 * are checked once, at construction. Every match is then handed to MatcherUtils along with the
 * stored ActivityComponentInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.window.core.ActivityComponentInfo;
import androidx.window.embedding.MatcherUtils;

public final class ActivityFilter {
   public final ActivityComponentInfo componentFilter;

   public ActivityFilter(ComponentName componentName) {
      super();
      this.componentFilter = new ActivityComponentInfo(componentName);
      ActivityComponentInfo matcher = this.componentFilter;
      // Validation runs before the constructor returns, so any exception it raises leaves no
      // instance behind.
      MatcherUtils.INSTANCE.validateComponentName$window_release(matcher.getPackageName(), matcher.getClassName());
   }

   public final boolean matchesActivity(Activity activity) {
      return MatcherUtils.INSTANCE.isActivityMatching$window_release(activity, this.componentFilter);
   }

   public final boolean matchesIntent(Intent intent) {
      return MatcherUtils.INSTANCE.isIntentMatching$window_release(intent, this.componentFilter);
   }

   /**
    * Two filters are equal when their component infos are equal. The same reference is always
    * equal, and anything that is not an ActivityFilter, including null, is unequal.
    */
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof ActivityFilter) {
            ActivityComponentInfo otherFilter = ((ActivityFilter)other).componentFilter;
            if (this.componentFilter.equals(otherFilter)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final int hashCode() {
      int hash = this.componentFilter.hashCode();
      // Multiplies the component hash by 31 and adds 0, so a component hash of 5 gives 155. Equal
      // filters therefore hash alike, as equals requires.
      return hash * 31 + 0;
   }

   public final String toString() {
      return "ActivityFilter(componentName=" + this.componentFilter + ", intentAction=" + "null" + ')';
   }
}
