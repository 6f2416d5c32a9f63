package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base64Config's companion: the default alphabet, neither URL-safe nor MIME (no line breaks).
 */
public final class DefaultBase64Config extends Base64Config {
    public DefaultBase64Config(DefaultConstructorMarker marker) {
        super(-1, false, false);
    }
}
