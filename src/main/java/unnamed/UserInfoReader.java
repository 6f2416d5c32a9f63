package unnamed;

/**
 * The reader UserInfo keeps as its READER; its users call no member of it.
 */
public final class UserInfoReader {
}
