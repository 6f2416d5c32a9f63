package unnamed;

import com.google.gson.Gson;

import one.mixin.android.vo.MembershipInfo;

/**
 * Room type converter of the users table's `membership` column: a MembershipInfo is stored as its
 * JSON text; NULL stays null both ways.
 */
public final class MembershipConverter {
    private static final Gson GSON = new Gson();

    public MembershipConverter() {
    }

    // The argument is not used.
    public MembershipConverter(int unused) {
    }

    public static String toDbValue(MembershipInfo membership) {
        return membership == null ? null : GSON.toJson(membership);
    }

    public static MembershipInfo toMembershipInfo(String value) {
        return value == null ? null : GSON.fromJson(value, MembershipInfo.class);
    }

    public final MembershipInfo toMembership(String value) {
        return toMembershipInfo(value);
    }
}
