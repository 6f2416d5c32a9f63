/*
 * Value wrapper around an immutable locale list. Equality and hashing follow the list, the hash
 * being the list's hash XORed with 1000003, and toString embeds the list.
 */
package unnamed;

public final class TextLanguage {

    public final com.google.common.collect.ImmutableList locales;

    public TextLanguage(com.google.common.collect.ImmutableList localeCollection) {
        this.locales = localeCollection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLanguage)) {
            return false;
        }
        return this.locales.equals(((TextLanguage) obj).locales);
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, keeping equals and hashCode consistent.
        return this.locales.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return BundleFactory.concat("TextLanguage{locales=", String.valueOf(this.locales), "}");
    }
}
