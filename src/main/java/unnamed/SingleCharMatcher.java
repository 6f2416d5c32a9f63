/*
 * Matches a single character, testing equality when mode is 0 and inequality for any other mode.
 * negate returns a new matcher with the opposite mode, and toString reports it as is or isNot.
 */
package unnamed;

public final class SingleCharMatcher extends CharMatcher {
    /**
     * Only 0 selects equality; negate produces modes 0 and 1 only.
     */
    public final byte mode;
    public final char match;

    public SingleCharMatcher(char match, byte mode) {
      this.mode = mode;
      this.match = match;
    }

    @Override
    public final boolean matches(char c) {
      switch (mode) {
        case 0:
          return c == match;
        default:
          return c != match;
      }
    }

    @Override
    public final CharMatcher negate() {
      switch (mode) {
        case 0:
          // For example, negating an equality matcher on 'a' gives mode 1, which matches every
          // character except 'a'.
          return new SingleCharMatcher(match, (byte) 1);
        default:
          return new SingleCharMatcher(match, (byte) 0);
      }
    }

    @Override
    public final String toString() {
      switch (mode) {
        case 0:
          return "CharMatcher.is('" + CharMatcher.showCharacter(match) + "')";
        default:
          return "CharMatcher.isNot('" + CharMatcher.showCharacter(match) + "')";
      }
    }
  }
