/*
 * Exposes one shared constant built from the qualified name kotlin.suspend.
 */
package unnamed;

public abstract class SuspendNames {
    public static final c57 suspendFqName = new c57("kotlin.suspend");

    static {
        new li2(m8i.j, duc.e("suspend"));
    }
}
