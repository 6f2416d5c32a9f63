/*
 * Holds preference values in an insertion-ordered map, and a mutation guard decides whether writes
 * are still allowed. Writes go through putPreference, which checks the guard, removes the key on
 * null and stores private copies of sets and byte arrays. asMap returns a read-only snapshot with
 * byte arrays copied again. Equality and hashing compare byte arrays by content.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences.Key as PreferencesKey
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.preferences.MutationGuard

class MutablePreferences(
    val preferences: LinkedHashMap<PreferencesKey<*>, Any>,
    mutableAllowed: Boolean
) {
    val mutationGuard: MutationGuard = MutationGuard(mutableAllowed)

    constructor(mutableAllowed: Boolean) : this(LinkedHashMap(), mutableAllowed)

    fun asMap(): Map<PreferencesKey<*>, Any> {
        val copy: MutableMap<PreferencesKey<*>, Any> = LinkedHashMap()
        for ((key, value) in preferences) {
            if (value is ByteArray) {
                copy[key] = value.copyOf()
            } else {
                copy[key] = value
            }
        }
        return Collections.unmodifiableMap(copy)
    }

    /**
     * Returns normally only while the guard's flag is false; once it is true, any write attempt
     * throws IllegalStateException.
     */
    fun checkMutable() {
        if (!(mutationGuard.flag as AtomicBoolean).get()) {
            return
        }
        error("Do mutate preferences once returned to DataStore.")
    }

    operator fun <T> set(key: PreferencesKey<T>, value: T) {
        putPreference(key, value)
    }

    fun <T> putPreference(key: PreferencesKey<T>, value: T) {
        checkMutable()
        // Null removes the key instead of storing it, so map values are never null; equals relies
        // on this.
        if (value == null) {
            checkMutable()
            preferences.remove(key)
        } else if (value is Set<*>) {
            // The set is copied and wrapped read-only, so later changes to the caller's set do not
            // reach the stored value.
            val copy = Collections.unmodifiableSet((value as Set<*>).toSet())
            preferences[key] = copy as Any
        } else if (value is ByteArray) {
            preferences[key] = (value as ByteArray).copyOf() as Any
        } else {
            preferences[key] = value as Any
        }
    }

    /**
     * With equal sizes, it is enough that each entry of the other map is found with an equal value
     * here; a null lookup can only mean a missing key.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is MutablePreferences) {
            return false
        }
        val a: MutableMap<PreferencesKey<*>, Any> = o.preferences
        val b: MutableMap<PreferencesKey<*>, Any> = preferences
        if (a === b) {
            return true
        }
        if (a.size != b.size) {
            return false
        }
        if (!a.isEmpty()) {
            for ((key, value) in a) {
                val other: Any? = b[key]
                if (other == null) {
                    return false
                }
                if (value is ByteArray) {
                    if (other !is ByteArray ||
                        !Arrays.equals(value as ByteArray?, other as ByteArray?)
                    ) {
                        return false
                    }
                } else if (value != other) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Sums only the value hashes, so entry order and keys do not affect the result; content
     * hashing of byte arrays keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var hashCode = 0
        for ((_, value) in preferences) {
            hashCode += if (value is ByteArray) {
                Arrays.hashCode(value as ByteArray?)
            } else {
                value.hashCode()
            }
        }
        return hashCode
    }

    /**
     * Prints one "key = value" line per entry in insertion order; byte arrays print their array
     * identity, not their contents.
     */
    override fun toString(): String {
        return preferences.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}"
        ) { entry -> "  ${entry.key} = ${entry.value}" }
    }
}
