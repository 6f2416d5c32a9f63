/*
 * Immutable value that pairs an id with the favored state it targets. Equality, hashing and its
 * text are all built from both fields.
 */
package unnamed;

public final class MarketFavoriteAnimationIntent {

    public final int id;

    public final boolean targetFavored;

    public MarketFavoriteAnimationIntent(
            final int id,
            final boolean targetFavored) {
        this.id = id;
        this.targetFavored = targetFavored;
    }

    @Override
    public final boolean equals(
            final Object other) {
        if (this == other)
            return true;

        // instanceof also returns false for null, so equals(null) is false.
        if (!(other instanceof MarketFavoriteAnimationIntent))
            return false;

        final var intent =
                (MarketFavoriteAnimationIntent) other;
        if (this.id !=
                intent.id)
            return false;

        return this.targetFavored ==
                intent.targetFavored;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id plus the flag's hash; for example, id 5 with true gives 155 + 1231 =
        // 1386.
        final var hash =
                Integer.hashCode(this.id) * 31;
        return Boolean.hashCode(this.targetFavored) + hash;
    }

    @Override
    public final String toString() {
        // For example, this produces MarketFavoriteAnimationIntent(id=5, targetFavored=true).
        return "MarketFavoriteAnimationIntent(" +
                "id=" + this.id +
                ", targetFavored=" + this.targetFavored +
                ")";
    }
}
