/*
 * Static int arrays of resource ids grouped by name, plus a shared empty array; the arrays are
 * public and mutable.
 */
package unnamed;

public abstract class ResourceIdArrays {
    public static final int[] emptyIds = new int[0];
    public static final int[] colorIds = {
            16842755, 16843245, 2130968649, 2130969869
    };
    public static final int[] sizeIds = {
            16844014, 2130968578, 2130969781, 2130970507
    };
    public static final int[] shapeIds = {2130970178};
    public static final int[] paddingIds = {16842753, 16842960, 2130970011};
}
