/*
 * Singleton declaration container whose getJavaClass always throws ConfigurationError, because
 * reflection on local functions, lambdas and similar declarations is unsupported.
 */
package unnamed;

public final class LocalClassReflector extends DeclarationContainerBase {
    public static final LocalClassReflector INSTANCE = new LocalClassReflector();

    @Override
    public final Class getJavaClass() {
        throw new ConfigurationError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
