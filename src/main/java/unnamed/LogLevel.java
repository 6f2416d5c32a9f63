/*
 * Five log severity levels, with NONE declared last after ERROR.
 */
package unnamed;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
