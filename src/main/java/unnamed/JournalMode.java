/*
 * Lists three journal modes as plain constants, carrying no fields or behavior.
 */
package unnamed;

public enum JournalMode {
	AUTOMATIC,
	TRUNCATE,
	WRITE_AHEAD_LOGGING
}
