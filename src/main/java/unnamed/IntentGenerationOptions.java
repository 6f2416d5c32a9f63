/*
 * An options value with no fields: every instance equals every other, they all share one constant
 * hash, and toString prints both intent flags as false.
 */
package unnamed;

public final class IntentGenerationOptions {
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof IntentGenerationOptions;
    }

    public final int hashCode() {
        return 385622423;
    }

    public final String toString() {
        return "IntentGenerationOptions{addContactIntentEnabled=false, searchIntentEnabled=false}";
    }
}
