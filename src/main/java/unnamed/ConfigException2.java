/*
 * Exception type whose three constructors (message, message with cause, cause only) pass straight
 * to AppRuntimeException.
 */
package unnamed;

public final class ConfigException2
extends AppRuntimeException {
    public ConfigException2(String string) {
        super(string);
    }

    public ConfigException2(String string, Throwable throwable) {
        super(string, throwable);
    }

    public ConfigException2(Throwable throwable) {
        super(throwable);
    }
}
