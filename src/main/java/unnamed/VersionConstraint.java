/*
 * Describes a version requirement as an operator code, a version and an any-version flag, and
 * bases equality, hashing and text on those three values. Subclasses supply getVersion and may
 * override the operator, the flag and resolve. By default resolve returns the constraint
 * unchanged.
 */
package unnamed;

public abstract class VersionConstraint {
    public abstract TypeBase getVersion();

    public int getOperator() {
        return 3;
    }

    public boolean isAny() {
        return true;
    }

    public VersionConstraint resolve(InstanceHolder p0) {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        VersionConstraint modifier = this;
        if (modifier == obj) {
            return true;
        } else {
            Object obj2 = obj;
            if (!(obj2 instanceof VersionConstraint)) {
                return false;
            } else {
                VersionConstraint that = (VersionConstraint) obj2;
                // Two constraints are equal only when the flag, the operator and the versions all
                // match, even when both are any-version.
                return this.isAny() != that.isAny() ? false : (getOperator() != that.getOperator() ? false : getVersion().equals(that.getVersion()));
            }
        }
    }

    @Override
    public final int hashCode() {
        int operatorHash = BooleanIntConverter.hashOf(this.getOperator());
        boolean placeholder = TypeChecker2.isPlaceholder(this.getVersion());

        // A placeholder version contributes 19 and an any-version constraint contributes 17 in
        // place of the version's hash. With an operator hash of h, an any-version constraint
        // hashes to h * 31 + 17.
        return operatorHash * 31 + (placeholder ? 19 : (this.isAny() ? 17 : this.getVersion().hashCode()));
    }

    @Override
    public final String toString() {
        // An any-version constraint prints as "*" and operator 1 prints the bare version. Every
        // other operator prints its label, a space and the version.
        String spec = this.isAny() ? "*" : (this.getOperator() == 1 ? this.getVersion().toString() : (new StringBuilder(HashUtils.labelOf(this.getOperator()))).append(" ").append(this.getVersion()).toString());
        return spec;
    }
}
