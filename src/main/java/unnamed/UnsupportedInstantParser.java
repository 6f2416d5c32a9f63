/*
 * Plays three roles chosen by kind: kinds 0 and 1 carry a failure message and the parsed input,
 * while kind 2, from the no-arg constructor, acts as a mutable string pair with value equality.
 * toInstant never returns for any kind. Only kind 2 overrides equals, hashCode and toString; the
 * other kinds fall back to identity.
 */
package unnamed;

public final class UnsupportedInstantParser implements InstantResult {
    // 0 and 1 describe a parse failure, 2 a plain value pair.
    public final byte kind;
    public String first;
    public String second;

    public UnsupportedInstantParser(InstantParseFailure failure) {
        this.kind = 1;
        this.first = failure.buildMethodName();
        this.second = failure.withPrefix();
    }

    @Override // unnamed.InstantResult
    public final ParsedInstant toInstant() {
        // The message is first, followed by the input passed through TextShortener.shorten with 64
        // and wrapped in quotes.
        throw new InstantParseException(new StringBuilder(this.first).append(" when parsing an Instant from \"").append(TextShortener.shorten(64, this.second)).append('"').toString());
    }

    public UnsupportedInstantParser(String first, String second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.kind != 2) {
            return super.equals(obj);
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        // Both fields are compared null-safely with those of the ObjectPair.
        Object otherFirst = ((ObjectPair) obj).first;
        String first = this.first;
        if (otherFirst != first && (otherFirst == null || !otherFirst.equals(first))) {
            return false;
        }
        Object otherSecond = ((ObjectPair) obj).second;
        String second = this.second;
        return otherSecond == second || (otherSecond != null && otherSecond.equals(second));
    }

    @Override
    public final int hashCode() {
        if (this.kind != 2) {
            return super.hashCode();
        }
        String first = this.first;
        // Null fields hash as 0 and the two hashes are XORed, so equal first and second strings
        // such as "a" and "a" hash to 0.
        int hash = first == null ? 0 : first.hashCode();
        String second = this.second;
        return hash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        if (this.kind != 2) {
            return super.toString();
        }
        // For example, first a and second b print as Pair{a b}.
        return "Pair{" + this.first + " " + this.second + "}";
    }

    public UnsupportedInstantParser() {
        this.kind = 2;
    }
}
