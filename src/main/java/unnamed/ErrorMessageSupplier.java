/*
 * Supplier that returns a fixed message string, a new exception object or a new HashMap, chosen by
 * its kind byte. For the map and exception kinds each call builds a new object, so callers can
 * fill or throw it without sharing. Kinds 0 through 26 have their own cases; any other value
 * yields a RuntimeException about TypeReferenced structs.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.util.HashMap;
import java.util.function.Supplier;

public final class ErrorMessageSupplier
implements Supplier {
    /**
     * Fixed at construction; get switches on it on every call.
     */
    public final byte kind;

    public ErrorMessageSupplier(byte n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 gives an empty HashMap rather than a message.
                return new HashMap<>();
            }
            case 1: {
                // Kinds 1, 4, 16 and 21 return new exception objects with no message text; kind 4
                // carries the index 0.
                return new BufferUnderflowException();
            }
            case 2: {
                return "numBytes must be positive: 32";
            }
            case 3: {
                return "The given number does not fit in 32";
            }
            case 4: {
                return new ArrayIndexOutOfBoundsException(0);
            }
            case 5: {
                return "private key bytes not available";
            }
            case 6: {
                return "private keys must be 32 bytes";
            }
            case 7: {
                return "only compressed keys allowed";
            }
            case 8: {
                return "recId must be positive";
            }
            case 9: {
                return "r must be positive";
            }
            case 10: {
                return "s must be positive";
            }
            case 11: {
                return "seed is too short and could be brute forced";
            }
            case 12: {
                // Kinds 12, 13 and 15 all produce the text "64" through String.valueOf.
                return String.valueOf(64);
            }
            case 13: {
                return String.valueOf(64);
            }
            case 14: {
                return "parent key must have private key bytes for this method";
            }
            case 15: {
                return String.valueOf(64);
            }
            case 16: {
                return new IllegalStateException();
            }
            case 17: {
                return "entropy length not multiple of 32 bits";
            }
            case 18: {
                return "entropy is empty";
            }
            case 19: {
                return "count must be greater than zero";
            }
            case 20: {
                return "derived key length must be greater than zero";
            }
            case 21: {
                return new IllegalArgumentException();
            }
            case 22: {
                return "cannot encode negative numbers with smallNum";
            }
            case 23: {
                return "cannot encode numbers larger than 16 with smallNum";
            }
            case 24: {
                return "sequence out of range: 4294967293";
            }
            case 25: {
                return "value out of range: null";
            }
            case 26: {
                return "negative values not allowed";
            }
        }
        // Reached for any kind outside 0 to 26, including negative byte values.
        return new RuntimeException("TypeReferenced struct must contain a constructor with types that extend Type");
    }

    /**
     * Only the first argument is kept; the byte array has no effect on get.
     */
    public ErrorMessageSupplier(byte n, byte[] bytes) {
        this.kind = n;
    }
}
