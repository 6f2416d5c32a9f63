package unnamed;

import androidx.media3.common.ParserException;
import com.google.common.collect.ImmutableList;
import java.util.AbstractCollection;

/**
 * Thrown when a format could not be recognized; carries the failures
 * reported while sniffing.
 */
public final class SniffFailureException extends ParserException {
    /**
     * Failures reported while sniffing.
     */
    public final ImmutableList sniffFailures;

    public SniffFailureException(String str, ImmutableList immutableObjectList2) {
        super(str, null, false, 1);
        this.sniffFailures = ImmutableList.copyOf(immutableObjectList2);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection failures = this.sniffFailures;
        if (failures.isEmpty()) {
            return message;
        }
        return new StringBuilder(message).append("\nsniff failures: ").append(failures).toString();
    }
}
