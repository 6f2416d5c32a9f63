/*
 * Converts an internationalized domain name to its ASCII form. It prefers an ICU UTS #46 converter
 * created once at class load and falls back to java.net.IDN when that converter is unavailable.
 */
package unnamed;

import android.icu.text.IDNA;

import java.net.IDN;
import java.util.StringJoiner;

public abstract class IdnaConverter {
    public static final IDNA idna = IDNA.getUTS46Instance(48);
    static {
        if (idna == null) {
            Logger3.logWarning("Failed to create IDNA instance");
        }
    }

    public static String toAsciiDomain(String domain) {
        IDNA idnaConverter = idna;
        // On this path, IDN.toASCII throws IllegalArgumentException on invalid input instead of
        // returning null.
        if (idnaConverter == null) {
            return IDN.toASCII(domain, IDN.USE_STD3_ASCII_RULES);
        } else {
            StringBuilder out = new StringBuilder();
            IDNA.Info info = new IDNA.Info();
            idnaConverter.nameToASCII(domain, out, info);
            // All reported errors are joined with ", " into one log line and null is returned, so
            // callers must handle a null result.
            if (info.hasErrors()) {
                StringJoiner sj = new StringJoiner(", ");
                for (IDNA.Error error : info.getErrors()) {
                    sj.add(error.toString());
                }
                Logger3.logError("Failed to convert IDN to ASCII: " + sj.toString());
                return null;
            } else {
                String outString = out.toString();
                // only validates the result; throws on invalid labels
                java.net.IDN.toASCII(outString, IDN.USE_STD3_ASCII_RULES);
                return outString;
            }
        }
    }
}
