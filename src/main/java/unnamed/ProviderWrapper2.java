/*
 * Holds a CallbackAdapter2 and returns itself from f.
 */
package unnamed;

public final class ProviderWrapper2 implements osd {
    public final CallbackAdapter2 provider;

    public ProviderWrapper2(CallbackAdapter2 provider) { this.provider = provider; }

    @Override public final Object f() { return this; }
}
