/*
 * A java.security.Permission identified by a set of names, which starts with the constructor's
 * name. Equality, hash code and the actions string all come from that set. implies checks either
 * the name or whether this set contains the other's set.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class NamesPermission extends Permission {
    /**
     * The set is public and mutable, and adding names changes equals, hashCode and implies.
     */
    public final HashSet names;

    public NamesPermission(String name) {
        super(name);
        HashSet hashSet = new HashSet();
        this.names = hashSet;
        hashSet.add(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamesPermission) {
            return this.names.equals(((NamesPermission) obj).names);
        }
        return false;
    }

    @Override
    public final String getActions() {
        // For a permission built from "a", this returns "[a]".
        return this.names.toString();
    }

    @Override
    public final int hashCode() {
        return this.names.hashCode();
    }

    @Override
    public final boolean implies(Permission permission) {
        if (permission instanceof NamesPermission) {
            NamesPermission namesPermission = (NamesPermission) permission;
            // Only another NamesPermission can be implied. A match on the name alone is enough
            // even if the sets differ. Otherwise this set must contain every name in the other's
            // set.
            if (getName().equals(namesPermission.getName()) || this.names.containsAll(namesPermission.names)) {
                return true;
            }
        }
        return false;
    }
}
