package unnamed;

// Stand-in base for the copied matchers: Guava's CharMatcher with its negation and character display.
public abstract class CharMatcher extends com.google.common.base.CharMatcher {
    @Override
    public CharMatcher negate() {
        return new CharSetMatcher(this);
    }

    public static String showCharacter(char c) {
        String hex = "0123456789ABCDEF";
        char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(tmp);
    }
}
