/*
 * Shared instance that returns its holder's value cast to ContextValue; the holder starts with a
 * new ContextValue.
 */
package unnamed;

public final class ContextSingleton implements ObjectProvider {
    public static final ContextSingleton INSTANCE = new ContextSingleton();

    public final InstanceProvider holder = new InstanceProvider(new ContextValue());

    @Override
    public final ContextValue get() {
        Object v = this.holder.value;
        return (ContextValue) v;
    }
}
