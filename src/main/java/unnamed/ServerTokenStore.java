/*
 * Static holder for a server token flag. Loading the class builds one provider configuration and a
 * string flag with an empty default on it, and getServerToken returns that flag's current value
 * cast to String.
 */
package unnamed;

public abstract class ServerTokenStore {

    public static final ConfigurationHolder configuration;
    public static final Flag serverToken;
    public static volatile String cachedToken;

    static {
        Scope provider = Scope.INSTANCE;
        int i = FlagConstants.VALUE;
        ProviderState conditionVariable = new ProviderState(
                provider,
                true,
                ValueSupplier.DEFAULT);

        ValueType provider2 = new ValueType();
        provider2.providerState = conditionVariable;

        configuration = new ConfigurationHolder((byte) 3, provider2);
        serverToken = new Flag("__phenotype_server_token", provider2, "");
        cachedToken = null;
    }

    public static String getServerToken() {
        return (String) serverToken.get();
    }
}
