/*
 * Holds one fixed array of twelve integer ids, built once when the class loads.
 */
package unnamed;

public abstract class AttrIds2 {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{16842948, 16842987, 16842993, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969546, 2130970000, 2130970155, 2130970176};
    }
}
