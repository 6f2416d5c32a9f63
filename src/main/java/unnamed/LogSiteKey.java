package unnamed;

/**
 * Marks an object that identifies one log statement (a log site); LogSite and LogSite2 are such
 * keys. It has no members.
 */
public interface LogSiteKey {
}
