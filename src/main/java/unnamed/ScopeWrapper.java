/*
 * Wraps the yk7 passed to the kk7 constructor; a() returns the inherited d field and clone()
 * delegates to e_3().
 */
package unnamed;

public final class ScopeWrapper extends kk7 implements l1c
{
    @Override
    public final yk7 a() {
        return d;
    }
    
    @Override
    public final Object clone() {
        return e_3();
    }
    
    public ScopeWrapper(final yk7 instance) {
        super(instance);
    }
}
