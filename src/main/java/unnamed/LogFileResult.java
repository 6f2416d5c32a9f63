package unnamed;

/**
 * The outcome of reading the log file (e.g. LogFileNotFoundError).
 */
public interface LogFileResult {
}
