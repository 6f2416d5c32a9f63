/*
 * Answers b0 by asking session.y0().f(). The constructor also stores the other two arguments.
 */
package unnamed;

public final class LockStateChecker implements lld {

    public LockStateChecker(MeasureResult result, cqa defaultExecutor, mb8 arithmeticParser) {
        this.preferences = result;
        this.session = defaultExecutor;
        this.flags = arithmeticParser;
    }

    public MeasureResult preferences;
    public final cqa session;
    public final mb8 flags;

    @Override
    public final boolean b0() {
        return session.y0().f();
    }
}
