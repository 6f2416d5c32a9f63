/*
 * LogFileResult case that carries no message: any two instances are equal, and the fixed hash code
 * keeps that consistent.
 */
package unnamed;

public final class LogFileNotFoundError implements LogFileResult {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LogFileNotFoundError);
    }

    @Override
    public final int hashCode() {
        return 950151341;
    }

    @Override
    public final String toString() {
        return "Error(message=Log file not found or is empty.)";
    }
}
