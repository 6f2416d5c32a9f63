/*
 * Static lookup that decodes a Gtcaptcha4Result for a name through ImageCodecs.registry. A null
 * name is rejected first.
 */
package unnamed;

import java.util.Objects;

public final class BotLookup {
    private BotLookup() {}

    public static Gtcaptcha4Result findByName(String name) {
        Objects.requireNonNull(name);
        try {
            return (Gtcaptcha4Result) ImageCodecs.registry.decode(Gtcaptcha4Result.class, name);
        } catch (DecodeException e) {
            // A DecodeException is reported only by printing its stack trace, and the caller sees
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
