/*
 * Enumerates four member kinds, each exposing a fixed byte code from 0 to 3 through getCount.
 */
package unnamed;

public enum MemberKind implements CountProvider {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    public final byte code;

    MemberKind(int code) {
        this.code = (byte) code;
    }
    
    @Override
    public final int getCount() {
        return code;
    }

}
