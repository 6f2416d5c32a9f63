package unnamed;

/** The log site that stands for an unknown one: it keeps LogSite2's placeholder defaults. */
public final class DefaultLogSite extends LogSite2 {
}
