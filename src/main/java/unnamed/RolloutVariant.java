/*
 * A value object holding a rollout id and a variant id, with equality, hashing and text built from
 * both. Both ids must be non-null, since equals and hashCode call methods on them.
 */
package unnamed;

public final class RolloutVariant extends RolloutVariantBase {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutVariantBase) {
            RolloutVariantBase other = (RolloutVariantBase) obj;
            if (this.rolloutId.equals(((RolloutVariant) other).rolloutId) && this.variantId.equals(((RolloutVariant) other).variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two string hashes using the multiplier 1000003; the int multiplication wraps
        // on overflow, and equal pairs always hash alike.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces RolloutVariant{rolloutId=..., variantId=...} by passing the builder, variantId
        // and a closing brace to StringBuilders.appendAndBuild.
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        return StringBuilders.appendAndBuild(sb, this.variantId, "}");
    }
}
