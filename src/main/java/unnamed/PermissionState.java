/*
 * Immutable value pairing a permission name with whether it is granted and whether a rationale
 * should be shown. Equality, hashing and the text form all use these three fields.
 */
package unnamed;

public final class PermissionState {
    public final String name;

    public final boolean granted;

    public final boolean shouldShowRequestPermissionRationale;

    public PermissionState(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class comparison rather than instanceof; since the class is final, the two
            // agree.
            if (PermissionState.class != obj.getClass()) {
                return false;
            }
            PermissionState permission = (PermissionState) obj;
            // name must be non-null, because both equals and hashCode call methods on it directly.
            return granted == permission.granted && shouldShowRequestPermissionRationale == permission.shouldShowRequestPermissionRationale && name
                    .equals(permission.name);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0, so granted true and rationale false give (h * 31 + 1) * 31 +
        // 0, where h is the name's hash.
        return (((name.hashCode() * 31) + (granted ? 1 : 0)) * 31) + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The text begins with Permission{ even though the class is named PermissionState.
        StringBuilder stringBuilder = new StringBuilder("Permission{name='");
        stringBuilder.append(name);
        stringBuilder.append("', granted=");
        stringBuilder.append(granted);
        stringBuilder.append(", shouldShowRequestPermissionRationale=");
        return StringBuilderUtils.appendAndClose(stringBuilder, shouldShowRequestPermissionRationale, '}');
    }
}
