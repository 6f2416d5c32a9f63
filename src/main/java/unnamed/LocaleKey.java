/*
 * Pairs a language, normalized through BinarySearch.normalizeLanguage, with a value. Equality and
 * hashing cover both parts.
 */
package unnamed;

import java.util.Objects;

public final class LocaleKey {
    /**
     * Constant strings "0" and "1", assigned after BinarySearch has been initialized.
     */
    public static final String ZERO;
    public static final String ONE;

    static {
        // reading the field makes BinarySearch initialize first
        String name = BinarySearch.NAME;
        ZERO = "0";
        ONE = "1";
    }

    public final String language;
    public final String value;

    public LocaleKey(String language, String value) {
        this.language = BinarySearch.normalizeLanguage(language);
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LocaleKey.class != o.getClass()) return false;
        LocaleKey key = (LocaleKey) o;
        return Objects.equals(language, key.language) && Objects.equals(value, key.value);
    }

    @Override
    public final int hashCode() {
        // The hash is the value's hash times 31 plus the language hash, with a null language
        // adding 0; a null value would throw here.
        int result = value.hashCode() * 31;
        if (language != null) {
            result += language.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "{ lang=" + language + ", '" + value + "' }";
    }
}
