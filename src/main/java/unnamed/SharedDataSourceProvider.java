/*
 * Hands out one shared DataSource, created with the singleton and returned unchanged by each get()
 * call.
 */
package unnamed;

public final class SharedDataSourceProvider implements ObjectProvider {

    public static final SharedDataSourceProvider INSTANCE = new SharedDataSourceProvider();

    public final InstanceProvider provider = new InstanceProvider(new DataSource());

    @Override
    public final Object get() {
        return (DataSource) this.provider.value;
    }
}
