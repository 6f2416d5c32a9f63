/*
 * Immutable pair of a String key and a Long value that is compared, hashed and printed using both
 * fields.
 */
package unnamed;

public final class PreferenceEntry {

    public final String key;

    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreferenceEntry) {
                PreferenceEntry entry = (PreferenceEntry) other;
                // Both fields are dereferenced, so equals and hashCode throw NullPointerException
                // when either field is null.
                return this.key.equals(entry.key) && this.value.equals(entry.value);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        // Example: key "a" hashes to 97 and value 1L hashes to 1, so the result is 97 * 31 + 1 =
        // 3008.
        return this.value.hashCode() + keyHash;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
