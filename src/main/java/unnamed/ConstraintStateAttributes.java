/*
 * Reads one variant element's attributes from an XML layout-state description into four size
 * bounds, in pixels, and a referenced resource id. Bounds not present in the XML stay NaN and the
 * id stays -1, so a caller can tell an unset value from zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintStateAttributes
{
    public float maxWidth;
    public float minWidth;
    public float maxHeight;
    public float minHeight;
    public int referenceId;

    /**
     * The parser must be positioned on the element whose attributes are wanted, since its current
     * attribute set is what gets resolved.
     */
    public ConstraintStateAttributes(final Context context, final XmlResourceParser xmlResourceParser) {
        this.maxWidth = Float.NaN;
        this.minWidth = Float.NaN;
        this.maxHeight = Float.NaN;
        this.minHeight = Float.NaN;
        this.referenceId = -1;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.constraintlayout.widget.R.styleable.Variant);
        // Only attributes actually present are visited. Each index is the attribute's position in
        // the Variant styleable: 0 gives the resource id, 1 minHeight, 2 minWidth, 3 maxHeight and
        // 4 maxWidth.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.referenceId = obtainStyledAttributes.getResourceId(index, this.referenceId);
                final String resourceTypeName = context.getResources().getResourceTypeName(this.referenceId);
                context.getResources().getResourceName(this.referenceId);
                if (!"layout".equals(resourceTypeName)) {}
            }
            else if (index == 1) {
                // The current NaN is the fallback, so a value that fails to resolve keeps the
                // field unset.
                this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
            }
            else if (index == 2) {
                this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
            }
            else if (index == 3) {
                this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
            }
            else if (index == 4) {
                this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
            }
            else {
                // Indexes beyond 4 are only logged, and the loop continues.
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray must be recycled once reading is done, and none of its values are read
        // after this.
        obtainStyledAttributes.recycle();
    }
}
