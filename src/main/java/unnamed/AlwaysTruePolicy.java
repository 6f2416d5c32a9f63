/*
 * A shared singleton policy whose test accepts every case by returning true.
 */
package unnamed;

public final class AlwaysTruePolicy extends BasePolicy {
    public static final AlwaysTruePolicy INSTANCE = new AlwaysTruePolicy();

    @Override // unnamed.BasePolicy
    public final boolean test() {
        return true;
    }
}
