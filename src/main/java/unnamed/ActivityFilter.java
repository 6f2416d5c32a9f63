package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public final class ActivityFilter {
   public final ComponentMatcher componentFilter;

   /**
    * The component name is checked once, here. The filter holds only a component; its intent
    * action is always null.
    */
   public ActivityFilter(ComponentName componentName) {
      super();
      this.componentFilter = new ComponentMatcher(componentName);
      ComponentMatcher matcher = this.componentFilter;
      MatcherChecks.validate(matcher.packageName, matcher.className);
   }

   public final boolean matchesActivity(Activity activity) {
      return MatcherChecks.matchesActivity(activity, this.componentFilter);
   }

   public final boolean matchesIntent(Intent intent) {
      return MatcherChecks.matchesIntent(intent, this.componentFilter);
   }

   /**
    * Equality depends only on the component filter.
    */
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof ActivityFilter) {
            ComponentMatcher otherFilter = ((ActivityFilter)other).componentFilter;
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
      // The zero term is the slot of the always-null intent action, so the hash stays consistent
      // with equals.
      return hash * 31 + 0;
   }

   public final String toString() {
      // Always reports intentAction=null.
      return "ActivityFilter(componentName=" + this.componentFilter + ", intentAction=" + "null" + ')';
   }
}
