/*
 * SVG gradient element whose visit accepts only GradientStop nodes, throwing SvgParseException for
 * any other type, and keeps the stops in insertion order for getChildren.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends SvgElement implements TreeNode2 {
    public Boolean opacity;
    public String spreadName;
    public Matrix transform;
    public int count;
    public ArrayList children = new ArrayList();

    @Override
    public final void visit(SvgNode obj) throws SvgParseException {
        if (!(obj instanceof GradientStop)) {
            throw new SvgParseException("Gradient elements cannot contain " + obj + " elements.");
        }
        children.add(obj);
    }

    @Override
    public final List getChildren() {
        return children;
    }
}
