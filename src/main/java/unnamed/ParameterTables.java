/*
 * Two static Hashtables are filled once during class initialization. identifiers maps identifier
 * keys to ParameterIdentifier entries, and parameters maps those entries to their ParameterSpec.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Hashtable;

/**
 * Lookup tables from identifiers to parameter entries and from parameter entries to their specs.
 */
public abstract class ParameterTables {
    public static final Hashtable parameters;
    public static final Hashtable identifiers;

    public static BigInteger decodeUnsigned(String input) {
        // Signum 1 reads the bytes as a non-negative big-endian magnitude, so a leading high bit
        // does not make the value negative.
        return new BigInteger(1, b08.a(input));
    }

    static {
        final ParameterSpec par_pfx256;
        par_pfx256 = new ParameterSpec((byte)3);
        final ParameterSpec par_pfx512;
        par_pfx512 = new ParameterSpec((byte)4);
        identifiers = new Hashtable();
        parameters = new Hashtable();
        final Hashtable par_ali512;
        par_ali512 = new Hashtable();
        final ParameterIdentifier key1 = ParameterNames.PRIMARY;
        identifiers.put(IdentifierFactory.create(""), key1);
        par_ali512.put(key1, "");
        // PRIMARY is paired with the spec built from byte 4, and SECONDARY, below, with the spec
        // built from byte 3.
        parameters.put(key1, par_pfx512);
        final ParameterIdentifier key2 = ParameterNames.SECONDARY;
        identifiers.put(IdentifierFactory.create(""), key2);
        par_ali512.put(key2, "");
        parameters.put(key2, par_pfx256);
    }

}
