/*
 * Exposes one float on a ViewGroup through android.util.Property, so it can be read and written
 * under the name childrenAlpha through the shared CHILDREN_ALPHA instance.
 */
package unnamed;

import one.mixin.android.R;

import android.util.Property;
import one.mixin.android.R;
import android.view.ViewGroup;

/**
 * Alpha of a view group's children: the value is kept as a view tag and applied to every child.
 */
public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A group never passed to set has no tag, so get reports full opacity, 1.0.
        Float f = (Float) viewGroup.getTag(R.id.block_view_alpha);
        if (f != null) {
            return f;
        }
        return 1.0F;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float fFloatValue = ((Float) obj2).floatValue();
        viewGroup.setTag(R.id.block_view_alpha, Float.valueOf(fFloatValue));
        // Only the children present now are changed; a child added later keeps its own alpha until
        // set runs again, even though get already returns the new value.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(fFloatValue);
        }
    }
}
