/*
 * Holds a single HashMap of properties. setEvaluator stores or removes a Renderable keyed by
 * Class. getFloatProperty reads keyed by View and expects a nested map from name to float array,
 * returning its first element.
 */
package unnamed;

import unnamed.rendering.Renderable;
import android.view.View;

import java.util.HashMap;

public final class ViewPropertyMap {

    public final java.util.HashMap propertyValues;

    public ViewPropertyMap(byte b) {
        // Every value of b creates the same kind of empty HashMap.
        this.propertyValues = b != 1 ? b != 2 ? new java.util.HashMap() : new java.util.HashMap() : new java.util.HashMap();
    }

    public final void setEvaluator(final Class viewClass, Renderable evaluator) {
        java.util.HashMap map = this.propertyValues;
        if (evaluator == null) {
            map.remove(viewClass);
        } else {
            map.put(viewClass, evaluator);
        }
    }

    public final float getFloatProperty(View view, String str) {
        java.util.HashMap hashMap = this.propertyValues;
        if (hashMap.containsKey(view)) {
            hashMap = (HashMap)hashMap.get(view);
            if (hashMap != null && hashMap.containsKey(str)) {
                float[] fArr = (float[])hashMap.get(str);
                if (fArr != null && fArr.length > 0) {
                    return fArr[0];
                }
            }
        }
        // NaN signals a missing view, a missing name, or an empty array such as new float[0].
        return Float.NaN;
    }
}
