/*
 * Immutable value object with field-wise equality and a hash built by multiplying by 1000003 and
 * xoring. Its toString also prints a location, always shown as null.
 */
package unnamed;

import java.io.File;

/** Holds the size limit, the duration limit and the target {@link File} of a file output. */
public final class FileOutputOptions {

    public final long fileSizeLimit;
    public final long durationLimitMillis;
    public final File file;

    public FileOutputOptions(
            long fileSizeLimit,
            long durationLimitMillis,
            File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.file = file;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileOutputOptions) {
            FileOutputOptions that = (FileOutputOptions) o;
            // The limits are compared by value and the file with equals, so this instance's file
            // must be non-null.
            return this.fileSizeLimit == that.fileSizeLimit
                    && this.durationLimitMillis == that.durationLimitMillis
                    && this.file.equals(that.file);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds each 64-bit limit into 32 bits by xoring its high and low halves before mixing.
        h$ ^= (int) ((fileSizeLimit >>> 32) ^ fileSizeLimit);
        h$ *= 1000003;
        h$ ^= (int) ((durationLimitMillis >>> 32) ^ durationLimitMillis);
        h$ *= 1000003;
        // the location is always null and only adds this factor
        h$ *= 1000003;
        h$ ^= file.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // The printed name and the location entry differ from this class's own fields; location is
        // always written as null.
        return "FileOutputOptionsInternal{"
                + "fileSizeLimit=" + fileSizeLimit + ", "
                + "durationLimitMillis=" + durationLimitMillis + ", "
                + "location=" + null + ", "
                + "file=" + file
                + "}";
    }
}
