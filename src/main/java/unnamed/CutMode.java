/*
 * Two-valued mode holding one flag, with shared DEFAULT and JUMP_CUT instances and equality based
 * on that flag alone.
 */
package unnamed;

public final class CutMode
{
    public final boolean jumpCut;
    public static final CutMode DEFAULT;
    public static final CutMode JUMP_CUT;
    
    /**
     * Any nonzero value means jump cut, so new CutMode(5) equals JUMP_CUT.
     */
    public CutMode(final int value) {
        super();
        this.jumpCut = value != 0;
    }
    
    @Override
    public String toString() {
        final int value = this.jumpCut ? 1 : 0;
        switch (value) {
            case 0: {
                return "DEFAULT";
            }
            case 1: {
                return "JUMP_CUT";
            }
            default: {
                return HashCombiner.withPrefix(value, "Unknown value: ");
            }
        }
    }
    
    /**
     * The hash is 0 for DEFAULT and 31 for JUMP_CUT, which agrees with equals.
     */
    @Override
    public int hashCode() {
        return (this.jumpCut ? 1 : 0) * 31;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CutMode) {
                if (this.jumpCut == ((CutMode)o).jumpCut) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    static {
        DEFAULT = new CutMode(0);
        JUMP_CUT = new CutMode(1);
    }
}
