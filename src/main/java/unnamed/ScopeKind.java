/*
 * Three scope kinds, each reporting its fixed code through getCount: CLASS 0, PACKAGE 1, LOCAL 2.
 */
package unnamed;

public enum ScopeKind implements CountProvider {

    CLASS(0),
    PACKAGE(1),
    LOCAL(2);
    public final byte code;

    @Override
    public final int getCount() {
        return code;
    }
    ScopeKind(int code) {
        this.code = (byte) code;
    }
}
