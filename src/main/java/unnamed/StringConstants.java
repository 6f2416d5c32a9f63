package unnamed;

/**
 * A string constant the singleton component reads (BaseJobInjector, before it builds a
 * SessionSyncHelper or an RpcClient) without using its value.
 */
public final class StringConstants {
    public static final String value = "";

    private StringConstants() {
    }
}
