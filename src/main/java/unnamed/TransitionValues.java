/*
 * Captured transition properties for one view: a map of named values plus the transitions that
 * target it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap<>();
    public final View view;
    public final ArrayList targetedTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // Views are compared by identity and values by map equality; targetedTransitions takes no
        // part in equality or hashCode.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    public final int hashCode() {
        // Matches equals: the view's hash times 31 plus the map's hash, so view must not be null
        // here or in toString.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    public final String toString() {
        String concat = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String u = StringBuilderFactory.builderOf(concat, "    view = ").append(this.view).append("\n").toString() + "    values:";
        HashMap hashMap = this.values;
        // Keys are cast to String, so a non-String key throws ClassCastException while printing.
        for (String str : (Set<String>) hashMap.keySet()) {
            u = new StringBuilder(u).append("    ").append(str).append(": ").append(hashMap.get(str)).append("\n").toString();
        }
        return u;
    }
}
