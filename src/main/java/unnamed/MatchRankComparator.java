/*
 * Orders search results so that items whose shown text equals the query, compared through
 * equalsIgnoreCaseNullable, come before items that do not. The mode byte picks both the element
 * type the comparator casts to and which fields are checked. Two items that both match or both
 * miss compare as 0, so their relative order is left to the sort.
 */
package unnamed;

import java.util.Comparator;

import one.mixin.android.vo.User;

public final class MatchRankComparator implements Comparator {
        public final String query;
        /**
         * Mode 0 is Sort, 1 is AppItem, 2 and 3 are User, and every other value is Conversation.
         */
        public final byte mode;

        public MatchRankComparator(String query, byte mode) {
            this.mode = mode;
            this.query = query;
        }

        // Exact matches of the query sort first.
        @Override
        public final int compare(Object o1, Object o2) {
            // o2's flag is compared against o1's, reversing Boolean order: if o1 matches and o2
            // does not, false.compareTo(true) gives -1 and o1 sorts first.
            switch (mode) {
                case 0:
                    // Elements must be Sort items for this mode, or the cast throws
                    // ClassCastException; a match on either the title or the subtitle counts.
                    Sort sortA1 = (Sort) o2;
                    Sort sortA2 = (Sort) o1;
                    return Boolean.valueOf(TextAndQrUtils.equalsIgnoreCaseNullable(sortA1.getItem().getTitle(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(sortA1.getItem().getSubtitle(), query))
                            .compareTo(TextAndQrUtils.equalsIgnoreCaseNullable(sortA2.getItem().getTitle(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(sortA2.getItem().getSubtitle(), query));
                case 1:
                    // Only the app name is checked here.
                    AppItem appA1 = (AppItem) o2;
                    AppItem appA2 = (AppItem) o1;
                    return Boolean.valueOf(TextAndQrUtils.equalsIgnoreCaseNullable(appA1.name, query))
                            .compareTo(TextAndQrUtils.equalsIgnoreCaseNullable(appA2.name, query));
                case 2:
                    // Modes 2 and 3 run the same check: a match on either the full name or the
                    // identity number counts.
                    User userA1 = (User) o2;
                    User userA2 = (User) o1;
                    return Boolean.valueOf(TextAndQrUtils.equalsIgnoreCaseNullable(userA1.getFullName(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(userA1.getIdentityNumber(), query))
                            .compareTo(TextAndQrUtils.equalsIgnoreCaseNullable(userA2.getFullName(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(userA2.getIdentityNumber(), query));
                case 3:
                    User userB1 = (User) o2;
                    User userB2 = (User) o1;
                    return Boolean.valueOf(TextAndQrUtils.equalsIgnoreCaseNullable(userB1.getFullName(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(userB1.getIdentityNumber(), query))
                            .compareTo(TextAndQrUtils.equalsIgnoreCaseNullable(userB2.getFullName(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(userB2.getIdentityNumber(), query));
                default:
                    // Any mode outside 0 to 3 lands here and treats the elements as conversations,
                    // matching on title or subtitle.
                    Conversation convA1 = (Conversation) o2;
                    Conversation convA2 = (Conversation) o1;
                    return Boolean.valueOf(TextAndQrUtils.equalsIgnoreCaseNullable(convA1.getTitle(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(convA1.getSubtitle(), query))
                            .compareTo(TextAndQrUtils.equalsIgnoreCaseNullable(convA2.getTitle(), query) || TextAndQrUtils.equalsIgnoreCaseNullable(convA2.getSubtitle(), query));
            }
        }
    }
