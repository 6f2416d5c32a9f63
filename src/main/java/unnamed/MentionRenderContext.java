/*
 * Value holder around a user map; equality, hash code and string form all delegate to the map, so
 * two contexts with equal maps are equal and hash alike.
 */
package unnamed;

import java.util.Map;

public final class MentionRenderContext {
    public final Map userMap;

    public MentionRenderContext(Map userMap) {
        this.userMap = userMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MentionRenderContext)) return false;
        MentionRenderContext that = (MentionRenderContext) other;
        // userMap is dereferenced here and in hashCode, so a null map throws NullPointerException.
        return userMap.equals(that.userMap);
    }

    @Override
    public final int hashCode() {
        return userMap.hashCode();
    }

    @Override
    public final String toString() {
        return "MentionRenderContext(userMap=" + userMap + ")";
    }
}
